/*
 * Abstract data binding for the rating-question layout. It holds final references to fourteen
 * views and the bindable view model field. Its static factories inflate or bind
 * R.layout.fragment_leave_review_rating_question and return the generated subclass. The subclass
 * supplies setViewModel and the binding logic. The factories without a component argument pass
 * DataBindingUtil's default component through to the deprecated overloads or to the framework
 * bind.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLeaveReviewRatingQuestionBinding extends ViewDataBinding {
    @NonNull
    public final com.obvonor.utils.UnderlinedTextView backButton;
    @NonNull
    public final android.widget.TextView charactersCounter;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView emoji;
    @NonNull
    public final android.widget.TextView emptyRatingDescription;
    @NonNull
    public final android.widget.TextView mandatoryReviewTitle;
    @NonNull
    public final com.obvonor.widgets.loadingbutton.LoadingButton nextButton;
    @NonNull
    public final android.widget.TextView optionalReviewTitle;
    @NonNull
    public final android.widget.TextView questionNumber;
    @NonNull
    public final android.widget.TextView questionText;
    @NonNull
    public final com.obvonor.widgets.rating_bars.InteractiveRatingBar ratingBar;
    @NonNull
    public final android.widget.TextView ratingDescription;
    @NonNull
    public final android.widget.EditText reviewEditText;
    @NonNull
    public final android.widget.TextView reviewInstructions;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @Bindable
    protected com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingQuestionViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
     * registers. The view arguments are assigned to the matching public fields in order.
     */
    protected FragmentLeaveReviewRatingQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obvonor.utils.UnderlinedTextView backButton, android.widget.TextView charactersCounter
        , com.airbnb.lottie.LottieAnimationView emoji, android.widget.TextView emptyRatingDescription
        , android.widget.TextView mandatoryReviewTitle, com.obvonor.widgets.loadingbutton.LoadingButton nextButton
        , android.widget.TextView optionalReviewTitle, android.widget.TextView questionNumber
        , android.widget.TextView questionText, com.obvonor.widgets.rating_bars.InteractiveRatingBar ratingBar
        , android.widget.TextView ratingDescription, android.widget.EditText reviewEditText
        , android.widget.TextView reviewInstructions, android.widget.ScrollView scrollView
    ) {
        // Must run first so the base class can set up its field slots before the view fields are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.charactersCounter = charactersCounter;
        this.emoji = emoji;
        this.emptyRatingDescription = emptyRatingDescription;
        this.mandatoryReviewTitle = mandatoryReviewTitle;
        this.nextButton = nextButton;
        this.optionalReviewTitle = optionalReviewTitle;
        this.questionNumber = questionNumber;
        this.questionText = questionText;
        this.ratingBar = ratingBar;
        this.ratingDescription = ratingDescription;
        this.reviewEditText = reviewEditText;
        this.reviewInstructions = reviewInstructions;
        this.scrollView = scrollView;
    }
    /**
     * The implementation in this document stores the model, marks its dirty bit, notifies the
     * viewModel property and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingQuestionViewModel viewModel);
    @Nullable
    public com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingQuestionViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }
    @NonNull
    public static FragmentLeaveReviewRatingQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLeaveReviewRatingQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through data binding and returns the binding created
        // for it. With attachToRoot false, root only supplies the layout parameters.
        return ViewDataBinding.<FragmentLeaveReviewRatingQuestionBinding>inflateInternal(inflater, com.obvonor.R.layout.fragment_leave_review_rating_question, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLeaveReviewRatingQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the inflated view is not attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLeaveReviewRatingQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentLeaveReviewRatingQuestionBinding>inflateInternal(inflater, com.obvonor.R.layout.fragment_leave_review_rating_question, null, false, component);
    }
    @NonNull
    public static FragmentLeaveReviewRatingQuestionBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLeaveReviewRatingQuestionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The framework bind is given the expected layout id and its result is cast to this type.
        return (FragmentLeaveReviewRatingQuestionBinding)bind(component, view, com.obvonor.R.layout.fragment_leave_review_rating_question);
    }
}

/*
 * Declares the typed views and two bindable view-model slots for the feedback step layout, and
 * leaves it to a concrete subclass, through the abstract setters, to move values into the views.
 * Callers get an instance from inflate or bind, which both resolve the layout through
 * ViewDataBinding with a binding component, DataBindingUtil's default unless one is passed. After
 * that they assign the view models and the subclass keeps the views in step with them. The getters
 * only return what the setters last stored.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewFeedbackViewModel;
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.loadingbutton.LoadingButton;

/**
 * Callers get instances through the static inflate and bind methods, which create the concrete
 * subclass registered for this layout.
 */
public abstract class FragmentLeaveReviewFeedbackStepBinding extends ViewDataBinding {
  @NonNull
  public final TextView charactersCounter;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final UnderlinedTextView skipButton;

  @NonNull
  public final LoadingButton submitButton;

  /**
   * Returned by getReviewViewModel; written by the subclass setter, which also schedules a rebind.
   */
  @Bindable
  protected LeaveReviewViewModel mReviewViewModel;

  /**
   * Null until a feedback model is assigned; while it is null the subclass binds null text and a
   * disabled submit button.
   */
  @Bindable
  protected LeaveReviewFeedbackViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass may register
   * and watch; each view argument becomes a final field that stays fixed for the binding's life.
   */
  protected FragmentLeaveReviewFeedbackStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView charactersCounter, EditText feedbackEditText,
      ScrollView scrollView, UnderlinedTextView skipButton, LoadingButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charactersCounter = charactersCounter;
    this.feedbackEditText = feedbackEditText;
    this.scrollView = scrollView;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
  }

  public abstract void setReviewViewModel(@Nullable LeaveReviewViewModel reviewViewModel);

  @Nullable
  public LeaveReviewViewModel getReviewViewModel() {
    return mReviewViewModel;
  }

  public abstract void setViewModel(@Nullable LeaveReviewFeedbackViewModel viewModel);

  @Nullable
  public LeaveReviewFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLeaveReviewFeedbackStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveReviewFeedbackStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the concrete binding for it; attachToRoot is
    // passed through, so root receives the view only when it is true.
    return ViewDataBinding.<FragmentLeaveReviewFeedbackStepBinding>inflateInternal(inflater, R.layout.fragment_leave_review_feedback_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaveReviewFeedbackStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveReviewFeedbackStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that place the view themselves.
    return ViewDataBinding.<FragmentLeaveReviewFeedbackStepBinding>inflateInternal(inflater, R.layout.fragment_leave_review_feedback_step, null, false, component);
  }

  public static FragmentLeaveReviewFeedbackStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveReviewFeedbackStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding over a view that is already inflated; the layout id tells the base class
    // which binding class to create, so the cast holds only for views inflated from this layout.
    return (FragmentLeaveReviewFeedbackStepBinding)bind(component, view, R.layout.fragment_leave_review_feedback_step);
  }
}

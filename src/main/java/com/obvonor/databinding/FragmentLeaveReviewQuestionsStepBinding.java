/*
 * Declares the typed views and two bindable view-model slots for the questions step layout, and
 * leaves it to a concrete subclass, which implements both setters, to move values into the views.
 * The static inflate and bind methods resolve the layout through ViewDataBinding with a binding
 * component, DataBindingUtil's default when none is given, and return the subclass instance cast
 * to this type. The getters only return what the setters last stored.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.obvonor.R;
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewQuestionsStepViewModel;
import com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel;
import com.obvonor.widgets.DisablableImageButton;
import com.obvonor.widgets.loadingbutton.LoadingButton;

/**
 * Callers get instances through inflate or bind, which create the concrete subclass registered for
 * this layout.
 */
public abstract class FragmentLeaveReviewQuestionsStepBinding extends ViewDataBinding {
  @NonNull
  public final DisablableImageButton buttonDown;

  @NonNull
  public final DisablableImageButton buttonUp;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView questionsList;

  @NonNull
  public final SegmentedProgressBar stepper;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * assigned.
   */
  @Bindable
  protected LeaveReviewQuestionsStepViewModel mViewModel;

  /**
   * Kept apart from mViewModel, so the step can observe two models at once, each with its own
   * setter.
   */
  @Bindable
  protected LeaveReviewViewModel mReviewViewModel;

  /**
   * Each view argument is stored in a final field, so the references stay fixed for the binding's
   * life; _localFieldCount is the number of observable sources the subclass may watch.
   */
  protected FragmentLeaveReviewQuestionsStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DisablableImageButton buttonDown, DisablableImageButton buttonUp,
      LoadingButton continueButton, TextView description, LinearLayout footer,
      RecyclerView questionsList, SegmentedProgressBar stepper, TextView title,
      LinearLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDown = buttonDown;
    this.buttonUp = buttonUp;
    this.continueButton = continueButton;
    this.description = description;
    this.footer = footer;
    this.questionsList = questionsList;
    this.stepper = stepper;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  public abstract void setViewModel(@Nullable LeaveReviewQuestionsStepViewModel viewModel);

  @Nullable
  public LeaveReviewQuestionsStepViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setReviewViewModel(@Nullable LeaveReviewViewModel reviewViewModel);

  @Nullable
  public LeaveReviewViewModel getReviewViewModel() {
    return mReviewViewModel;
  }

  @NonNull
  public static FragmentLeaveReviewQuestionsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveReviewQuestionsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; root may be null when no parent is
    // wanted.
    return ViewDataBinding.<FragmentLeaveReviewQuestionsStepBinding>inflateInternal(inflater, R.layout.fragment_leave_review_questions_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaveReviewQuestionsStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveReviewQuestionsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that place the view themselves.
    return ViewDataBinding.<FragmentLeaveReviewQuestionsStepBinding>inflateInternal(inflater, R.layout.fragment_leave_review_questions_step, null, false, component);
  }

  public static FragmentLeaveReviewQuestionsStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveReviewQuestionsStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding class to build for the view, so the cast
    // holds only for views inflated from this layout.
    return (FragmentLeaveReviewQuestionsStepBinding)bind(component, view, R.layout.fragment_leave_review_questions_step);
  }
}

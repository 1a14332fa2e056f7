/*
 * Declares the binding for the survey bottom sheet layout. It holds eight view references, filled
 * once in the constructor, and a bindable slot for the view model. Every static inflate and bind
 * method ends in the data binding library's inflateInternal or bind, called with
 * R.layout.bottomsheet_survey. That call builds the concrete subclass. Callers then hand a
 * SurveyViewModel to setViewModel, and the subclass pushes its state into these views.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obvonor.R;
import com.obvonor.ui.survey.SurveyViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public abstract class BottomsheetSurveyBinding extends ViewDataBinding {
  @NonNull
  public final UnderlinedTextView backButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LoadingButton sendButton;

  @NonNull
  public final TextView title;

  /**
   * Holds the model last given to setViewModel. getViewModel returns null until that first call,
   * and the subclass reads this field on each binding pass.
   */
  @Bindable
  protected SurveyViewModel mViewModel;

  protected BottomsheetSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UnderlinedTextView backButton, ImageView close, TextView description,
      LinearLayout footer, ProgressBar loading, ViewPager2 pager, LoadingButton sendButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.close = close;
    this.description = description;
    this.footer = footer;
    this.loading = loading;
    this.pager = pager;
    this.sendButton = sendButton;
    this.title = title;
  }

  /**
   * The subclass stores the model, marks the bindings dirty and schedules a rebind. Null is
   * accepted and leaves the views driven by default values.
   */
  public abstract void setViewModel(@Nullable SurveyViewModel viewModel);

  @Nullable
  public SurveyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomsheetSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bottomsheet_survey and returns the binding the library creates for it,
    // typed through the explicit type argument.
    return ViewDataBinding.<BottomsheetSurveyBinding>inflateInternal(inflater, R.layout.bottomsheet_survey, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<BottomsheetSurveyBinding>inflateInternal(inflater, R.layout.bottomsheet_survey, null, false, component);
  }

  public static BottomsheetSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from this layout. The cast is to the abstract type, so callers
    // never depend on the concrete class.
    return (BottomsheetSurveyBinding)bind(component, view, R.layout.bottomsheet_survey);
  }
}

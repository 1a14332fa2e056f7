/*
 * Declares the views and the view model slot of the cancel-event bottom sheet, plus factory
 * methods that inflate or bind its layout through the data binding runtime. setViewModel is left
 * to a subclass, which fills in the value binding. Every inflate and bind path ends in
 * inflateInternal or ViewDataBinding.bind with bottomsheet_cancel_event and uses the default
 * binding component when none is given.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.home.home.event.cancel_event.CancelEventViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public abstract class BottomsheetCancelEventBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView reasonPicker;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Last view model passed to setViewModel; null until one is set.
   */
  @Bindable
  protected CancelEventViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable ids the subclass registers; the views are the
   * ones the subclass picks from its bindings array.
   */
  protected BottomsheetCancelEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton confirmButton, TextView reasonLabel, TextView reasonPicker, TextView text,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.reasonLabel = reasonLabel;
    this.reasonPicker = reasonPicker;
    this.text = text;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable CancelEventViewModel viewModel);

  @Nullable
  public CancelEventViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomsheetCancelEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both the parent and the attach decision go to inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCancelEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetCancelEventBinding>inflateInternal(inflater, R.layout.bottomsheet_cancel_event, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetCancelEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCancelEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<BottomsheetCancelEventBinding>inflateInternal(inflater, R.layout.bottomsheet_cancel_event, null, false, component);
  }

  public static BottomsheetCancelEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetCancelEventBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the runtime creates for this view and layout id, cast to this base type.
    return (BottomsheetCancelEventBinding)bind(component, view, R.layout.bottomsheet_cancel_event);
  }
}

/*
 * Declares the typed view references of the single-choice filter bottom sheet and the static ways
 * to obtain them. Each inflate and bind overload without a component argument passes the default
 * data binding component to its deprecated counterpart. That counterpart asks ViewDataBinding to
 * inflate or bind the bottomsheet_home_filter_single_choice layout. A concrete subclass fills
 * these fields through the protected constructor.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;

public abstract class BottomsheetHomeFilterSingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView filterValues;

  /**
   * This is the binding of the included footer layout, not a View, so reach the footer's views
   * through its own fields.
   */
  @NonNull
  public final LayoutHomeFiltersBottomsheetFooterBinding footer;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 1, for the footer.
   */
  protected BottomsheetHomeFilterSingleChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, RecyclerView filterValues,
      LayoutHomeFiltersBottomsheetFooterBinding footer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.filterValues = filterValues;
    this.footer = footer;
    this.title = title;
  }

  @NonNull
  public static BottomsheetHomeFilterSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetHomeFilterSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<BottomsheetHomeFilterSingleChoiceBinding>inflateInternal(inflater, R.layout.bottomsheet_home_filter_single_choice, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetHomeFilterSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetHomeFilterSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetHomeFilterSingleChoiceBinding>inflateInternal(inflater, R.layout.bottomsheet_home_filter_single_choice, null, false, component);
  }

  public static BottomsheetHomeFilterSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetHomeFilterSingleChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of this layout.
    return (BottomsheetHomeFilterSingleChoiceBinding)bind(component, view, R.layout.bottomsheet_home_filter_single_choice);
  }
}

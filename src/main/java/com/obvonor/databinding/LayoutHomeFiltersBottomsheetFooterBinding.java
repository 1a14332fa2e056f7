/*
 * Declares the data-binding type for the filters bottom-sheet footer layout, exposing applyButton,
 * divider and the UnderlinedTextView reset as final fields. The static inflate and bind methods
 * leave creation to ViewDataBinding, which returns the concrete subclass registered for
 * R.layout.layout_home_filters_bottomsheet_footer. Callers therefore receive this abstract type
 * with its fields already set. Overloads that lack a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;

public abstract class LayoutHomeFiltersBottomsheetFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final View divider;

  @NonNull
  public final UnderlinedTextView reset;

  /**
   * Parameter order here differs from the subclass's slot order (applyButton is slot 3, divider
   * slot 1, reset slot 2), so the subclass casts by slot, not by parameter position.
   */
  protected LayoutHomeFiltersBottomsheetFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, View divider, UnderlinedTextView reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.divider = divider;
    this.reset = reset;
  }

  @NonNull
  public static LayoutHomeFiltersBottomsheetFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read on each call, so a component set later through DataBindingUtil
    // applies to later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFiltersBottomsheetFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated footer is added to root. The returned binding still
    // refers to the footer's own root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_filters_bottomsheet_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFiltersBottomsheetFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFiltersBottomsheetFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_filters_bottomsheet_footer, null, false, component);
  }

  public static LayoutHomeFiltersBottomsheetFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFiltersBottomsheetFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a footer layout, because ViewDataBinding.bind returns
    // only the base type.
    return (LayoutHomeFiltersBottomsheetFooterBinding)bind(component, view, R.layout.layout_home_filters_bottomsheet_footer);
  }
}

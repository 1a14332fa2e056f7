/*
 * Declares the data-binding type for the layout_home_filter_chip_value layout, exposing its label
 * TextView. The inflate overloads route to ViewDataBinding.inflateInternal with this layout id.
 * The non-deprecated inflate and bind methods fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take a component. bind maps an existing view to its
 * binding for this layout and casts the result.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public abstract class LayoutHomeFilterChipValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * Takes the binding component, root view and local field count for the superclass, plus the
   * already located label view.
   */
  protected LayoutHomeFilterChipValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static LayoutHomeFilterChipValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFilterChipValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_home_filter_chip_value and returns the binding
    // created for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutHomeFilterChipValueBinding>inflateInternal(inflater, R.layout.layout_home_filter_chip_value, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFilterChipValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFilterChipValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but always inflates detached, with no parent.
    return ViewDataBinding.<LayoutHomeFilterChipValueBinding>inflateInternal(inflater, R.layout.layout_home_filter_chip_value, null, false, component);
  }

  public static LayoutHomeFilterChipValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFilterChipValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the layout id passed here selects
    // which binding is created.
    return (LayoutHomeFilterChipValueBinding)bind(component, view, R.layout.layout_home_filter_chip_value);
  }
}

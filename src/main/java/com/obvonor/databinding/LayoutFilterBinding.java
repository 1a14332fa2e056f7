/*
 * Abstract data-binding class for the filter chip layout, exposing its single Chip and a bindable
 * label string. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.layout_filter and a binding component, which defaults to DataBindingUtil's default
 * component. LayoutFilterBindingImpl implements setLabel: it stores the value and schedules a
 * rebind that writes it onto the chip.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.google.android.material.chip.Chip;

public abstract class LayoutFilterBinding extends ViewDataBinding {
  @NonNull
  public final Chip filterChip;

  /**
   * Written only by the implementing setLabel; getLabel just reads it, so it stays null until a
   * label is set.
   */
  @Bindable
  protected String mLabel;

  /**
   * _localFieldCount is the number of observable fields tracked; LayoutFilterBindingImpl passes 0.
   */
  protected LayoutFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip filterChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterChip = filterChip;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attaching to root follows
    // attachToRoot.
    return ViewDataBinding.<LayoutFilterBinding>inflateInternal(inflater, R.layout.layout_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterBinding>inflateInternal(inflater, R.layout.layout_filter, null, false, component);
  }

  public static LayoutFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (LayoutFilterBinding)bind(component, view, R.layout.layout_filter);
  }
}

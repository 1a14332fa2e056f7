/*
 * Declares the bonus card's background ImageView and its message and title TextViews as fields
 * that a concrete subclass fills in. Every factory delegates to the data-binding library, falling
 * back to the default binding component: inflate calls inflateInternal with this layout id and
 * bind hands an existing view to the library.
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

import com.obvonor.R;

/**
 * Data-binding variant for one host bonus card; the Impl maps its views, it has no variables.
 */
public abstract class LayoutBonusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected LayoutBonusBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView background, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static LayoutBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_bonus and returns the binding created for that layout id.
    return ViewDataBinding.<LayoutBonusBinding>inflateInternal(inflater, R.layout.layout_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the card detached.
    return ViewDataBinding.<LayoutBonusBinding>inflateInternal(inflater, R.layout.layout_bonus, null, false, component);
  }

  public static LayoutBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates for an already inflated view.
    return (LayoutBonusBinding)bind(component, view, R.layout.layout_bonus);
  }
}

/*
 * Declares the data-binding type for the filters-bar item layout, exposing its chevron image and
 * filterName text as final fields that are set once in the constructor. The static inflate and
 * bind methods do not construct the class themselves. They delegate to ViewDataBinding, which
 * returns the concrete subclass registered for R.layout.layout_home_filters_bar_item. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutHomeFiltersBarItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView filterName;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * fields the subclass tracks; LayoutHomeFiltersBarItemBindingImpl passes 0.
   */
  protected LayoutHomeFiltersBarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chevron, TextView filterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevron = chevron;
    this.filterName = filterName;
  }

  @NonNull
  public static LayoutHomeFiltersBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFiltersBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its registered binding; root and
    // attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_filters_bar_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFiltersBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFiltersBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_filters_bar_item, null, false, component);
  }

  public static LayoutHomeFiltersBarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFiltersBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so this cast assumes view is the root of this
    // same layout.
    return (LayoutHomeFiltersBarItemBinding)bind(component, view, R.layout.layout_home_filters_bar_item);
  }
}

/*
 * Declares the single RecyclerView of the container layout as a field that a concrete subclass
 * fills in. Inflate overloads go through inflateInternal with this layout id and bind through the
 * library's bind; the overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;

/**
 * Data-binding variant for the row that holds the horizontal list of host bonuses.
 */
public abstract class LayoutBonusContainerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The field count goes to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected LayoutBonusContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutBonusContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBonusContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root, yet the method still returns the binding rather
    // than the parent.
    return ViewDataBinding.<LayoutBonusContainerBinding>inflateInternal(inflater, R.layout.layout_bonus_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBonusContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBonusContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the container detached.
    return ViewDataBinding.<LayoutBonusContainerBinding>inflateInternal(inflater, R.layout.layout_bonus_container, null, false, component);
  }

  public static LayoutBonusContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBonusContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (LayoutBonusContainerBinding)bind(component, view, R.layout.layout_bonus_container);
  }
}

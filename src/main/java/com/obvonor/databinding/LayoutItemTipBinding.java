/*
 * Holds typed references to the tip card layout's eight views, from the card and its inner
 * constraint layout down to the title and message, plus the bound Tip. The static inflate and bind
 * overloads pass R.layout.layout_item_tip and either a given component or DataBindingUtil's
 * default to ViewDataBinding's helpers, and return a concrete subclass that implements setItem.
 * Data enters only through setItem; getItem returns the last value stored.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.model.Tip;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutItemTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout cardConstraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayoutCompat textContainer;

  @NonNull
  public final MaterialCardView tipCard;

  @NonNull
  public final TextView title;

  /**
   * Protected, so only a subclass writes it, through setItem; null until then.
   */
  @Bindable
  protected Tip mItem;

  /**
   * All eight views arrive already located and stay fixed for the binding's lifetime; a subclass
   * must pass them in exactly this parameter order.
   */
  protected LayoutItemTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ConstraintLayout cardConstraintLayout, Guideline guideline,
      ImageView icon, TextView message, LinearLayoutCompat textContainer,
      MaterialCardView tipCard, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.cardConstraintLayout = cardConstraintLayout;
    this.guideline = guideline;
    this.icon = icon;
    this.message = message;
    this.textContainer = textContainer;
    this.tipCard = tipCard;
    this.title = title;
  }

  public abstract void setItem(@Nullable Tip item);

  @Nullable
  public Tip getItem() {
    return mItem;
  }

  /**
   * root lends its layout params to the inflated view; attachToRoot decides whether the view is
   * also added to it.
   */
  @NonNull
  public static LayoutItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit component form; the non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @Deprecated
  @NonNull
  public static LayoutItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTipBinding>inflateInternal(inflater, R.layout.layout_item_tip, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: forwards to the component overload, which uses null and false.
   */
  @NonNull
  public static LayoutItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTipBinding>inflateInternal(inflater, R.layout.layout_item_tip, null, false, component);
  }

  /**
   * view must be the root of a layout_item_tip hierarchy; the result of the base bind is cast to
   * this type.
   */
  public static LayoutItemTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemTipBinding)bind(component, view, R.layout.layout_item_tip);
  }
}

/*
 * Declares the typed view fields and the three bindable variables of the quick action layout: the
 * quick action, a background drawable and a white flag. The setters are left abstract for a
 * concrete subclass to implement. Every inflate overload ends in inflateInternal with
 * layout_quick_action, and every bind overload ends in the base bind. The overloads without a
 * component pass DataBindingUtil's default component; the deprecated ones take it explicitly.
 */
package com.obvonor.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.model.QuickAction;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutQuickActionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView label;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * These fields keep the last value handed to each setter. The subclass setters write them before
   * scheduling a rebind, and the getters below only read them back.
   */
  @Bindable
  protected QuickAction mQuickAction;

  @Bindable
  protected Drawable mBackground;

  @Bindable
  protected Boolean mWhite;

  protected LayoutQuickActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView actionCard, ImageView check, ImageView imageView8, TextView label,
      MotionLayout motionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCard = actionCard;
    this.check = check;
    this.imageView8 = imageView8;
    this.label = label;
    this.motionLayout = motionLayout;
  }

  /**
   * Implementations are expected to store the value, mark it dirty and request a rebind rather
   * than update views directly.
   */
  public abstract void setQuickAction(@Nullable QuickAction quickAction);

  @Nullable
  public QuickAction getQuickAction() {
    return mQuickAction;
  }

  public abstract void setBackground(@Nullable Drawable background);

  @Nullable
  public Drawable getBackground() {
    return mBackground;
  }

  public abstract void setWhite(@Nullable Boolean white);

  @Nullable
  public Boolean getWhite() {
    return mWhite;
  }

  @NonNull
  public static LayoutQuickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_quick_action under the optional root and returns a binding
    // for it. Since this class is abstract, the returned object is an instance of a concrete
    // subclass.
    return ViewDataBinding.<LayoutQuickActionBinding>inflateInternal(inflater, R.layout.layout_quick_action, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuickActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQuickActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutQuickActionBinding>inflateInternal(inflater, R.layout.layout_quick_action, null, false, component);
  }

  public static LayoutQuickActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuickActionBinding bind(@NonNull View view, @Nullable Object component) {
    // This returns the binding for a view that was already inflated from layout_quick_action. The
    // cast assumes the view really came from that layout.
    return (LayoutQuickActionBinding)bind(component, view, R.layout.layout_quick_action);
  }
}

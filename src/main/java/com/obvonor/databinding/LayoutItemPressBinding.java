/*
 * Holds typed references to the press-release card's views and the bound PressRelease, and offers
 * the ways to get one: inflating R.layout.layout_item_press or binding to a view already inflated
 * from it. Every inflate and bind overload ends in ViewDataBinding's helpers, with either an
 * explicit component or DataBindingUtil's default one, and the result is a concrete subclass that
 * implements setItem. Callers reach views through the public fields and supply data through
 * setItem, since mItem is protected.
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
import com.obvonor.model.PressRelease;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutItemPressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView pressReleaseCard;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView8;

  /**
   * Last value passed to setItem, read back by getItem and by the subclass when it writes the
   * views; null until setItem is called.
   */
  @Bindable
  protected PressRelease mItem;

  /**
   * Fields are assigned once from views the subclass has already located; _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  protected LayoutItemPressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView pressReleaseCard, TextView textView11, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pressReleaseCard = pressReleaseCard;
    this.textView11 = textView11;
    this.textView8 = textView8;
  }

  public abstract void setItem(@Nullable PressRelease item);

  @Nullable
  public PressRelease getItem() {
    return mItem;
  }

  /**
   * root supplies layout params to the inflated view even when attachToRoot is false; attachToRoot
   * only decides whether the view is also added to it.
   */
  @NonNull
  public static LayoutItemPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemPressBinding>inflateInternal(inflater, R.layout.layout_item_press, root, attachToRoot, component);
  }

  /**
   * Parentless form: forwards to the component overload, which inflates with null and false, so
   * the layout root's params are not resolved against any container.
   */
  @NonNull
  public static LayoutItemPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemPressBinding>inflateInternal(inflater, R.layout.layout_item_press, null, false, component);
  }

  /**
   * view must be the root of a layout_item_press hierarchy; the default component is used and the
   * result is cast to this type.
   */
  public static LayoutItemPressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemPressBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemPressBinding)bind(component, view, R.layout.layout_item_press);
  }
}

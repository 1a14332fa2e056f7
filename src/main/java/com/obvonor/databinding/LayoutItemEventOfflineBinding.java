/*
 * Declares the typed handle for the offline event list item, which holds nineteen final view
 * references, two bindable variables (an EventDescriptor and a tip colour) and static factories
 * for the layout_item_event_offline layout. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take one. Those call
 * ViewDataBinding's inflateInternal or bind with this layout id. The two setters are abstract, so
 * a subclass stores each value in the protected fields that the getters here read back and
 * schedules the rebind.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.model.EventDescriptor;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutItemEventOfflineBinding extends ViewDataBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final TextView attributesTip;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final MaterialCardView eventCard;

  @NonNull
  public final ImageView followEvent;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final RecyclerView language;

  @NonNull
  public final ImageView rating1;

  @NonNull
  public final ImageView rating2;

  @NonNull
  public final ImageView rating3;

  @NonNull
  public final ImageView rating4;

  @NonNull
  public final ImageView rating5;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView title;

  /**
   * Backing field for the item variable. It stays null until setItem runs, and the subclass reads
   * it when filling the views.
   */
  @Bindable
  protected EventDescriptor mItem;

  /**
   * Backing field for the tip colour. When it is null, the subclass clears the tip's background
   * tint instead of setting one.
   */
  @Bindable
  protected Integer mTipColor;

  /**
   * Receives every view already resolved by the subclass and keeps each one in a final field;
   * _localFieldCount goes to the superclass unchanged.
   */
  protected LayoutItemEventOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, TextView attributesTip, ImageView avatar, ImageView badge, TextView category,
      ImageView cover, TextView date, MaterialCardView eventCard, ImageView followEvent,
      ImageView gradient, ConstraintLayout itemContainer, RecyclerView language, ImageView rating1,
      ImageView rating2, ImageView rating3, ImageView rating4, ImageView rating5,
      TextView textView10, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.attributesTip = attributesTip;
    this.avatar = avatar;
    this.badge = badge;
    this.category = category;
    this.cover = cover;
    this.date = date;
    this.eventCard = eventCard;
    this.followEvent = followEvent;
    this.gradient = gradient;
    this.itemContainer = itemContainer;
    this.language = language;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.textView10 = textView10;
    this.title = title;
  }

  /**
   * The subclass stores the value in mItem, marks the item as dirty and requests a rebind, so the
   * views change on the next binding pass rather than here.
   */
  public abstract void setItem(@Nullable EventDescriptor item);

  @Nullable
  public EventDescriptor getItem() {
    return mItem;
  }

  public abstract void setTipColor(@Nullable Integer tipColor);

  @Nullable
  public Integer getTipColor() {
    return mTipColor;
  }

  @NonNull
  public static LayoutItemEventOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemEventOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; in either case the returned
    // binding's fields point at the freshly inflated views.
    return ViewDataBinding.<LayoutItemEventOfflineBinding>inflateInternal(inflater, R.layout.layout_item_event_offline, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemEventOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the views are created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemEventOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemEventOfflineBinding>inflateInternal(inflater, R.layout.layout_item_event_offline, null, false, component);
  }

  @NonNull
  public static LayoutItemEventOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemEventOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from layout_item_event_offline.
    return (LayoutItemEventOfflineBinding)bind(component, view, R.layout.layout_item_event_offline);
  }
}

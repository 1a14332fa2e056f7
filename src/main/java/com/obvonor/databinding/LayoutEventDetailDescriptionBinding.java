/*
 * Provides typed access to the description TextView, the needFromGuestsContainer LinearLayout and
 * the neededFromGuests TextView of layout_event_detail_description. Every factory without a
 * component argument forwards with DataBindingUtil's default component. The deprecated forms then
 * call ViewDataBinding.inflateInternal with this layout id, or the base bind for an existing view.
 * The views are assigned once, through the protected constructor, by a concrete subclass.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_description. The layout declares no variables.
 */
public abstract class LayoutEventDetailDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * A LinearLayout that wraps other views, exposed here as a typed field. The neededFromGuests
   * TextView is exposed separately.
   */
  @NonNull
  public final LinearLayout needFromGuestsContainer;

  @NonNull
  public final TextView neededFromGuests;

  /**
   * The view order description, needFromGuestsContainer, neededFromGuests matches slots 1 to 3 of
   * the subclass's mapped array.
   */
  protected LayoutEventDetailDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, LinearLayout needFromGuestsContainer, TextView neededFromGuests) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.needFromGuestsContainer = needFromGuestsContainer;
    this.neededFromGuests = neededFromGuests;
  }

  @NonNull
  public static LayoutEventDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Root provides layout params. The view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflation call used by every inflate overload. Component may be null.
    return ViewDataBinding.<LayoutEventDetailDescriptionBinding>inflateInternal(inflater, R.layout.layout_event_detail_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailDescriptionBinding>inflateInternal(inflater, R.layout.layout_event_detail_description, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailDescriptionBinding bind(@NonNull View view) {
    // Uses the description layout id to turn an existing view into this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEventDetailDescriptionBinding)bind(component, view, R.layout.layout_event_detail_description);
  }
}

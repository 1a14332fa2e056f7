/*
 * Exposes seven typed, non-null views of the tickets-recap layout, and factories that create or
 * attach a binding for it. All inflate overloads converge on ViewDataBinding.inflateInternal with
 * R.layout.layout_event_detail_tickets_recap, so the runtime decides which subclass instance comes
 * back. Overloads without a component fall back to DataBindingUtil's default one. bind wraps a
 * tree that was inflated elsewhere.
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
 * Typed views of R.layout.layout_event_detail_tickets_recap. The layout declares no variables.
 */
public abstract class LayoutEventDetailTicketsRecapBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableFemaleCount;

  @NonNull
  public final TextView availableMaleCount;

  @NonNull
  public final LinearLayout femaleQueueContainer;

  @NonNull
  public final TextView genericAvailableCount;

  @NonNull
  public final LinearLayout genericQueueContainer;

  @NonNull
  public final LinearLayout maleQueueContainer;

  @NonNull
  public final TextView totalCount;

  /**
   * Parameters are in alphabetical order of their ids, and subclasses must pass views in exactly
   * this order; swapping two TextViews such as availableFemaleCount and availableMaleCount would
   * still compile but would assign the wrong view to each field.
   */
  protected LayoutEventDetailTicketsRecapBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView availableFemaleCount, TextView availableMaleCount, LinearLayout femaleQueueContainer, TextView genericAvailableCount, LinearLayout genericQueueContainer, LinearLayout maleQueueContainer, TextView totalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableFemaleCount = availableFemaleCount;
    this.availableMaleCount = availableMaleCount;
    this.femaleQueueContainer = femaleQueueContainer;
    this.genericAvailableCount = genericAvailableCount;
    this.genericQueueContainer = genericQueueContainer;
    this.maleQueueContainer = maleQueueContainer;
    this.totalCount = totalCount;
  }

  @NonNull
  public static LayoutEventDetailTicketsRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailTicketsRecapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailTicketsRecapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot only adds the tree when a root is given.
    return ViewDataBinding.<LayoutEventDetailTicketsRecapBinding>inflateInternal(inflater, R.layout.layout_event_detail_tickets_recap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailTicketsRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root gets no container layout params.
    return ViewDataBinding.<LayoutEventDetailTicketsRecapBinding>inflateInternal(inflater, R.layout.layout_event_detail_tickets_recap, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailTicketsRecapBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailTicketsRecapBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_event_detail_tickets_recap, or the runtime cannot supply
    // this binding type and the cast fails.
    return (LayoutEventDetailTicketsRecapBinding)bind(component, view, R.layout.layout_event_detail_tickets_recap);
  }
}

/*
 * Typed data-binding base for the event preferences layout, holding three RecyclerView fields and
 * a bindable view-model slot that a concrete subclass fills. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_event_preferences layout. bind goes through
 * the base class's bind and casts the result. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.event_preferences.EventPreferencesViewModel;

public abstract class FragmentEventPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventsBusinessLines;

  @NonNull
  public final RecyclerView eventsCategories;

  @NonNull
  public final RecyclerView eventsSizeRanges;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
   * is set.
   */
  @Bindable
  protected EventPreferencesViewModel mViewModel;

  protected FragmentEventPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView eventsBusinessLines, RecyclerView eventsCategories, RecyclerView eventsSizeRanges) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsBusinessLines = eventsBusinessLines;
    this.eventsCategories = eventsCategories;
    this.eventsSizeRanges = eventsSizeRanges;
  }

  public abstract void setViewModel(@Nullable EventPreferencesViewModel viewModel);

  @Nullable
  public EventPreferencesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers need no component of their own.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventPreferencesBinding>inflateInternal(inflater, R.layout.fragment_event_preferences, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEventPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventPreferencesBinding>inflateInternal(inflater, R.layout.fragment_event_preferences, null, false, component);
  }

  public static FragmentEventPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this type; the layout id selects which binding the base class
    // builds for the view.
    return (FragmentEventPreferencesBinding)bind(component, view, R.layout.fragment_event_preferences);
  }
}

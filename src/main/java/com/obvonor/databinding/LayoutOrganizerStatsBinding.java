/*
 * Declares the data-binding contract for the organizer stats layout: one bindable OrganizerStats
 * variable and static factories that inflate or bind the layout. The factories delegate to
 * ViewDataBinding, which returns the concrete subclass registered for this layout, so callers only
 * see this abstract type. setStat is left to the subclass, which stores the value in mStat and
 * schedules a rebind.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obvonor.model.OrganizerStats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_organizer_stats.
 */
public abstract class LayoutOrganizerStatsBinding extends ViewDataBinding {
  /**
   * Read by the subclass when bindings execute, and written through setStat.
   */
  @Bindable
  protected OrganizerStats mStat;

  protected LayoutOrganizerStatsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStat(@Nullable OrganizerStats stat);

  @Nullable
  public OrganizerStats getStat() {
    return mStat;
  }

  @NonNull
  public static LayoutOrganizerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOrganizerStatsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrganizerStatsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the returned object is the concrete
    // binding mapped to R.layout.layout_organizer_stats.
    return ViewDataBinding.<LayoutOrganizerStatsBinding>inflateInternal(inflater, R.layout.layout_organizer_stats, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOrganizerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrganizerStatsBinding>inflateInternal(inflater, R.layout.layout_organizer_stats, null, false, component);
  }

  @NonNull
  public static LayoutOrganizerStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrganizerStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the framework picks the binding class mapped to this layout for the
    // given view.
    return (LayoutOrganizerStatsBinding)bind(component, view, R.layout.layout_organizer_stats);
  }
}

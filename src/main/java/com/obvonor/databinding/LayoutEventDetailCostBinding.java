/*
 * Gives typed access to the three TextViews of layout_event_detail_cost, plus static factories
 * that either inflate that layout or wrap a view already inflated from it. Each overload without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * sibling. The deprecated sibling passes the layout id to ViewDataBinding's inflate or bind. A
 * concrete subclass finds the views and fills the final fields through the protected constructor.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_cost. The layout declares no variables.
 */
public abstract class LayoutEventDetailCostBinding extends ViewDataBinding {
  @NonNull
  public final TextView altCost;

  @NonNull
  public final TextView baseCost;

  @NonNull
  public final TextView until;

  /**
   * The subclass passes the views it located. The fields are final, so they cannot change for the
   * life of the binding.
   */
  protected LayoutEventDetailCostBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView altCost, TextView baseCost, TextView until) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altCost = altCost;
    this.baseCost = baseCost;
    this.until = until;
  }

  @NonNull
  public static LayoutEventDetailCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root element are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailCostBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view is added to root. Otherwise root is used only to build
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailCostBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailCostBinding>inflateInternal(inflater, R.layout.layout_event_detail_cost, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailCostBinding>inflateInternal(inflater, R.layout.layout_event_detail_cost, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailCostBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEventDetailCostBinding)bind(component, view, R.layout.layout_event_detail_cost);
  }
}

/*
 * Binds layout_event_detail_crew without exposing any child view, so callers reach the layout only
 * through the root. The inflate overloads fall back to DataBindingUtil's default component and end
 * in ViewDataBinding.inflateInternal with this layout id. The bind overloads do the same through
 * the base bind.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_crew. The layout declares no variables.
 */
public abstract class LayoutEventDetailCrewBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no child views with ids to expose. Only the
   * root is kept, by the base class.
   */
  protected LayoutEventDetailCrewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutEventDetailCrewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the layout's root element are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailCrewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the view to root only when attachToRoot is true. Root still supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailCrewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailCrewBinding>inflateInternal(inflater, R.layout.layout_event_detail_crew, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailCrewBinding>inflateInternal(inflater, R.layout.layout_event_detail_crew, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailCrewBinding bind(@NonNull View view) {
    // Looks up the binding by the crew layout id, so the view must come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailCrewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEventDetailCrewBinding)bind(component, view, R.layout.layout_event_detail_crew);
  }
}

/*
 * Exposes layout_event_detail_generic_list as a binding with one RecyclerView field named list.
 * The static inflate overloads without a component use DataBindingUtil's default component and end
 * in ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap an existing view
 * in the same way. A concrete subclass assigns the field through the protected constructor.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_generic_list. The layout declares no variables.
 */
public abstract class LayoutEventDetailGenericListBinding extends ViewDataBinding {
  /**
   * In the subclass this is the root view itself, not a child of it.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Receives the RecyclerView from the subclass. The field is final after this point.
   */
  protected LayoutEventDetailGenericListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static LayoutEventDetailGenericListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the RecyclerView root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailGenericListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailGenericListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that the other inflate forms reach. The component may be null.
    return ViewDataBinding.<LayoutEventDetailGenericListBinding>inflateInternal(inflater, R.layout.layout_event_detail_generic_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailGenericListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailGenericListBinding>inflateInternal(inflater, R.layout.layout_event_detail_generic_list, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailGenericListBinding bind(@NonNull View view) {
    // The view must be the root of a generic list layout, because the lookup uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailGenericListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEventDetailGenericListBinding)bind(component, view, R.layout.layout_event_detail_generic_list);
  }
}

/*
 * Exposes the co-hosts section's RecyclerView and its sectionTitle TextView as fields of a data
 * binding base class, set through a subclass constructor. The overloads without a component insert
 * DataBindingUtil's default and forward. The component-taking versions pass
 * R.layout.layout_event_detail_co_hosts to ViewDataBinding, which inflates or binds and returns
 * the matching binding.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_co_hosts. The layout declares no variables.
 */
public abstract class LayoutEventDetailCoHostsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Passes the local field count through to the base class unchanged.
   */
  protected LayoutEventDetailCoHostsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static LayoutEventDetailCoHostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailCoHostsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailCoHostsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only if attachToRoot is true; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<LayoutEventDetailCoHostsBinding>inflateInternal(inflater, R.layout.layout_event_detail_co_hosts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailCoHostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailCoHostsBinding>inflateInternal(inflater, R.layout.layout_event_detail_co_hosts, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailCoHostsBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailCoHostsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id; the cast expects this type or a
    // subclass.
    return (LayoutEventDetailCoHostsBinding)bind(component, view, R.layout.layout_event_detail_co_hosts);
  }
}

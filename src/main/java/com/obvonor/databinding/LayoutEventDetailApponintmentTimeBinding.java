/*
 * Exposes the single time TextView of the appointment time section as a field of a data binding
 * base class, set by a subclass constructor. The inflate and bind overloads that take no component
 * substitute DataBindingUtil's default and forward. Every path ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.layout_event_detail_apponintment_time.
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
 * Typed views of R.layout.layout_event_detail_apponintment_time. The layout declares no variables.
 */
public abstract class LayoutEventDetailApponintmentTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView time;

  /**
   * The local field count is forwarded to the base class unchanged.
   */
  protected LayoutEventDetailApponintmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.time = time;
  }

  @NonNull
  public static LayoutEventDetailApponintmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding: no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailApponintmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailApponintmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only informs
    // layout params.
    return ViewDataBinding.<LayoutEventDetailApponintmentTimeBinding>inflateInternal(inflater, R.layout.layout_event_detail_apponintment_time, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailApponintmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailApponintmentTimeBinding>inflateInternal(inflater, R.layout.layout_event_detail_apponintment_time, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailApponintmentTimeBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailApponintmentTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding for this layout id; the cast assumes this type or a
    // subclass.
    return (LayoutEventDetailApponintmentTimeBinding)bind(component, view, R.layout.layout_event_detail_apponintment_time);
  }
}

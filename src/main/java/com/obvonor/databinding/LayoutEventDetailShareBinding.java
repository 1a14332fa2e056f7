/*
 * Holds a typed handle to the share layout's button, together with the factories that create it.
 * Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.layout_event_detail_share, and the runtime returns the matching subclass. The overloads
 * without a component use DataBindingUtil's default one. bind attaches to an existing view tree of
 * the same layout.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_share. The layout declares no variables.
 */
public abstract class LayoutEventDetailShareBinding extends ViewDataBinding {
  /**
   * Non-null after construction, because the subclass casts it from its own mapped slot.
   */
  @NonNull
  public final Button shareButton;

  /**
   * Subclasses pass the number of observables they track, which is 0 for
   * LayoutEventDetailShareBindingImpl, and the button they have already cast.
   */
  protected LayoutEventDetailShareBinding(Object _bindingComponent, View _root, int _localFieldCount, Button shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = shareButton;
  }

  @NonNull
  public static LayoutEventDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise forwards unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree joins root.
    return ViewDataBinding.<LayoutEventDetailShareBinding>inflateInternal(inflater, R.layout.layout_event_detail_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params until it is added to a container.
    return ViewDataBinding.<LayoutEventDetailShareBinding>inflateInternal(inflater, R.layout.layout_event_detail_share, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of layout_event_detail_share, since the binding class
    // is looked up by that layout id.
    return (LayoutEventDetailShareBinding)bind(component, view, R.layout.layout_event_detail_share);
  }
}

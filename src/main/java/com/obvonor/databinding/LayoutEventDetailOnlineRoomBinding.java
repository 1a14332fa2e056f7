/*
 * Holds typed, non-null handles to the five views of the online-room layout, together with the
 * factories that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, so the data binding runtime picks the concrete subclass. The overloads without a
 * component use DataBindingUtil's default one. bind wraps a view tree that is already inflated.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_online_room. The layout declares no variables.
 */
public abstract class LayoutEventDetailOnlineRoomBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressZone;

  @NonNull
  public final TextView providerGuide;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final TextView pwd;

  @NonNull
  public final LinearLayout pwdContainer;

  /**
   * Subclasses call this with views they have already cast, in this exact parameter order;
   * LayoutEventDetailOnlineRoomBindingImpl passes 0 for _localFieldCount because it observes
   * nothing.
   */
  protected LayoutEventDetailOnlineRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressZone, TextView providerGuide, ImageView providerLogo, TextView pwd, LinearLayout pwdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressZone = addressZone;
    this.providerGuide = providerGuide;
    this.providerLogo = providerLogo;
    this.pwd = pwd;
    this.pwdContainer = pwdContainer;
  }

  @NonNull
  public static LayoutEventDetailOnlineRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailOnlineRoomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailOnlineRoomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated tree is added to root, and root
    // supplies its layout params either way.
    return ViewDataBinding.<LayoutEventDetailOnlineRoomBinding>inflateInternal(inflater, R.layout.layout_event_detail_online_room, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailOnlineRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container until the caller
    // adds it somewhere.
    return ViewDataBinding.<LayoutEventDetailOnlineRoomBinding>inflateInternal(inflater, R.layout.layout_event_detail_online_room, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailOnlineRoomBinding bind(@NonNull View view) {
    // Uses the default component, as the single-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailOnlineRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of layout_event_detail_online_room, because the
    // runtime chooses the binding class by that layout id.
    return (LayoutEventDetailOnlineRoomBinding)bind(component, view, R.layout.layout_event_detail_online_room);
  }
}

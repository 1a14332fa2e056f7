/*
 * Exposes the buy-for-a-friend Button as a field of a data binding base class, filled by a
 * subclass constructor. The overloads without a component use DataBindingUtil's default and
 * forward to the component-taking ones. Those pass R.layout.layout_event_detail_buy_for_friend to
 * ViewDataBinding to inflate or bind.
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
 * Typed views of R.layout.layout_event_detail_buy_for_friend. The layout declares no variables.
 */
public abstract class LayoutEventDetailBuyForFriendBinding extends ViewDataBinding {
  @NonNull
  public final Button buyForAFriendButton;

  /**
   * The field count goes to the base constructor as given.
   */
  protected LayoutEventDetailBuyForFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buyForAFriendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyForAFriendButton = buyForAFriendButton;
  }

  @NonNull
  public static LayoutEventDetailBuyForFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailBuyForFriendBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailBuyForFriendBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated tree only when attachToRoot is true; otherwise it just supplies
    // layout params.
    return ViewDataBinding.<LayoutEventDetailBuyForFriendBinding>inflateInternal(inflater, R.layout.layout_event_detail_buy_for_friend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailBuyForFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailBuyForFriendBinding>inflateInternal(inflater, R.layout.layout_event_detail_buy_for_friend, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailBuyForFriendBinding bind(@NonNull View view) {
    // Binds a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailBuyForFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this layout id, and the cast requires it to be this
    // type or a subclass.
    return (LayoutEventDetailBuyForFriendBinding)bind(component, view, R.layout.layout_event_detail_buy_for_friend);
  }
}

/*
 * Gives typed access to the friendList RecyclerView of layout_event_detail_invited_friends and
 * provides factories to create or wrap the binding. Overloads without a component fetch
 * DataBindingUtil's default component. They delegate to deprecated forms that call
 * ViewDataBinding.inflateInternal with this layout id, or the base bind for an existing view. A
 * concrete subclass passes in the RecyclerView through the protected constructor.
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
 * Typed views of R.layout.layout_event_detail_invited_friends. The layout declares no variables.
 */
public abstract class LayoutEventDetailInvitedFriendsBinding extends ViewDataBinding {
  /**
   * A child of the root, unlike the generic list layout where the RecyclerView is the root.
   */
  @NonNull
  public final RecyclerView friendList;

  /**
   * Set once from the subclass, from slot 1 of its mapped array.
   */
  protected LayoutEventDetailInvitedFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView friendList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendList = friendList;
  }

  @NonNull
  public static LayoutEventDetailInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params come from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Root supplies layout params, and the view is attached to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflation path shared by every inflate overload. The component may be null.
    return ViewDataBinding.<LayoutEventDetailInvitedFriendsBinding>inflateInternal(inflater, R.layout.layout_event_detail_invited_friends, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailInvitedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailInvitedFriendsBinding>inflateInternal(inflater, R.layout.layout_event_detail_invited_friends, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailInvitedFriendsBinding bind(@NonNull View view) {
    // Wraps a view inflated from the invited-friends layout, looked up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailInvitedFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEventDetailInvitedFriendsBinding)bind(component, view, R.layout.layout_event_detail_invited_friends);
  }
}

/*
 * Binds the fragment_add_friend_to_ticket layout to typed view fields and a nullable
 * AddFriendToTicketViewModel. Each static factory comes in a short form and a deprecated form that
 * takes a binding component; the short forms pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Inflation goes through ViewDataBinding.inflateInternal and binding an existing
 * view goes through ViewDataBinding.bind, both keyed by this layout's resource id. The class is
 * abstract, so setting the view model is left to a subclass.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.invitation.AddFriendToTicketViewModel;
import com.obvonor.widgets.GenderView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * DataBinding layout class for layout/fragment_add_friend_to_ticket.xml
 */
public abstract class FragmentAddFriendToTicketBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton addButton;

  @NonNull
  public final AppCompatCheckBox ageRangeCheck;

  @NonNull
  public final TextView ageRangeTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView eventDateTime;

  @NonNull
  public final GenderView femaleView;

  @NonNull
  public final GenderView maleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing value for getViewModel; it stays null until something assigns it, so callers of
   * getViewModel must handle null.
   */
  @Bindable
  protected AddFriendToTicketViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding unchanged, and the view references are stored
   * only after super returns.
   */
  protected FragmentAddFriendToTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingButton addButton, AppCompatCheckBox ageRangeCheck,
      TextView ageRangeTitle, AppBarLayout appBar, NestedScrollView content, TextView eventDateTime,
      GenderView femaleView, GenderView maleView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.ageRangeCheck = ageRangeCheck;
    this.ageRangeTitle = ageRangeTitle;
    this.appBar = appBar;
    this.content = content;
    this.eventDateTime = eventDateTime;
    this.femaleView = femaleView;
    this.maleView = maleView;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null, matching the nullable getter.
   */
  public abstract void setViewModel(@Nullable AddFriendToTicketViewModel viewModel);

  @Nullable
  public AddFriendToTicketViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout is added to root, so
   * root must then be non-null.
   */
  @NonNull
  public static FragmentAddFriendToTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddFriendToTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFriendToTicketBinding>inflateInternal(inflater, R.layout.fragment_add_friend_to_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddFriendToTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attaching, so the returned root is detached.
   */
  @Deprecated
  @NonNull
  public static FragmentAddFriendToTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddFriendToTicketBinding>inflateInternal(inflater, R.layout.fragment_add_friend_to_ticket, null, false, component);
  }

  @NonNull
  public static FragmentAddFriendToTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddFriendToTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_add_friend_to_ticket.
    return (FragmentAddFriendToTicketBinding)bind(component, view, R.layout.fragment_add_friend_to_ticket);
  }
}

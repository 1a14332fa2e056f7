/*
 * Holds the data-binding views and view model for the crew chat layout. The chat container, invite
 * layout, invite link and three included sub-bindings (error, loading, toolbar) are exposed as
 * final fields, and the bound CrewChatViewModel is kept for the concrete subclass to read. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_crew_chat. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setViewModel, which stores the
 * model that getViewModel returns.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.home.menu.host.crew.chat.CrewChatViewModel;

public abstract class FragmentCrewChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatFragmentContainer;

  @NonNull
  public final BackgroundErrorBinding errorBlock;

  @NonNull
  public final FrameLayout inviteLayout;

  @NonNull
  public final TextView inviteLink;

  @NonNull
  public final BackgroundLoadingBinding loadingBlock;

  @NonNull
  public final ToolbarCrewChatBinding toolbarInclude;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it. It stays null
   * until a model is set.
   */
  @Bindable
  protected CrewChatViewModel mViewModel;

  protected FragmentCrewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chatFragmentContainer, BackgroundErrorBinding errorBlock,
      FrameLayout inviteLayout, TextView inviteLink, BackgroundLoadingBinding loadingBlock,
      ToolbarCrewChatBinding toolbarInclude) {
    // _localFieldCount is the number of observable slots the subclass watches; the concrete class
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatFragmentContainer = chatFragmentContainer;
    this.errorBlock = errorBlock;
    this.inviteLayout = inviteLayout;
    this.inviteLink = inviteLink;
    this.loadingBlock = loadingBlock;
    this.toolbarInclude = toolbarInclude;
  }

  /**
   * Implementations must store the model in mViewModel so that getViewModel sees it, and must
   * schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable CrewChatViewModel viewModel);

  @Nullable
  public CrewChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCrewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCrewChatBinding>inflateInternal(inflater, R.layout.fragment_crew_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentCrewChatBinding>inflateInternal(inflater, R.layout.fragment_crew_chat, null, false, component);
  }

  @NonNull
  public static FragmentCrewChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrewChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding for the layout id, and the result is cast to this type.
    return (FragmentCrewChatBinding)bind(component, view, R.layout.fragment_crew_chat);
  }
}

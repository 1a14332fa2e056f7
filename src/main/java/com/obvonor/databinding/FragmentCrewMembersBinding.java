/*
 * Gives typed access to the views of the fragment_crew_members layout and to the
 * CrewDetailsMembersViewModel bound to it. The inflate methods build a new tree from
 * R.layout.fragment_crew_members through ViewDataBinding.inflateInternal, and the bind methods
 * wrap an existing tree; overloads without a component use DataBindingUtil.getDefaultComponent().
 * View fields are final and set once in the constructor. mViewModel is the only changing field,
 * written by the subclass's setViewModel and read by getViewModel.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.home.menu.host.crew.chat.details.members.CrewDetailsMembersViewModel;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentCrewMembersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final AppCompatImageView clearSearch;

  /**
   * Holds the binding of a nested layout rather than a view.
   */
  @NonNull
  public final BackgroundLoadingBinding loadingScreen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final MaterialCardView searchContainer;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected CrewDetailsMembersViewModel mViewModel;

  protected FragmentCrewMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBar, AppCompatImageView clearSearch, BackgroundLoadingBinding loadingScreen,
      RecyclerView recyclerView, EditText search, MaterialCardView searchContainer,
      AppCompatTextView titleView, ImageView toolbarBack, TextView toolbarTitle) {
    // _localFieldCount sizes the base class's table of watched LiveData and nested bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clearSearch = clearSearch;
    this.loadingScreen = loadingScreen;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchContainer = searchContainer;
    this.titleView = titleView;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CrewDetailsMembersViewModel viewModel);

  @Nullable
  public CrewDetailsMembersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCrewMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCrewMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root, which may be null.
    return ViewDataBinding.<FragmentCrewMembersBinding>inflateInternal(inflater, R.layout.fragment_crew_members, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrewMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCrewMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentCrewMembersBinding>inflateInternal(inflater, R.layout.fragment_crew_members, null, false, component);
  }

  public static FragmentCrewMembersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrewMembersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_crew_members tree.
    return (FragmentCrewMembersBinding)bind(component, view, R.layout.fragment_crew_members);
  }
}

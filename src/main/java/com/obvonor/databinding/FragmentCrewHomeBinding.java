/*
 * Gives typed access to the views of the fragment_crew_home layout and to the CrewHomeViewModel
 * bound to it. The static inflate methods build a new view tree from R.layout.fragment_crew_home
 * through ViewDataBinding.inflateInternal, and the bind methods wrap a tree that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). View fields
 * are final and set once by the constructor. mViewModel is the only field that changes: the
 * subclass's setViewModel writes it and getViewModel reads it back.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.obvonor.R;
import com.obvonor.ui.home.menu.host.crew.home.CrewHomeViewModel;
import com.obvonor.widgets.ChatFloatingButton;
import com.obvonor.widgets.CounterBlockView;
import com.obvonor.widgets.LikeView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentCrewHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LikeView backButton;

  @NonNull
  public final MaterialCardView bottomCardView;

  @NonNull
  public final CounterBlockView counterAdmins;

  @NonNull
  public final CounterBlockView counterEvents;

  @NonNull
  public final CounterBlockView counterMembers;

  @NonNull
  public final TextView crewMembersLabel;

  @NonNull
  public final TextView crewNameLabel;

  @NonNull
  public final ChatFloatingButton fabLayout;

  @NonNull
  public final FragmentContainerView founderFragment;

  @NonNull
  public final LoadingButton joinButton;

  /**
   * Holds the binding of a nested layout rather than a view, so the views inside that layout are
   * reached through this object.
   */
  @NonNull
  public final RowCrewDetailsBinding linkLayout;

  /**
   * Also a nested layout binding rather than a view.
   */
  @NonNull
  public final BackgroundLoadingBinding loadingScreen;

  @NonNull
  public final LikeView more;

  @NonNull
  public final TextView rangeLabel;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final FragmentContainerView upcomingFragment;

  @Bindable
  protected CrewHomeViewModel mViewModel;

  protected FragmentCrewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LikeView backButton, MaterialCardView bottomCardView,
      CounterBlockView counterAdmins, CounterBlockView counterEvents,
      CounterBlockView counterMembers, TextView crewMembersLabel, TextView crewNameLabel,
      ChatFloatingButton fabLayout, FragmentContainerView founderFragment, LoadingButton joinButton,
      RowCrewDetailsBinding linkLayout, BackgroundLoadingBinding loadingScreen, LikeView more,
      TextView rangeLabel, TextView titleView, CollapsingToolbarLayout toolbarLayout,
      Toolbar toolbarTop, FragmentContainerView upcomingFragment) {
    // _localFieldCount sizes the base class's table of watched values; each slot later holds one
    // LiveData or nested binding whose changes trigger a rebind.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.bottomCardView = bottomCardView;
    this.counterAdmins = counterAdmins;
    this.counterEvents = counterEvents;
    this.counterMembers = counterMembers;
    this.crewMembersLabel = crewMembersLabel;
    this.crewNameLabel = crewNameLabel;
    this.fabLayout = fabLayout;
    this.founderFragment = founderFragment;
    this.joinButton = joinButton;
    this.linkLayout = linkLayout;
    this.loadingScreen = loadingScreen;
    this.more = more;
    this.rangeLabel = rangeLabel;
    this.titleView = titleView;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTop = toolbarTop;
    this.upcomingFragment = upcomingFragment;
  }

  /**
   * The subclass stores the model, marks every expression that reads it as dirty and schedules a
   * rebind. Null is accepted; bound values then fall back to null, false or 0.
   */
  public abstract void setViewModel(@Nullable CrewHomeViewModel viewModel);

  @Nullable
  public CrewHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCrewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCrewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. root may be null, as it is
    // in the overloads that take no parent.
    return ViewDataBinding.<FragmentCrewHomeBinding>inflateInternal(inflater, R.layout.fragment_crew_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCrewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentCrewHomeBinding>inflateInternal(inflater, R.layout.fragment_crew_home, null, false, component);
  }

  public static FragmentCrewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_crew_home tree; unlike inflate, this result
    // carries no nullness annotation.
    return (FragmentCrewHomeBinding)bind(component, view, R.layout.fragment_crew_home);
  }
}

/*
 * Declares the view references and the view-model slot for the event detail layout, and leaves the
 * binding logic itself to a subclass. Callers get an instance from the static inflate or bind
 * methods, which create or wrap the fragment_event_detail view tree. They then pass in an
 * EventDetailViewModel through setViewModel and can read it back with getViewModel.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.home.home.event.EventDetailViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.AutoScrollableTabLayout;
import com.obvonor.widgets.ChatFloatingButton;
import com.obvonor.widgets.HeartView;
import com.obvonor.widgets.LoadingView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Each public field is a final view reference fixed at construction; only mViewModel can change
 * after that.
 */
public abstract class FragmentEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final AutoScrollableTabLayout anchorsTabs;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backgroundGradientBottom;

  @NonNull
  public final ImageView backgroundGradientTop;

  @NonNull
  public final ChatFloatingButton chatFab;

  @NonNull
  public final TextView coHostInfo;

  @NonNull
  public final TextView collapsedSubtitle;

  @NonNull
  public final View collapsedToolbarGuideline;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Barrier ctaBarrier;

  @NonNull
  public final LoadingButton ctaButton;

  @NonNull
  public final ConstraintLayout ctaContainer;

  @NonNull
  public final UnderlinedTextView ctaLink;

  @NonNull
  public final TextView ctaPrice;

  @NonNull
  public final TextView ctaPriceLabel;

  @NonNull
  public final Barrier ctaTopBarrier;

  @NonNull
  public final TextView expandedSubtitle1;

  @NonNull
  public final TextView expandedSubtitle2;

  @NonNull
  public final ConstraintLayout fabChatContainer;

  @NonNull
  public final HeartView followButton;

  @NonNull
  public final TextView leftBadge;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView rightBadge;

  @NonNull
  public final RecyclerView sections;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView title;

  @Bindable
  protected EventDetailViewModel mViewModel;

  /**
   * _localFieldCount, the number of observed fields the subclass tracks, goes straight to
   * ViewDataBinding; the views are stored exactly as passed in, with no checks.
   */
  protected FragmentEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoScrollableTabLayout anchorsTabs, AppBarLayout appBar, ImageView backButton,
      ImageView backgroundGradientBottom, ImageView backgroundGradientTop, ChatFloatingButton chatFab,
      TextView coHostInfo, TextView collapsedSubtitle, View collapsedToolbarGuideline,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, ImageView cover,
      Barrier ctaBarrier, LoadingButton ctaButton, ConstraintLayout ctaContainer,
      UnderlinedTextView ctaLink, TextView ctaPrice, TextView ctaPriceLabel, Barrier ctaTopBarrier,
      TextView expandedSubtitle1, TextView expandedSubtitle2, ConstraintLayout fabChatContainer,
      HeartView followButton, TextView leftBadge, LoadingView loading, TextView rightBadge,
      RecyclerView sections, ImageView shareButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorsTabs = anchorsTabs;
    this.appBar = appBar;
    this.backButton = backButton;
    this.backgroundGradientBottom = backgroundGradientBottom;
    this.backgroundGradientTop = backgroundGradientTop;
    this.chatFab = chatFab;
    this.coHostInfo = coHostInfo;
    this.collapsedSubtitle = collapsedSubtitle;
    this.collapsedToolbarGuideline = collapsedToolbarGuideline;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.cover = cover;
    this.ctaBarrier = ctaBarrier;
    this.ctaButton = ctaButton;
    this.ctaContainer = ctaContainer;
    this.ctaLink = ctaLink;
    this.ctaPrice = ctaPrice;
    this.ctaPriceLabel = ctaPriceLabel;
    this.ctaTopBarrier = ctaTopBarrier;
    this.expandedSubtitle1 = expandedSubtitle1;
    this.expandedSubtitle2 = expandedSubtitle2;
    this.fabChatContainer = fabChatContainer;
    this.followButton = followButton;
    this.leftBadge = leftBadge;
    this.loading = loading;
    this.rightBadge = rightBadge;
    this.sections = sections;
    this.shareButton = shareButton;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable EventDetailViewModel viewModel);

  @Nullable
  public EventDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_event_detail, attaches it to root only when attachToRoot
    // is true, and returns the binding for that layout.
    return ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, R.layout.fragment_event_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from a container are not applied, and the caller must add
    // the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is never attached anywhere.
    return ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, R.layout.fragment_event_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new tree.
   */
  public static FragmentEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static FragmentEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under the fragment_event_detail layout id and casts
    // it to this type.
    return (FragmentEventDetailBinding)bind(component, view, R.layout.fragment_event_detail);
  }
}

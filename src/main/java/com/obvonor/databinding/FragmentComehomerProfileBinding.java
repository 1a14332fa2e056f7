/*
 * Declares the data-binding base for the comehomer profile layout. It holds final references to
 * the layout's views, from the app bar and gallery to the follow and chat buttons, plus two
 * bindable variables: a ComehomerProfileViewModel and an is-preview flag. The setters are
 * abstract, so a subclass decides how a new value is stored and pushed into the views, while the
 * getters here only read the protected fields. Every inflate and bind overload passes
 * R.layout.fragment_comehomer_profile to ViewDataBinding, so instances are obtained through it
 * rather than by calling the constructor here.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.comehomer_profile.ComehomerProfileFollowButton;
import com.obvonor.ui.comehomer_profile.ComehomerProfileViewModel;
import com.obvonor.widgets.LoadingView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class FragmentComehomerProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backgroundGradientBottom;

  @NonNull
  public final ImageView backgroundGradientTop;

  @NonNull
  public final View cardTop;

  @NonNull
  public final LoadingButton chatButton;

  @NonNull
  public final View collapsedToolbarGuideline;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ComehomerProfileFollowButton followButton;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final ScrollingPagerIndicator galleryPageIndicator;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CircularProgressIndicator profileProgress;

  @NonNull
  public final FrameLayout profileProgressContainer;

  @NonNull
  public final ImageView profileProgressIcon;

  @NonNull
  public final RecyclerView sections;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusSuperhost;

  /**
   * Read by getViewModel; it stays null until assigned, so callers of the getter must handle null.
   */
  @Bindable
  protected ComehomerProfileViewModel mViewModel;

  /**
   * Defaults to false until assigned; read by getIsPreview.
   */
  @Bindable
  protected boolean mIsPreview;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding; the remaining arguments
   * are the views, stored unchanged in the public fields.
   */
  protected FragmentComehomerProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView avatar, ImageView backButton,
      ImageView backgroundGradientBottom, ImageView backgroundGradientTop, View cardTop,
      LoadingButton chatButton, View collapsedToolbarGuideline, CoordinatorLayout coordinator,
      ComehomerProfileFollowButton followButton, RecyclerView gallery,
      ScrollingPagerIndicator galleryPageIndicator, LoadingView loading, ImageView moreButton,
      AppCompatTextView name, NestedScrollView nestedScrollView,
      CircularProgressIndicator profileProgress, FrameLayout profileProgressContainer,
      ImageView profileProgressIcon, RecyclerView sections, ImageView shareButton, TextView status,
      TextView statusSuperhost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.backButton = backButton;
    this.backgroundGradientBottom = backgroundGradientBottom;
    this.backgroundGradientTop = backgroundGradientTop;
    this.cardTop = cardTop;
    this.chatButton = chatButton;
    this.collapsedToolbarGuideline = collapsedToolbarGuideline;
    this.coordinator = coordinator;
    this.followButton = followButton;
    this.gallery = gallery;
    this.galleryPageIndicator = galleryPageIndicator;
    this.loading = loading;
    this.moreButton = moreButton;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.profileProgress = profileProgress;
    this.profileProgressContainer = profileProgressContainer;
    this.profileProgressIcon = profileProgressIcon;
    this.sections = sections;
    this.shareButton = shareButton;
    this.status = status;
    this.statusSuperhost = statusSuperhost;
  }

  /**
   * The subclass decides how the model reaches the layout; the annotation allows a null argument.
   */
  public abstract void setViewModel(@Nullable ComehomerProfileViewModel viewModel);

  @Nullable
  public ComehomerProfileViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsPreview(boolean isPreview);

  public boolean getIsPreview() {
    return mIsPreview;
  }

  @NonNull
  public static FragmentComehomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the four-argument overload, so
    // every parent-aware inflation goes through one call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComehomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the profile layout into root, honouring attachToRoot, and returns
    // it typed by the explicit type argument.
    return ViewDataBinding.<FragmentComehomerProfileBinding>inflateInternal(inflater, R.layout.fragment_comehomer_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComehomerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComehomerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the parent-aware form but with no parent and no attaching, so the returned
    // binding's root is detached.
    return ViewDataBinding.<FragmentComehomerProfileBinding>inflateInternal(inflater, R.layout.fragment_comehomer_profile, null, false, component);
  }

  @NonNull
  public static FragmentComehomerProfileBinding bind(@NonNull View view) {
    // Binding an existing view also uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComehomerProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout's ID and returns a ViewDataBinding, which the cast
    // narrows to this type.
    return (FragmentComehomerProfileBinding)bind(component, view, R.layout.fragment_comehomer_profile);
  }
}

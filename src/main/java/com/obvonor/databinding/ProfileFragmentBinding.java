/*
 * Declares the data-binding holder for the profile screen: a final field for each view in the
 * layout, plus a bindable Profile that a concrete subclass turns into view contents through
 * setUser. The class does no view lookup itself. inflate and bind go through ViewDataBinding,
 * which inflates profile_fragment or takes an existing root and creates the concrete subclass,
 * whose constructor passes the found views into this one. The only mutable state is mUser, and
 * getUser just reports whatever the subclass last stored there.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvonor.R;
import com.obvonor.model.Profile;
import com.obvonor.ui.CircleProgressBar;
import com.obvonor.ui.home.profile.reviews.ReviewsStatsView;
import com.obvonor.utils.UnderlinedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView avatarUploadText;

  @NonNull
  public final TextView cancelUpload;

  @NonNull
  public final TextView createdAtLabel;

  @NonNull
  public final TextView credits;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView events;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final TextView followersLabel;

  @NonNull
  public final TextView followingCount;

  @NonNull
  public final TextView followingLabel;

  @NonNull
  public final View foreground;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final UnderlinedTextView galleryEditButton;

  @NonNull
  public final UnderlinedTextView galleryPreviewButton;

  @NonNull
  public final TextView galleryTitle;

  @NonNull
  public final View loadBg;

  @NonNull
  public final MaterialCardView loadCard;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ConstraintLayout loadingBg;

  @NonNull
  public final TextView match;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatImageView newAvatar;

  @NonNull
  public final CircleProgressBar progressCircle;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final RecyclerView recyclerProfile;

  @NonNull
  public final ReviewsStatsView reviewsStats;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final View top;

  @NonNull
  public final MotionLayout userMotionLayout;

  @Bindable
  protected Profile mUser;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the layout tracks; the view
   * arguments arrive already found in the inflated root, and each is stored unchanged.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView appVersion, AppCompatImageView avatar,
      TextView avatarUploadText, TextView cancelUpload, TextView createdAtLabel, TextView credits,
      TextView description, ImageView editButton, TextView events, TextView followersCount,
      TextView followersLabel, TextView followingCount, TextView followingLabel, View foreground,
      RecyclerView gallery, UnderlinedTextView galleryEditButton,
      UnderlinedTextView galleryPreviewButton, TextView galleryTitle, View loadBg,
      MaterialCardView loadCard, LottieAnimationView loading, ConstraintLayout loadingBg,
      TextView match, TextView nameLabel, NestedScrollView nestedScrollView,
      AppCompatImageView newAvatar, CircleProgressBar progressCircle, TextView progressPercent,
      RecyclerView recyclerProfile, ReviewsStatsView reviewsStats, ImageView shareButton,
      TextView textView13, View top, MotionLayout userMotionLayout) {
    // The superclass records the binding component and the root view, which getRoot and the
    // lifecycle handling of ViewDataBinding rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.avatar = avatar;
    this.avatarUploadText = avatarUploadText;
    this.cancelUpload = cancelUpload;
    this.createdAtLabel = createdAtLabel;
    this.credits = credits;
    this.description = description;
    this.editButton = editButton;
    this.events = events;
    this.followersCount = followersCount;
    this.followersLabel = followersLabel;
    this.followingCount = followingCount;
    this.followingLabel = followingLabel;
    this.foreground = foreground;
    this.gallery = gallery;
    this.galleryEditButton = galleryEditButton;
    this.galleryPreviewButton = galleryPreviewButton;
    this.galleryTitle = galleryTitle;
    this.loadBg = loadBg;
    this.loadCard = loadCard;
    this.loading = loading;
    this.loadingBg = loadingBg;
    this.match = match;
    this.nameLabel = nameLabel;
    this.nestedScrollView = nestedScrollView;
    this.newAvatar = newAvatar;
    this.progressCircle = progressCircle;
    this.progressPercent = progressPercent;
    this.recyclerProfile = recyclerProfile;
    this.reviewsStats = reviewsStats;
    this.shareButton = shareButton;
    this.textView13 = textView13;
    this.top = top;
    this.userMotionLayout = userMotionLayout;
  }

  /**
   * Left abstract so the subclass, which knows the layout's expressions, applies the value to the
   * views; null is accepted by the annotation.
   */
  public abstract void setUser(@Nullable Profile user);

  @Nullable
  public Profile getUser() {
    // Returns null until a user has been stored, so callers must handle the unset case.
    return mUser;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set, and forwards to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates profile_fragment into root, attaching when attachToRoot is true,
    // and returns the binding created for that layout, typed here as this class.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same internal path as above, with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    // Binds a root that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the profile_fragment layout id, and the cast assumes view was
    // inflated from that layout.
    return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
  }
}

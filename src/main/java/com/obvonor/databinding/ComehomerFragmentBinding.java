/*
 * Gives typed, final references to the views of the comehomer_fragment layout together with the
 * Comehomer they display, and creates instances by inflating that layout or binding an existing
 * view. The static factories hand the layout id to ViewDataBinding, which builds the concrete
 * subclass; that subclass passes every view to the constructor below and implements setUser, which
 * stores into mUser. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvonor.R;
import com.obvonor.model.Comehomer;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ComehomerFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned; every one except
   * ratings is declared non-null.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarExpanded;

  @NonNull
  public final MotionLayout avatarZoom;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final ImageView border1;

  @NonNull
  public final ImageView border2;

  @NonNull
  public final TextView chat;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView dashSeparatorBottom;

  @NonNull
  public final ImageView dashSeparatorTop;

  @NonNull
  public final TextView description;

  @NonNull
  public final View emojiBg1;

  @NonNull
  public final CardView emojiBg2;

  @NonNull
  public final CardView emojiBg3;

  @NonNull
  public final TextView emojiEvents;

  @NonNull
  public final TextView emojiFollowers;

  @NonNull
  public final TextView emojiPeopleMet;

  @NonNull
  public final TextView events;

  @NonNull
  public final TextView eventsLabel;

  @NonNull
  public final ImageView flag0;

  @NonNull
  public final ImageView flag1;

  @NonNull
  public final ImageView flag2;

  @NonNull
  public final TextView followOrganizer;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView followersLabel;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final TextView labelIncoming;

  @NonNull
  public final TextView languages;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ConstraintLayout loadingBg;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView moreLang;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView newResonLabel;

  @NonNull
  public final TextView newText;

  @NonNull
  public final TextView peopleLabel;

  @NonNull
  public final TextView peopleMet;

  /**
   * Holds the binding of the included ratings layout rather than a plain view; the subclass passes
   * null when slot 11 of its mapped views is empty, so callers must check it before use.
   */
  @Nullable
  public final LayoutRatingsBinding ratings;

  @NonNull
  public final RecyclerView rvIncoming;

  @NonNull
  public final TextView status;

  @NonNull
  public final View top;

  /**
   * The Comehomer currently shown; it is written only by the subclass's setUser, which also marks
   * it dirty and requests a rebind, and read back by getUser.
   */
  @Bindable
  protected Comehomer mUser;

  /**
   * The first three arguments go straight to ViewDataBinding (binding component, root view, number
   * of observed local fields), and each remaining argument is stored unchanged in the field of the
   * same name, with no null checks.
   */
  protected ComehomerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView avatar, ImageView avatarExpanded, MotionLayout avatarZoom,
      AppCompatImageView background, ImageView border1, ImageView border2, TextView chat,
      ConstraintLayout constraintLayout, ImageView dashSeparatorBottom,
      ImageView dashSeparatorTop, TextView description, View emojiBg1, CardView emojiBg2,
      CardView emojiBg3, TextView emojiEvents, TextView emojiFollowers, TextView emojiPeopleMet,
      TextView events, TextView eventsLabel, ImageView flag0, ImageView flag1, ImageView flag2,
      TextView followOrganizer, TextView followers, TextView followersLabel, ImageView home,
      ImageView iconLocation, Barrier labelBarrier, TextView labelIncoming, TextView languages,
      LottieAnimationView loading, ConstraintLayout loadingBg, TextView locationLabel,
      ImageView more, TextView moreLang, MotionLayout motionLayout, TextView name,
      NestedScrollView nestedScrollView, TextView newResonLabel, TextView newText,
      TextView peopleLabel, TextView peopleMet, LayoutRatingsBinding ratings,
      RecyclerView rvIncoming, TextView status, View top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.avatarExpanded = avatarExpanded;
    this.avatarZoom = avatarZoom;
    this.background = background;
    this.border1 = border1;
    this.border2 = border2;
    this.chat = chat;
    this.constraintLayout = constraintLayout;
    this.dashSeparatorBottom = dashSeparatorBottom;
    this.dashSeparatorTop = dashSeparatorTop;
    this.description = description;
    this.emojiBg1 = emojiBg1;
    this.emojiBg2 = emojiBg2;
    this.emojiBg3 = emojiBg3;
    this.emojiEvents = emojiEvents;
    this.emojiFollowers = emojiFollowers;
    this.emojiPeopleMet = emojiPeopleMet;
    this.events = events;
    this.eventsLabel = eventsLabel;
    this.flag0 = flag0;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.followOrganizer = followOrganizer;
    this.followers = followers;
    this.followersLabel = followersLabel;
    this.home = home;
    this.iconLocation = iconLocation;
    this.labelBarrier = labelBarrier;
    this.labelIncoming = labelIncoming;
    this.languages = languages;
    this.loading = loading;
    this.loadingBg = loadingBg;
    this.locationLabel = locationLabel;
    this.more = more;
    this.moreLang = moreLang;
    this.motionLayout = motionLayout;
    this.nestedScrollView = nestedScrollView;
    this.newResonLabel = newResonLabel;
    this.newText = newText;
    this.peopleLabel = peopleLabel;
    this.peopleMet = peopleMet;
    this.ratings = ratings;
    this.rvIncoming = rvIncoming;
    this.status = status;
    this.name = name;
    this.top = top;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1 and schedules a rebind; null is accepted and
   * makes the next update use the non-host colours and zero counts.
   */
  public abstract void setUser(@Nullable Comehomer user);

  @Nullable
  public Comehomer getUser() {
    // Returns null until setUser has been called.
    return mUser;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated hierarchy is also
   * added to root.
   */
  public static ComehomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComehomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the binding built for it, typed as
    // this class.
    return ViewDataBinding.<ComehomerFragmentBinding>inflateInternal(inflater, R.layout.comehomer_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not generated from a container
   * and the caller must attach the returned root view itself.
   */
  public static ComehomerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComehomerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ComehomerFragmentBinding>inflateInternal(inflater, R.layout.comehomer_fragment, null, false, component);
  }

  /**
   * Wraps a view that already holds an inflated comehomer_fragment hierarchy, using the default
   * component.
   */
  public static ComehomerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComehomerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from comehomer_fragment, since that layout id
    // selects the binding class that is created.
    return (ComehomerFragmentBinding)bind(component, view, R.layout.comehomer_fragment);
  }
}

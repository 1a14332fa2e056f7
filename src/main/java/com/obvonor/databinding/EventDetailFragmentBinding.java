/*
 * Gives typed access to the views of the event_detail_fragment layout, plus two bindable values:
 * an optional tip colour and the Event being shown. Callers get an instance through the static
 * inflate or bind factories, and all of them pass R.layout.event_detail_fragment to
 * ViewDataBinding. The overloads without a component argument delegate to the component-taking
 * variants with DataBindingUtil.getDefaultComponent(), so each path ends in one ViewDataBinding
 * call. The constructor stores every view reference exactly once in a public final field. The two
 * setters are abstract and must be supplied by a concrete subclass, while the getters only read
 * the protected backing fields.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvonor.R;
import com.obvonor.model.Event;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Suppresses unused warnings, because callers usually touch only a few of the many exposed view
 * fields and factory overloads.
 */
@SuppressWarnings("unused")
public abstract class EventDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressIntercom;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressZone;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView allPartecipants;

  @NonNull
  public final TextView altCost;

  /**
   * Material AppBarLayout for the screen's top bar. It is exposed directly, so callers can attach
   * offset listeners or change its expanded state.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView attributesTip;

  @NonNull
  public final TextView available;

  @NonNull
  public final TextView availableCount;

  @NonNull
  public final TextView availableMan;

  @NonNull
  public final TextView availableManCount;

  @NonNull
  public final TextView availableWoman;

  @NonNull
  public final TextView availableWomanCount;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarAfter;

  @NonNull
  public final TextView average;

  @NonNull
  public final ImageView averageBall;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView badgeAfter;

  @NonNull
  public final TextView baseCost;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final MaterialCardView bottomCardView;

  @NonNull
  public final TextView bottomLink;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView contactDetails;

  @NonNull
  public final TextView cost;

  @NonNull
  public final ImageView dashSeparatorBottom;

  @NonNull
  public final ImageView dashSeparatorTop;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateBar;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView drinks;

  @NonNull
  public final ConstraintLayout eventDetailContainer;

  @NonNull
  public final ImageView followEvent;

  @NonNull
  public final ImageView followEventBar;

  @NonNull
  public final View followEventBarPadding;

  @NonNull
  public final TextView followOrganizer;

  @NonNull
  public final TextView followOrganizerAfter;

  @NonNull
  public final ImageView food;

  @NonNull
  public final ImageView ghostPerk;

  @NonNull
  public final ImageView home;

  @NonNull
  public final TextView hostDescription;

  @NonNull
  public final TextView lastReviews;

  /**
   * Lottie animation view shown while content loads. Callers start and stop it through the
   * LottieAnimationView API rather than through a bound variable.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ConstraintLayout loadingBg;

  @NonNull
  public final ImageView map;

  @NonNull
  public final LottieAnimationView mapOverlay;

  /**
   * MotionLayout reference that lets callers drive transitions or read progress on this part of
   * the layout.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView music;

  @NonNull
  public final View paddingview;

  @NonNull
  public final View partecipantsBackground;

  @NonNull
  public final TextView partecipantsLabel;

  @NonNull
  public final RecyclerView partecipantsRv;

  @NonNull
  public final TextView partecipantsText;

  @NonNull
  public final View participantsClick;

  @NonNull
  public final TextView perks;

  @NonNull
  public final TextView providerGuide;

  @NonNull
  public final ImageView providerLogo;

  @NonNull
  public final TextView pwd;

  @NonNull
  public final MaterialCardView pwdContainer;

  @NonNull
  public final ImageView pwdCopy;

  @NonNull
  public final TextView pwdLabel;

  @NonNull
  public final ConstraintLayout pwdLayout;

  @NonNull
  public final ImageView rating1;

  @NonNull
  public final ImageView rating1After;

  @NonNull
  public final ImageView rating2;

  @NonNull
  public final ImageView rating2After;

  @NonNull
  public final ImageView rating3;

  @NonNull
  public final ImageView rating3After;

  @NonNull
  public final ImageView rating4;

  @NonNull
  public final ImageView rating4After;

  @NonNull
  public final ImageView rating5;

  @NonNull
  public final ImageView rating5After;

  /**
   * Unlike the other fields, this holds a nested binding of type LayoutRatingsBinding rather than
   * a View, so its views are reached through that object's own fields.
   */
  @NonNull
  public final LayoutRatingsBinding ratings;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final RecyclerView rvUpcoming;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final ImageView smile;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView10After;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView time;

  @NonNull
  public final MaterialCardView timeContainer;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final View toOrganizer;

  @NonNull
  public final View toOrganizerAfter;

  @NonNull
  public final View top;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView until;

  @NonNull
  public final TextView upcomingLabel;

  @NonNull
  public final TextView zone;

  @Bindable
  protected Integer mTipColor;

  /**
   * Event currently bound to the layout. It is null until setEvent is called, and it is written
   * only by the subclass's setter.
   */
  @Bindable
  protected Event mEvent;

  /**
   * Parameters arrive in the same order as the field declarations and are copied one to one.
   * Callers must keep that order, because many parameters share the TextView or ImageView type and
   * a swap would still compile. _bindingComponent, _root and _localFieldCount are forwarded
   * unchanged to ViewDataBinding.
   */
  protected EventDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView addressIntercom, TextView addressLabel, TextView addressZone,
      TextView age, TextView allPartecipants, TextView altCost, AppBarLayout appBar,
      TextView attributesTip, TextView available, TextView availableCount, TextView availableMan,
      TextView availableManCount, TextView availableWoman, TextView availableWomanCount,
      ImageView avatar, ImageView avatarAfter, TextView average, ImageView averageBall,
      ImageView background, ImageView badge, ImageView badgeAfter, TextView baseCost,
      Button bottomButton, MaterialCardView bottomCardView, TextView bottomLink, TextView category,
      TextView contactDetails, TextView cost, ImageView dashSeparatorBottom,
      ImageView dashSeparatorTop, TextView date, TextView dateBar, TextView description,
      ImageView drinks, ConstraintLayout eventDetailContainer, ImageView followEvent,
      ImageView followEventBar, View followEventBarPadding, TextView followOrganizer,
      TextView followOrganizerAfter, ImageView food, ImageView ghostPerk, ImageView home,
      TextView hostDescription, TextView lastReviews, LottieAnimationView loading,
      ConstraintLayout loadingBg, ImageView map, LottieAnimationView mapOverlay,
      MotionLayout motionLayout, ImageView music, View paddingview, View partecipantsBackground,
      TextView partecipantsLabel, RecyclerView partecipantsRv, TextView partecipantsText,
      View participantsClick, TextView perks, TextView providerGuide, ImageView providerLogo,
      TextView pwd, MaterialCardView pwdContainer, ImageView pwdCopy, TextView pwdLabel,
      ConstraintLayout pwdLayout, ImageView rating1, ImageView rating1After, ImageView rating2,
      ImageView rating2After, ImageView rating3, ImageView rating3After, ImageView rating4,
      ImageView rating4After, ImageView rating5, ImageView rating5After,
      LayoutRatingsBinding ratings, TextView readAll, RecyclerView reviewList,
      RecyclerView rvLanguage, RecyclerView rvUpcoming, NestedScrollView scrollView,
      TextView shareButton, TextView shareText, TextView shareTitle, ImageView smile,
      TextView textView10, TextView textView10After, TextView textView12, TextView time,
      MaterialCardView timeContainer, TextView timeLabel, TextView title, View toOrganizer,
      View toOrganizerAfter, View top, TextView totalCount, TextView until, TextView upcomingLabel,
      TextView zone) {
    // Java requires the superclass constructor to run first, so ViewDataBinding knows the root
    // view and binding component before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressIntercom = addressIntercom;
    this.addressLabel = addressLabel;
    this.addressZone = addressZone;
    this.age = age;
    this.allPartecipants = allPartecipants;
    this.altCost = altCost;
    this.appBar = appBar;
    this.attributesTip = attributesTip;
    this.available = available;
    this.availableCount = availableCount;
    this.availableMan = availableMan;
    this.availableManCount = availableManCount;
    this.availableWoman = availableWoman;
    this.availableWomanCount = availableWomanCount;
    this.avatar = avatar;
    this.avatarAfter = avatarAfter;
    this.average = average;
    this.averageBall = averageBall;
    this.background = background;
    this.badge = badge;
    this.badgeAfter = badgeAfter;
    this.baseCost = baseCost;
    this.bottomButton = bottomButton;
    this.bottomCardView = bottomCardView;
    this.bottomLink = bottomLink;
    this.category = category;
    this.contactDetails = contactDetails;
    this.cost = cost;
    this.dashSeparatorBottom = dashSeparatorBottom;
    this.dashSeparatorTop = dashSeparatorTop;
    this.date = date;
    this.dateBar = dateBar;
    this.description = description;
    this.drinks = drinks;
    this.eventDetailContainer = eventDetailContainer;
    this.followEvent = followEvent;
    this.followEventBar = followEventBar;
    this.followEventBarPadding = followEventBarPadding;
    this.followOrganizer = followOrganizer;
    this.followOrganizerAfter = followOrganizerAfter;
    this.food = food;
    this.ghostPerk = ghostPerk;
    this.home = home;
    this.hostDescription = hostDescription;
    this.lastReviews = lastReviews;
    this.loading = loading;
    this.loadingBg = loadingBg;
    this.map = map;
    this.mapOverlay = mapOverlay;
    this.motionLayout = motionLayout;
    this.music = music;
    this.paddingview = paddingview;
    this.partecipantsBackground = partecipantsBackground;
    this.partecipantsLabel = partecipantsLabel;
    this.partecipantsRv = partecipantsRv;
    this.partecipantsText = partecipantsText;
    this.participantsClick = participantsClick;
    this.perks = perks;
    this.providerGuide = providerGuide;
    this.providerLogo = providerLogo;
    this.pwd = pwd;
    this.pwdContainer = pwdContainer;
    this.pwdCopy = pwdCopy;
    this.pwdLabel = pwdLabel;
    this.pwdLayout = pwdLayout;
    this.rating1 = rating1;
    this.rating1After = rating1After;
    this.rating2 = rating2;
    this.rating2After = rating2After;
    this.rating3 = rating3;
    this.rating3After = rating3After;
    this.rating4 = rating4;
    this.rating4After = rating4After;
    this.rating5 = rating5;
    this.rating5After = rating5After;
    // Stores the nested ratings binding just like a view, so it is final and fixed for the
    // lifetime of this binding.
    this.ratings = ratings;
    this.readAll = readAll;
    this.reviewList = reviewList;
    this.rvLanguage = rvLanguage;
    this.rvUpcoming = rvUpcoming;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.shareText = shareText;
    this.shareTitle = shareTitle;
    this.smile = smile;
    this.textView10 = textView10;
    this.textView10After = textView10After;
    this.textView12 = textView12;
    this.time = time;
    this.timeContainer = timeContainer;
    this.timeLabel = timeLabel;
    this.title = title;
    this.toOrganizer = toOrganizer;
    this.toOrganizerAfter = toOrganizerAfter;
    this.top = top;
    this.totalCount = totalCount;
    this.until = until;
    this.upcomingLabel = upcomingLabel;
    this.zone = zone;
  }

  /**
   * Abstract, so the concrete binding decides how a new colour updates mTipColor and the views.
   * Null is accepted and may clear the colour.
   */
  public abstract void setTipColor(@Nullable Integer tipColor);

  /**
   * Returns whatever was last stored, or null if no colour has been set yet.
   */
  @Nullable
  public Integer getTipColor() {
    return mTipColor;
  }

  /**
   * Abstract setter for the bound Event; null is allowed by the annotation.
   */
  public abstract void setEvent(@Nullable Event event);

  /**
   * Returns the last Event stored, or null before the first setEvent call.
   */
  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  /**
   * Convenience overload that inflates the layout with the process-wide default binding component.
   */
  @NonNull
  public static EventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload below, so inflation has a single code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static EventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.event_detail_fragment and returns its binding, typed
    // through the explicit generic argument. When attachToRoot is true and root is non-null, the
    // inflated view is added to root. Otherwise root only supplies layout parameters, and the view
    // stays detached.
    return ViewDataBinding.<EventDetailFragmentBinding>inflateInternal(inflater, R.layout.event_detail_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for callers that will attach the view themselves, such as a
   * fragment returning getRoot() from onCreateView.
   */
  @NonNull
  public static EventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and continues in the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link DataBindingComponent}.
   */
  @Deprecated
  @NonNull
  public static EventDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means LayoutInflater cannot resolve the XML
    // root's layout_ attributes against a parent. The caller's eventual container determines the
    // final layout params.
    return ViewDataBinding.<EventDetailFragmentBinding>inflateInternal(inflater, R.layout.event_detail_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from event_detail_fragment instead of inflating a new one. The
   * view passed in should be that layout's root.
   */
  public static EventDetailFragmentBinding bind(@NonNull View view) {
    // Uses the default binding component, so it behaves the same as the deprecated overload given
    // getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link DataBindingComponent}.
   */
  @Deprecated
  public static EventDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up the binding for this layout id and returns it as
    // ViewDataBinding, so the cast narrows it to this type for callers.
    return (EventDetailFragmentBinding)bind(component, view, R.layout.event_detail_fragment);
  }
}

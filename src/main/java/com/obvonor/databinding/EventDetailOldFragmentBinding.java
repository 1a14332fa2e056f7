/*
 * Holds typed references to the views of the event_detail_old_fragment layout plus two bindable
 * variables, the event detail view model and the event, and offers static factories that either
 * inflate that layout or bind an already inflated view. Every factory ends in a ViewDataBinding
 * helper given the layout id, which builds the concrete subclass and passes the views to the
 * protected constructor. Callers get a binding from inflate or bind first, then hand data in
 * through setEvent and setEventDetailViewModel, which the subclass implements to store the value
 * and schedule a rebind; the getters read back whatever was last stored.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obvonor.R;
import com.obvonor.model.Event;
import com.obvonor.ui.home.home.event.EventDetailViewModel;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailAddress;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailAppointmentTime;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailBuyForFriend;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailChecklist;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailCoHosts;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailCost;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailDateAndLocationRecap;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailDescription;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailInvitedFriends;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailLanguages;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailLocationUnlocked;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailOnlineRoom;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailSeeFollowers;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailShare;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailTags;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailTicketsRecap;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailTitleAgeCategory;
import com.obvonor.ui.home.profile.reviews.ReviewsStatsView;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.ChatFloatingButton;
import com.obvonor.widgets.LikeView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract so that the variable setters, and with them the binding logic, live in a subclass; this
 * class only fixes the field set and the way instances are created.
 */
public abstract class EventDetailOldFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EventDetailAddress address;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MotionLayout appbarMotionLayout;

  @NonNull
  public final EventDetailAppointmentTime appointmentTime;

  @NonNull
  public final TextView attributesTip;

  @NonNull
  public final LikeView backButton;

  @NonNull
  public final ImageView background;

  /**
   * Its loading state is the only value on this view that the subclass's bindings write, taken
   * from the view model's secondary loading flow.
   */
  @NonNull
  public final LoadingButton bottomButton;

  /**
   * The subclass sets this card's visibility from the event's status on each rebind where the
   * event changed.
   */
  @NonNull
  public final MaterialCardView bottomCardView;

  @NonNull
  public final UnderlinedTextView bottomLink;

  @NonNull
  public final EventDetailBuyForFriend buyForFriend;

  @NonNull
  public final EventDetailChecklist checklist;

  @NonNull
  public final EventDetailCoHosts coHosts;

  /**
   * Fields typed FragmentContainerView are host slots for child fragments; this class only keeps
   * the reference and never adds fragments itself.
   */
  @NonNull
  public final FragmentContainerView coHostsReviews;

  @NonNull
  public final FragmentContainerView cohostRequest;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EventDetailCost cost;

  @NonNull
  public final FragmentContainerView crew;

  @NonNull
  public final FragmentContainerView crew2;

  @NonNull
  public final TextView dateBar;

  @NonNull
  public final EventDetailDateAndLocationRecap dateLocationRecap;

  @NonNull
  public final EventDetailDescription description;

  @NonNull
  public final ConstraintLayout fabFrame;

  @NonNull
  public final ChatFloatingButton fabLayout;

  @NonNull
  public final FragmentContainerView friendsParticipants;

  @NonNull
  public final FragmentContainerView host;

  @NonNull
  public final FragmentContainerView hostExtended;

  @NonNull
  public final FragmentContainerView hostReviews;

  @NonNull
  public final EventDetailInvitedFriends invitedFriends;

  @NonNull
  public final EventDetailLanguages languages;

  @NonNull
  public final LikeView likeView;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ConstraintLayout loadingBg;

  @NonNull
  public final EventDetailLocationUnlocked locationUnlocked;

  @NonNull
  public final FragmentContainerView newLayout;

  @NonNull
  public final EventDetailOnlineRoom onlineRoom;

  @NonNull
  public final FragmentContainerView participants;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final ReviewsStatsView reviewsStats;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EventDetailSeeFollowers seeFollowers;

  @NonNull
  public final EventDetailShare share;

  @NonNull
  public final LikeView shareView;

  @NonNull
  public final EventDetailTags tags;

  @NonNull
  public final EventDetailTicketsRecap tickets;

  @NonNull
  public final TextView ticketsStartCountdown;

  @NonNull
  public final EventDetailTitleAgeCategory titleAgeCategory;

  @NonNull
  public final FragmentContainerView upcomingFragment;

  /**
   * Stored by the subclass's setEventDetailViewModel; null until one is set or after null is
   * passed.
   */
  @Bindable
  protected EventDetailViewModel mEventDetailViewModel;

  /**
   * Stored by the subclass's setEvent; null until an event is set, and the subclass's binding code
   * treats a null event as status 0.
   */
  @Bindable
  protected Event mEvent;

  /**
   * Each view parameter is stored unchanged in the field of the same name, so the order here must
   * match the order in which a subclass passes its looked-up views; a swap between two parameters
   * of the same type would still compile yet put a view in the wrong field. _localFieldCount is
   * the number of observable values the subclass tracks, which the base class needs when it sets
   * up its listeners.
   */
  protected EventDetailOldFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EventDetailAddress address, AppBarLayout appBar, MotionLayout appbarMotionLayout,
      EventDetailAppointmentTime appointmentTime, TextView attributesTip, LikeView backButton,
      ImageView background, LoadingButton bottomButton, MaterialCardView bottomCardView,
      UnderlinedTextView bottomLink, EventDetailBuyForFriend buyForFriend,
      EventDetailChecklist checklist, EventDetailCoHosts coHosts,
      FragmentContainerView coHostsReviews, FragmentContainerView cohostRequest,
      CoordinatorLayout coordinatorLayout, EventDetailCost cost, FragmentContainerView crew,
      FragmentContainerView crew2, TextView dateBar,
      EventDetailDateAndLocationRecap dateLocationRecap, EventDetailDescription description,
      ConstraintLayout fabFrame, ChatFloatingButton fabLayout,
      FragmentContainerView friendsParticipants, FragmentContainerView host,
      FragmentContainerView hostExtended, FragmentContainerView hostReviews,
      EventDetailInvitedFriends invitedFriends, EventDetailLanguages languages,
      LikeView likeView, LottieAnimationView loading, ConstraintLayout loadingBg,
      EventDetailLocationUnlocked locationUnlocked, FragmentContainerView newLayout,
      EventDetailOnlineRoom onlineRoom, FragmentContainerView participants,
      TextView reportButton, ReviewsStatsView reviewsStats, NestedScrollView scrollView,
      EventDetailSeeFollowers seeFollowers, EventDetailShare share, LikeView shareView,
      EventDetailTags tags, EventDetailTicketsRecap tickets, TextView ticketsStartCountdown,
      EventDetailTitleAgeCategory titleAgeCategory, FragmentContainerView upcomingFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.appBar = appBar;
    this.appbarMotionLayout = appbarMotionLayout;
    this.appointmentTime = appointmentTime;
    this.attributesTip = attributesTip;
    this.backButton = backButton;
    this.background = background;
    this.bottomButton = bottomButton;
    this.bottomCardView = bottomCardView;
    this.bottomLink = bottomLink;
    this.buyForFriend = buyForFriend;
    this.checklist = checklist;
    this.coHosts = coHosts;
    this.coHostsReviews = coHostsReviews;
    this.cohostRequest = cohostRequest;
    this.coordinatorLayout = coordinatorLayout;
    this.cost = cost;
    this.crew = crew;
    this.crew2 = crew2;
    this.dateBar = dateBar;
    this.dateLocationRecap = dateLocationRecap;
    this.description = description;
    this.fabFrame = fabFrame;
    this.fabLayout = fabLayout;
    this.friendsParticipants = friendsParticipants;
    this.host = host;
    this.hostExtended = hostExtended;
    this.hostReviews = hostReviews;
    this.invitedFriends = invitedFriends;
    this.languages = languages;
    this.likeView = likeView;
    this.loading = loading;
    this.loadingBg = loadingBg;
    this.locationUnlocked = locationUnlocked;
    this.newLayout = newLayout;
    this.onlineRoom = onlineRoom;
    this.participants = participants;
    this.reportButton = reportButton;
    this.reviewsStats = reviewsStats;
    this.scrollView = scrollView;
    this.seeFollowers = seeFollowers;
    this.share = share;
    this.shareView = shareView;
    this.tags = tags;
    this.tickets = tickets;
    this.ticketsStartCountdown = ticketsStartCountdown;
    this.titleAgeCategory = titleAgeCategory;
    this.upcomingFragment = upcomingFragment;
  }

  /**
   * Implemented by the subclass, which stores the model, marks its part of the bindings dirty and
   * requests a rebind; the views update on the next binding pass, not during this call.
   */
  public abstract void setEventDetailViewModel(@Nullable EventDetailViewModel eventDetailViewModel);

  @Nullable
  public EventDetailViewModel getEventDetailViewModel() {
    // Returns the stored reference as is; no rebind or lookup happens here.
    return mEventDetailViewModel;
  }

  /**
   * Same contract as the view model setter: store, mark dirty, request a rebind; passing null is
   * allowed and is read as status 0 by the subclass.
   */
  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  /**
   * Inflates without a parent and with the default component taken from DataBindingUtil, so the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static EventDetailOldFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static EventDetailOldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated and takes an explicit binding component; the three-argument overload routes
   * here, and this passes the event_detail_old_fragment layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static EventDetailOldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventDetailOldFragmentBinding>inflateInternal(inflater, R.layout.event_detail_old_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and attachToRoot false; the one-argument
   * overload routes here.
   */
  @NonNull
  @Deprecated
  public static EventDetailOldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventDetailOldFragmentBinding>inflateInternal(inflater, R.layout.event_detail_old_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static EventDetailOldFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind call looks the binding up for the given layout id and returns a ViewDataBinding,
   * which is narrowed to this type by the cast.
   */
  @NonNull
  @Deprecated
  public static EventDetailOldFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventDetailOldFragmentBinding)bind(component, view, R.layout.event_detail_old_fragment);
  }
}

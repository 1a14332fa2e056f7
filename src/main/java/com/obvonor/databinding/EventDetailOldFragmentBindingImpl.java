/*
 * Implements the event detail binding by turning its two variables and one observed flow into
 * writes on two views: the bottom button's loading state and the bottom card's visibility. Setting
 * a variable or receiving a change from the secondary loading StateFlow sets a bit in mDirtyFlags
 * and requests a rebind; executeBindings later takes and clears those bits and recomputes only the
 * outputs whose inputs are marked. The bits are 0x1 for the flow's value, 0x2 for the view model,
 * 0x4 for the event and 0x8 for a full refresh, and mDirtyFlags is read and written only inside
 * synchronized blocks on this instance.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.BR;
import com.obvonor.R;
import com.obvonor.model.Event;
import com.obvonor.ui.home.home.event.EventDetailViewModel;

public class EventDetailOldFragmentBindingImpl extends EventDetailOldFragmentBinding {

  /**
   * No included layouts, so this stays null and mapBindings has nothing to expand.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array, from 3 to 48; slots 0 to 2 are absent
   * because the root, the bottom card and the bottom button are located through the tags that the
   * constructor later clears with setTag(null).
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
   * full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView0;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.newLayout, 3);
    sViewsWithIds.put(R.id.coordinator_layout, 4);
    sViewsWithIds.put(R.id.app_bar, 5);
    sViewsWithIds.put(R.id.appbar_motion_layout, 6);
    sViewsWithIds.put(R.id.background, 7);
    sViewsWithIds.put(R.id.attributes_tip, 8);
    sViewsWithIds.put(R.id.scroll_view, 9);
    sViewsWithIds.put(R.id.location_unlocked, 10);
    sViewsWithIds.put(R.id.date_location_recap, 11);
    sViewsWithIds.put(R.id.title_age_category, 12);
    sViewsWithIds.put(R.id.languages, 13);
    sViewsWithIds.put(R.id.checklist, 14);
    sViewsWithIds.put(R.id.co_hosts, 15);
    sViewsWithIds.put(R.id.host, 16);
    sViewsWithIds.put(R.id.crew, 17);
    sViewsWithIds.put(R.id.tags, 18);
    sViewsWithIds.put(R.id.tickets, 19);
    sViewsWithIds.put(R.id.description, 20);
    sViewsWithIds.put(R.id.seeFollowers, 21);
    sViewsWithIds.put(R.id.participants, 22);
    sViewsWithIds.put(R.id.friends_participants, 23);
    sViewsWithIds.put(R.id.share, 24);
    sViewsWithIds.put(R.id.cost, 25);
    sViewsWithIds.put(R.id.invitedFriends, 26);
    sViewsWithIds.put(R.id.buyForFriend, 27);
    sViewsWithIds.put(R.id.crew2, 28);
    sViewsWithIds.put(R.id.host_extended, 29);
    sViewsWithIds.put(R.id.co_hosts_reviews, 30);
    sViewsWithIds.put(R.id.reviewsStats, 31);
    sViewsWithIds.put(R.id.host_reviews, 32);
    sViewsWithIds.put(R.id.address, 33);
    sViewsWithIds.put(R.id.online_room, 34);
    sViewsWithIds.put(R.id.appointment_time, 35);
    sViewsWithIds.put(R.id.upcoming_fragment, 36);
    sViewsWithIds.put(R.id.report_button, 37);
    sViewsWithIds.put(R.id.ticketsStartCountdown, 38);
    sViewsWithIds.put(R.id.bottom_link, 39);
    sViewsWithIds.put(R.id.fab_frame, 40);
    sViewsWithIds.put(R.id.fab_layout, 41);
    sViewsWithIds.put(R.id.loading_bg, 42);
    sViewsWithIds.put(R.id.loading, 43);
    sViewsWithIds.put(R.id.date_bar, 44);
    sViewsWithIds.put(R.id.shareView, 45);
    sViewsWithIds.put(R.id.likeView, 46);
    sViewsWithIds.put(R.id.backButton, 47);
    sViewsWithIds.put(R.id.cohost_request, 48);
  }

  public EventDetailOldFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and returns 49 entries, one per slot 0 to 48, which the
    // private constructor casts into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
  }

  private EventDetailOldFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observable, the secondary loading flow, registered under
    // local id 0 in executeBindings.
    super(bindingComponent, root, 1
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailAddress) bindings[33]
        , (com.google.android.material.appbar.AppBarLayout) bindings[5]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[6]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailAppointmentTime) bindings[35]
        , (android.widget.TextView) bindings[8]
        , (com.obvonor.widgets.LikeView) bindings[47]
        , (android.widget.ImageView) bindings[7]
        , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (com.obvonor.utils.UnderlinedTextView) bindings[39]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailBuyForFriend) bindings[27]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailChecklist) bindings[14]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailCoHosts) bindings[15]
        , (androidx.fragment.app.FragmentContainerView) bindings[30]
        , (androidx.fragment.app.FragmentContainerView) bindings[48]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailCost) bindings[25]
        , (androidx.fragment.app.FragmentContainerView) bindings[17]
        , (androidx.fragment.app.FragmentContainerView) bindings[28]
        , (android.widget.TextView) bindings[44]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailDateAndLocationRecap) bindings[11]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailDescription) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
        , (com.obvonor.widgets.ChatFloatingButton) bindings[41]
        , (androidx.fragment.app.FragmentContainerView) bindings[23]
        , (androidx.fragment.app.FragmentContainerView) bindings[16]
        , (androidx.fragment.app.FragmentContainerView) bindings[29]
        , (androidx.fragment.app.FragmentContainerView) bindings[32]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailInvitedFriends) bindings[26]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailLanguages) bindings[13]
        , (com.obvonor.widgets.LikeView) bindings[46]
        , (com.airbnb.lottie.LottieAnimationView) bindings[43]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailLocationUnlocked) bindings[10]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailOnlineRoom) bindings[34]
        , (androidx.fragment.app.FragmentContainerView) bindings[22]
        , (android.widget.TextView) bindings[37]
        , (com.obvonor.ui.home.profile.reviews.ReviewsStatsView) bindings[31]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailSeeFollowers) bindings[21]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailShare) bindings[24]
        , (com.obvonor.widgets.LikeView) bindings[45]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailTags) bindings[18]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailTicketsRecap) bindings[19]
        , (android.widget.TextView) bindings[38]
        , (com.obvonor.ui.home.home.event.detail.sections.EventDetailTitleAgeCategory) bindings[12]
        , (androidx.fragment.app.FragmentContainerView) bindings[36]
        );
    // Clearing the tags removes the markers mapBindings used to find these three views.
    this.bottomButton.setTag(null);
    this.bottomCardView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root to this binding so a later bind or DataBindingUtil.getBinding on the same
    // root can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 falls under both masks in executeBindings (0xb and 0xc), so
        // this one bit makes every output recompute and any earlier bits add nothing.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller this layout has no such variable.
    if (BR.eventDetailViewModel == variableId) {
      setEventDetailViewModel((com.obvonor.ui.home.home.event.EventDetailViewModel) variable);
    }
    else if (BR.event == variableId) {
      setEvent((com.obvonor.model.Event) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEventDetailViewModel(@Nullable EventDetailViewModel EventDetailViewModel) {
    this.mEventDetailViewModel = EventDetailViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // notifyPropertyChanged lets listeners on this binding's own @Bindable properties see the
    // change; requestRebind then schedules executeBindings.
    notifyPropertyChanged(BR.eventDetailViewModel);
    super.requestRebind();
  }

  @Override
  public void setEvent(@Nullable Event Event) {
    this.mEvent = Event;
    synchronized(this) {
      // 0x4 is the only bit in mask 0xc besides 0x8, so a new event recomputes just the card
      // visibility and leaves the button alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.event);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the only observed field; a change reported for any other id is ignored by
    // returning false.
    switch (localFieldId) {
      case 0 :
        return onChangeEventDetailViewModelSecondaryLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEventDetailViewModelSecondaryLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> EventDetailViewModelSecondaryLoading, int fieldId) {
    // Only a whole-object change, BR._all, marks bit 0x1; returning true lets the base class
    // request a rebind, and any other field id is dropped.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then zeroing under the lock means changes that arrive while this pass runs set
      // fresh bits and trigger another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean eventDetailViewModelSecondaryLoadingGetValue = null;
    com.obvonor.ui.home.home.event.EventDetailViewModel eventDetailViewModel = mEventDetailViewModel;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> eventDetailViewModelSecondaryLoading = null;
    com.obvonor.model.Event event = mEvent;
    int eventStatus = 0;

    // Mask 0xb is bits 0x1, 0x2 and 0x8: the button state is refreshed when the flow's value, the
    // view model or everything changed.
    if ((dirtyFlags & 0xbL) != 0) {



        if (eventDetailViewModel != null) {
          // read eventDetailViewModel.secondaryLoading
          eventDetailViewModelSecondaryLoading = eventDetailViewModel.getSecondaryLoading();
        }
        // Called even when the flow is null, so replacing or clearing the view model drops
        // observation of the previous model's flow and watches the new one under local id 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, eventDetailViewModelSecondaryLoading);


        // With no view model or no flow the value stays null, and null is what reaches the button.
        if (eventDetailViewModelSecondaryLoading != null) {
          // read eventDetailViewModel.secondaryLoading.getValue()
          eventDetailViewModelSecondaryLoadingGetValue = eventDetailViewModelSecondaryLoading.getValue();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {



        // A null event leaves status at 0, which is not 1, so the card ends up visible.
        if (event != null) {
          // read event.status
          eventStatus = event.getStatus();
        }


        // read event.status != 1
        boolean eventStatusNotOne = (eventStatus != 1);
      if((dirtyFlags & 0xcL) != 0) {
        if(eventStatusNotOne) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }


        // read event.status != 1 ? View.VISIBLE : View.GONE
        eventStatus = ((eventStatusNotOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // Uses the static LoadingButton.setLoading, passing the Boolean as is, which may be null.
      com.obvonor.widgets.loadingbutton.LoadingButton.setLoading(this.bottomButton, eventDetailViewModelSecondaryLoadingGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Here eventStatus already holds VISIBLE or GONE, not the event's status.
      this.bottomCardView.setVisibility(eventStatus);
    }
  }
}

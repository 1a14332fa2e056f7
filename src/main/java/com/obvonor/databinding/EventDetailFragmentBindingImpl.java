/*
 * Binds an Event and a tip color onto the event-detail screen's views. The constructor locates 101
 * views, hands them to the superclass, clears their binding tags and marks everything dirty. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose inputs
 * are flagged: the event-derived texts, badge, bottom card and stars for 0x2, the tip tint for
 * 0x1, and both for 0x4. Changes made inside an Event are not observed, so the event must be set
 * again to refresh the screen.
 */
package com.obvonor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvonor.R;
import com.obvonor.model.AgeRange;
import com.obvonor.model.EventOrganizer;
import com.obvonor.model.EventTickets;
import com.obvonor.model.OrganizerRating;
import com.obvonor.model.UserStatus;

public class EventDetailFragmentBindingImpl extends EventDetailFragmentBinding {

    /**
     * Null because no view here is bound through the include table; the ratings layout at slot 23
     * is wrapped separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view IDs to their slot in the bindings array. Slots 23 to 100 come from this
        // table, while slots 0 to 22 are views the layout marks with binding tags. The constructor
        // casts each slot to a fixed view type, so a slot changed here must be changed there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratings, 23);
        sViewsWithIds.put(R.id.app_bar, 24);
        sViewsWithIds.put(R.id.motionLayout, 25);
        sViewsWithIds.put(R.id.background, 26);
        sViewsWithIds.put(R.id.home, 27);
        sViewsWithIds.put(R.id.follow_event_bar, 28);
        sViewsWithIds.put(R.id.follow_event_bar_padding, 29);
        sViewsWithIds.put(R.id.date_bar, 30);
        sViewsWithIds.put(R.id.scroll_view, 31);
        sViewsWithIds.put(R.id.top, 32);
        sViewsWithIds.put(R.id.date, 33);
        sViewsWithIds.put(R.id.follow_event, 34);
        sViewsWithIds.put(R.id.zone, 35);
        sViewsWithIds.put(R.id.category, 36);
        sViewsWithIds.put(R.id.rv_language, 37);
        sViewsWithIds.put(R.id.avatar, 38);
        sViewsWithIds.put(R.id.to_organizer, 39);
        sViewsWithIds.put(R.id.follow_organizer, 40);
        sViewsWithIds.put(R.id.dash_separator_top, 41);
        sViewsWithIds.put(R.id.textView12, 42);
        sViewsWithIds.put(R.id.available, 43);
        sViewsWithIds.put(R.id.available_count, 44);
        sViewsWithIds.put(R.id.available_man, 45);
        sViewsWithIds.put(R.id.available_man_count, 46);
        sViewsWithIds.put(R.id.available_woman, 47);
        sViewsWithIds.put(R.id.available_woman_count, 48);
        sViewsWithIds.put(R.id.dash_separator_bottom, 49);
        sViewsWithIds.put(R.id.description, 50);
        sViewsWithIds.put(R.id.partecipants_background, 51);
        sViewsWithIds.put(R.id.all_partecipants, 52);
        sViewsWithIds.put(R.id.partecipants_label, 53);
        sViewsWithIds.put(R.id.partecipants_rv, 54);
        sViewsWithIds.put(R.id.partecipants_text, 55);
        sViewsWithIds.put(R.id.participants_click, 56);
        sViewsWithIds.put(R.id.share_title, 57);
        sViewsWithIds.put(R.id.share_button, 58);
        sViewsWithIds.put(R.id.share_text, 59);
        sViewsWithIds.put(R.id.perks, 60);
        sViewsWithIds.put(R.id.paddingview, 61);
        sViewsWithIds.put(R.id.food, 62);
        sViewsWithIds.put(R.id.drinks, 63);
        sViewsWithIds.put(R.id.music, 64);
        sViewsWithIds.put(R.id.smile, 65);
        sViewsWithIds.put(R.id.ghost_perk, 66);
        sViewsWithIds.put(R.id.cost, 67);
        sViewsWithIds.put(R.id.base_cost, 68);
        sViewsWithIds.put(R.id.alt_cost, 69);
        sViewsWithIds.put(R.id.until, 70);
        sViewsWithIds.put(R.id.avatar_after, 71);
        sViewsWithIds.put(R.id.to_organizer_after, 72);
        sViewsWithIds.put(R.id.follow_organizer_after, 73);
        sViewsWithIds.put(R.id.last_reviews, 74);
        sViewsWithIds.put(R.id.average, 75);
        sViewsWithIds.put(R.id.average_ball, 76);
        sViewsWithIds.put(R.id.read_all, 77);
        sViewsWithIds.put(R.id.review_list, 78);
        sViewsWithIds.put(R.id.rv_upcoming, 79);
        sViewsWithIds.put(R.id.address_label, 80);
        sViewsWithIds.put(R.id.address_zone, 81);
        sViewsWithIds.put(R.id.address, 82);
        sViewsWithIds.put(R.id.address_intercom, 83);
        sViewsWithIds.put(R.id.contact_details, 84);
        sViewsWithIds.put(R.id.provider_guide, 85);
        sViewsWithIds.put(R.id.provider_logo, 86);
        sViewsWithIds.put(R.id.pwd_container, 87);
        sViewsWithIds.put(R.id.pwd_layout, 88);
        sViewsWithIds.put(R.id.pwd_label, 89);
        sViewsWithIds.put(R.id.pwd_copy, 90);
        sViewsWithIds.put(R.id.pwd, 91);
        sViewsWithIds.put(R.id.map, 92);
        sViewsWithIds.put(R.id.map_overlay, 93);
        sViewsWithIds.put(R.id.time_container, 94);
        sViewsWithIds.put(R.id.time_label, 95);
        sViewsWithIds.put(R.id.time, 96);
        sViewsWithIds.put(R.id.bottom_link, 97);
        sViewsWithIds.put(R.id.bottom_button, 98);
        sViewsWithIds.put(R.id.loading_bg, 99);
        sViewsWithIds.put(R.id.loading, 100);
    }
    /**
     * Root CoordinatorLayout from slot 0, held so its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a 101-slot array (indexes 0 to 100)
     * from the tag markers and sViewsWithIds, then the private constructor takes over.
     */
    public EventDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 101, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching superclass field, in the superclass's parameter
     * order. The 0 passed as the third argument registers no observable local fields, which agrees
     * with onFieldChange always returning false. Slot 23 becomes a LayoutRatingsBinding only when
     * that view was found; otherwise the field is null.
     */
    private EventDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[69]
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.TextView) bindings[75]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[68]
            , (android.widget.Button) bindings[98]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[67]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[73]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[74]
            , (com.airbnb.lottie.LottieAnimationView) bindings[100]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[99]
            , (android.widget.ImageView) bindings[92]
            , (com.airbnb.lottie.LottieAnimationView) bindings[93]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[25]
            , (android.widget.ImageView) bindings[64]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.view.View) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[85]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.TextView) bindings[91]
            , (com.google.android.material.card.MaterialCardView) bindings[87]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.TextView) bindings[89]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , bindings[23] != null ? LayoutRatingsBinding.bind((android.view.View) bindings[23]) : null
            , (android.widget.TextView) bindings[77]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[79]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[96]
            , (com.google.android.material.card.MaterialCardView) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[35]
            );
        // Clears the binding markers on each view in slots 0 to 22, the views the layout located
        // by tag rather than by ID.
        this.age.setTag(null);
        this.attributesTip.setTag(null);
        this.badge.setTag(null);
        this.badgeAfter.setTag(null);
        this.bottomCardView.setTag(null);
        this.eventDetailContainer.setTag(null);
        this.hostDescription.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rating1.setTag(null);
        this.rating1After.setTag(null);
        this.rating2.setTag(null);
        this.rating2After.setTag(null);
        this.rating3.setTag(null);
        this.rating3After.setTag(null);
        this.rating4.setTag(null);
        this.rating4After.setTag(null);
        this.rating5.setTag(null);
        this.rating5After.setTag(null);
        this.textView10.setTag(null);
        this.textView10After.setTag(null);
        this.title.setTag(null);
        this.totalCount.setTag(null);
        this.upcomingLabel.setTag(null);
        // Links the root view back to this binding before the first bind is scheduled.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, which passes both the 0x6
        // and the 0x5 checks in executeBindings, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because both masks in
                // executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; the views are written later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, the invalidate-all bit included, counts as pending; the lock is the same
        // one the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable IDs noted below. Any other ID leaves both values untouched
        // and returns false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 37: tipColor
        if (37 == variableId) {
            setTipColor((java.lang.Integer) variable);
        }
        // 12: event
        else if (12 == variableId) {
            setEvent((com.obvonor.model.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipColor(@Nullable java.lang.Integer TipColor) {
        // The value is stored before the bit is set, so a bind that sees 0x1 already reads the new
        // color.
        this.mTipColor = TipColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of ID 37 and queues a rebind; only the attributesTip tint depends on
        // this bit.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.obvonor.model.Event Event) {
        // Setting the event marks 0x2, which refreshes every event-derived view together even when
        // only one field of the Event differs.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing inside an Event triggers a rebind on its
        // own; after changing one, callers must pass it to setEvent again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock, so a setter called while this pass
        // runs sets fresh bits that cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read after the lock is released; every null input further down falls
        // back to the defaults declared here.
        java.lang.Integer tipColor = mTipColor;
        com.obvonor.model.Event event = mEvent;
        int badgeVisibility = 0;
        int bottomCardViewVisibility = 0;
        java.lang.String eventTitle = null;
        java.lang.String eventOrganizerDescription = null;
        java.lang.String eventOrganizerDisplayName = null;
        java.lang.String eventTicketTotalText = null;
        java.lang.String eventAgeString = null;
        java.lang.String upcomingEventLabel = null;
        Drawable rating1Drawable = null;
        Drawable rating1AfterDrawable = null;
        Drawable rating2Drawable = null;
        Drawable rating2AfterDrawable = null;
        Drawable rating3Drawable = null;
        Drawable rating3AfterDrawable = null;
        Drawable rating4Drawable = null;
        Drawable rating4AfterDrawable = null;
        Drawable rating5Drawable = null;
        Drawable rating5AfterDrawable = null;

        // 0x6 means the event changed or everything was invalidated. With a null event every
        // nested read is skipped: ages and ticket total stay 0, title, name and description stay
        // null, status 0 is not 1 so the bottom card stays visible, and the rating average unboxes
        // to 0 so every star is off.
        if ((dirtyFlags & 0x6L) != 0) {
            EventTickets eventTickets = null;
            AgeRange eventAges = null;
            EventOrganizer eventOrganizer = null;
            int eventStatus = 0;
            int eventTicketTotal = 0;
            int eventAgesMax = 0;
            int eventAgesMin = 0;
            UserStatus eventOrganizerStatus = null;
            OrganizerRating eventOrganizerRating = null;
            boolean eventOrganizerStatusSuperhost = false;

            if (event != null) {
                // read event.tickets
                eventTickets = event.getTickets();
                // read event.ages
                eventAges = event.getAges();
                // read event.organizer
                eventOrganizer = event.getOrganizer();
                // read event.status
                eventStatus = event.getStatus();
                // read event.title
                eventTitle = event.getTitle();
            }

            // A null tickets object leaves the total at 0, which the concatenation below turns
            // into the text "0"; a total of 12 becomes "12".
            if (eventTickets != null) {
                // read event.tickets.total
                eventTicketTotal = eventTickets.getTotal();
            }
            // Without an age range both ends stay 0, and the age label is still formatted, with 0
            // and 0.
            if (eventAges != null) {
                // read event.ages.max
                eventAgesMax = eventAges.getMax();
                // read event.ages.min
                eventAgesMin = eventAges.getMin();
            }
            // Without an organizer, the name, description, status and rating all stay null; the
            // null name is still passed as the upcoming label's format argument, the badge ends up
            // hidden and the stars off.
            if (eventOrganizer != null) {
                // read event.organizer.display_name
                eventOrganizerDisplayName = eventOrganizer.getDisplay_name();
                // read event.organizer.description
                eventOrganizerDescription = eventOrganizer.getDescription();
                // read event.organizer.status
                eventOrganizerStatus = eventOrganizer.getStatus();
                // read event.organizer.rating
                eventOrganizerRating = eventOrganizer.getRating();
            }

            // read event.status != 1
            boolean eventStatusNotOne = eventStatus != 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (eventStatusNotOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // read "" + event.tickets.total
            eventTicketTotalText = "" + eventTicketTotal;
            // Fills the age label with the minimum and then the maximum, for example 18 and 30
            // from an age range with those bounds.
            eventAgeString = java.lang.String.format(age.getResources().getString(R.string.home_window_labels_age_years, eventAgesMin, eventAgesMax));
            // the label already holds the organizer name, so it is not run through String.format again
            upcomingEventLabel = upcomingLabel.getResources().getString(R.string.event_window_labels_upcoming, eventOrganizerDisplayName);
            // the bottom card is hidden when event.status == 1
            bottomCardViewVisibility = eventStatusNotOne ? View.VISIBLE : View.GONE;

            // Only a non-null status whose superhost flag is true shows the badge; a missing
            // status counts as not superhost.
            if (eventOrganizerStatus != null) {
                // read event.organizer.status.superhost
                eventOrganizerStatusSuperhost = eventOrganizerStatus.getSuperhost();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (eventOrganizerStatusSuperhost) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read event.organizer.rating.average
            java.lang.Float eventOrganizerRatingAverage = eventOrganizerRating != null ? eventOrganizerRating.getAverage() : null;
            // Both badge copies get this value; GONE also removes the badge from layout so it
            // takes no space.
            badgeVisibility = eventOrganizerStatusSuperhost ? View.VISIBLE : View.GONE;

            // safeUnbox turns a null average into 0, so an organizer with no rating shows five
            // unlit stars.
            double average = ViewDataBinding.safeUnbox(eventOrganizerRatingAverage);
            // star n is lit when the average reaches n - 0.5
            boolean ratingAtLeast3 = average >= 2.5;
            boolean ratingAtLeast4 = average >= 3.5;
            boolean ratingAtLeast2 = average >= 1.5;
            boolean ratingAtLeast5 = average >= 4.5;
            // Worked case: an average of 3.4 passes the 0.5, 1.5 and 2.5 tests, so stars 1 to 3
            // are lit and stars 4 and 5 are off; 4.5 lights all five and 0.4 lights none.
            boolean ratingAtLeast1 = average >= 0.5;

            if ((dirtyFlags & 0x6L) != 0) {
                if (ratingAtLeast3) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ratingAtLeast4) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ratingAtLeast2) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ratingAtLeast5) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ratingAtLeast1) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                }
            }

            // Each star and its After copy get the same on or off drawable, each resolved against
            // that view's own context.
            rating3Drawable = AppCompatResources.getDrawable(rating3.getContext(), ratingAtLeast3 ? R.drawable.drawable_ratingbar : R.drawable.drawable_ratingbar_off);
            rating3AfterDrawable = AppCompatResources.getDrawable(rating3After.getContext(), ratingAtLeast3 ? R.drawable.drawable_ratingbar : R.drawable.drawable_ratingbar_off);
            rating4Drawable = AppCompatResources.getDrawable(rating4.getContext(), ratingAtLeast4 ? R.drawable.drawable_ratingbar : R.drawable.drawable_ratingbar_off);
            rating4AfterDrawable = AppCompatResources.getDrawable(rating4After.getContext(), ratingAtLeast4 ? R.drawable.drawable_ratingbar : R.drawable.drawable_ratingbar_off);
            rating2Drawable = AppCompatResources.getDrawable(rating2.getContext(), ratingAtLeast2 ? R.drawable.drawable_ratingbar : R.drawable.drawable_ratingbar_off);
            rating2AfterDrawable = AppCompatResources.getDrawable(rating2After.getContext(), ratingAtLeast2 ? R.drawable.drawable_ratingbar : R.drawable.drawable_ratingbar_off);
            rating5Drawable = AppCompatResources.getDrawable(rating5.getContext(), ratingAtLeast5 ? R.drawable.drawable_ratingbar : R.drawable.drawable_ratingbar_off);
            rating5AfterDrawable = AppCompatResources.getDrawable(rating5After.getContext(), ratingAtLeast5 ? R.drawable.drawable_ratingbar : R.drawable.drawable_ratingbar_off);
            rating1AfterDrawable = AppCompatResources.getDrawable(rating1After.getContext(), ratingAtLeast1 ? R.drawable.drawable_ratingbar : R.drawable.drawable_ratingbar_off);
            rating1Drawable = AppCompatResources.getDrawable(rating1.getContext(), ratingAtLeast1 ? R.drawable.drawable_ratingbar : R.drawable.drawable_ratingbar_off);
        }
        // Writes all event-derived views in one block under the same 0x6 check, so they change
        // together; values left null by a missing event are passed on as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.age, eventAgeString);
            this.badge.setVisibility(badgeVisibility);
            this.badgeAfter.setVisibility(badgeVisibility);
            this.bottomCardView.setVisibility(bottomCardViewVisibility);
            TextViewBindingAdapter.setText(this.hostDescription, eventOrganizerDescription);
            ImageViewBindingAdapter.setImageDrawable(this.rating1, rating1Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating1After, rating1AfterDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating2, rating2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating2After, rating2AfterDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating3, rating3Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating3After, rating3AfterDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating4, rating4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating4After, rating4AfterDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating5, rating5Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating5After, rating5AfterDrawable);
            // The organizer name goes into both organizer blocks, just as the stars and the badge
            // are mirrored onto their After views.
            TextViewBindingAdapter.setText(this.textView10, eventOrganizerDisplayName);
            TextViewBindingAdapter.setText(this.textView10After, eventOrganizerDisplayName);
            TextViewBindingAdapter.setText(this.title, eventTitle);
            TextViewBindingAdapter.setText(this.totalCount, eventTicketTotalText);
            TextViewBindingAdapter.setText(this.upcomingLabel, upcomingEventLabel);
        }
        // 0x5 means the tip color changed or everything was invalidated; a new event alone does
        // not retint the tip.
        if ((dirtyFlags & 0x5L) != 0) {
            // Below API level 21 the tint is skipped entirely and the tip keeps the background it
            // has in the layout.
            if(getBuildSdkInt() >= 21) {
                this.attributesTip.setBackgroundTintList(Converters.convertColorToColorStateList(tipColor));
            }
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call overwrites it with 0x4
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipColor
        flag 1 (0x2L): event
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

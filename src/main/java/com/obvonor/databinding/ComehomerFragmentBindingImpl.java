/*
 * Implements the fragment binding: it locates every view of comehomer_fragment in one mapping
 * pass, hands them to the superclass, and pushes Comehomer data into nine views. Changes are
 * tracked in mDirtyFlags: setUser and invalidateAll set bits under the instance lock and request a
 * rebind, and executeBindings later copies the bits, clears them, reads the user once and writes
 * texts, colours and backgrounds. The host flag picks each colour and the newText drawable, while
 * the kpis counters are turned into strings. Only the user variable is bindable; no observable
 * fields are watched.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class ComehomerFragmentBindingImpl extends ComehomerFragmentBinding {

    /**
     * No include table is passed to mapBindings; the ratings include is reached through its id in
     * sViewsWithIds and wrapped separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 47 of the bindings array; slots 0 to 10 hold the root and the
     * ten views that carry binding tags, which is why exactly those are cleared with setTag(null)
     * later.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratings, 11);
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(R.id.motion_layout, 13);
        sViewsWithIds.put(R.id.home, 14);
        sViewsWithIds.put(R.id.more, 15);
        sViewsWithIds.put(R.id.avatar, 16);
        sViewsWithIds.put(R.id.follow_organizer, 17);
        sViewsWithIds.put(R.id.nestedScrollView, 18);
        sViewsWithIds.put(R.id.top, 19);
        sViewsWithIds.put(R.id.chat, 20);
        sViewsWithIds.put(R.id.dash_separator_top, 21);
        sViewsWithIds.put(R.id.icon_location, 22);
        sViewsWithIds.put(R.id.location_label, 23);
        sViewsWithIds.put(R.id.flag0, 24);
        sViewsWithIds.put(R.id.border1, 25);
        sViewsWithIds.put(R.id.flag1, 26);
        sViewsWithIds.put(R.id.border2, 27);
        sViewsWithIds.put(R.id.flag2, 28);
        sViewsWithIds.put(R.id.more_lang, 29);
        sViewsWithIds.put(R.id.languages, 30);
        sViewsWithIds.put(R.id.labelBarrier, 31);
        sViewsWithIds.put(R.id.dash_separator_bottom, 32);
        sViewsWithIds.put(R.id.emoji_bg_1, 33);
        sViewsWithIds.put(R.id.emoji_people_met, 34);
        sViewsWithIds.put(R.id.people_label, 35);
        sViewsWithIds.put(R.id.emoji_bg_2, 36);
        sViewsWithIds.put(R.id.emoji_events, 37);
        sViewsWithIds.put(R.id.events_label, 38);
        sViewsWithIds.put(R.id.emoji_bg_3, 39);
        sViewsWithIds.put(R.id.emoji_followers, 40);
        sViewsWithIds.put(R.id.followers_label, 41);
        sViewsWithIds.put(R.id.label_incoming, 42);
        sViewsWithIds.put(R.id.rv_incoming, 43);
        sViewsWithIds.put(R.id.avatar_zoom, 44);
        sViewsWithIds.put(R.id.avatar_expanded, 45);
        sViewsWithIds.put(R.id.loading_bg, 46);
        sViewsWithIds.put(R.id.loading, 47);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root hierarchy once and fills an array of 48 slots, indices 0 to 47;
     * an id absent from the layout leaves its slot null.
     */
    public ComehomerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its field expects and passed in the superclass's parameter
     * order; the 0 tells the superclass that no observable local fields are registered, matching
     * onFieldChange.
     */
    private ComehomerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 is the ratings include: it is wrapped with LayoutRatingsBinding.bind when
        // present and becomes null otherwise, which is why that field is nullable.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[30]
            , (com.airbnb.lottie.LottieAnimationView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , bindings[11] != null ? com.obvonor.databinding.LayoutRatingsBinding.bind((android.view.View) bindings[11]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[19]
            );
        // The tags on these views served only to let mapBindings locate them, so they are cleared
        // once the references are stored.
        this.background.setTag(null);
        this.constraintLayout.setTag(null);
        this.description.setTag(null);
        this.events.setTag(null);
        this.followers.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.newResonLabel.setTag(null);
        this.newText.setTag(null);
        this.peopleMet.setTag(null);
        this.status.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll replaces that
        // with 0x2 and schedules the first executeBindings, so the views are filled even before
        // setUser, using the null-user defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone suffices because executeBindings tests the mask 0x3, so an
                // invalidate recomputes everything just as a user change does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setUser or invalidateAll until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 38 is the same id setUser reports to notifyPropertyChanged, so a generic set with it
        // routes to setUser; a value that is not a Comehomer makes the cast throw
        // ClassCastException, and any other id returns false with nothing changed.
        if (38 == variableId) {
            setUser((com.obvonor.model.Comehomer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.obvonor.model.Comehomer User) {
        // The field is written outside the lock and the bit is ORed in, so repeated calls before
        // executeBindings runs leave one pending update that reads whichever user was set last.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for id 38 before the rebind is requested.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observed field ever reports a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setUser arriving during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when user is null: description stays null, isHost stays false, and
        // the colour zeros are replaced below.
        java.lang.String userDescription = null;
        boolean userIsHost = false;
        com.obvonor.model.Comehomer user = mUser;
        int colorName = 0;
        java.lang.String javaLangStringValueOfKpisFollowers = null;
        int colorStatus = 0;
        java.lang.String userKpisPeople = null;
        int colorStatusLabel = 0;
        int colorBackground = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesDrawableObvoNorTextViewNewTextAndroidNewTextContext = null;
        int colorNewText = 0;
        java.lang.String javaLangStringValueOfKpisEvents = null;

        // Mask 0x3 covers the user bit and the invalidate bit; either one recomputes every value
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.description
                    userDescription = user.getDescription();
                    // read user.isHost()
                    userIsHost = user.isHost();
                }


                // Records in the local copy which side of isHost() each dependent value takes,
                // following the flag mapping at the end of the class.
                if((dirtyFlags & 0x3L) != 0) {
                    if(userIsHost) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
            // counts stay 0 when there are no kpis
            int userKpisEvents = 0;
            int userKpisPeople_ = 0;
            int userKpisFollowers = 0;
            if (user != null) {
                // read user.kpis
                com.obvonor.model.ComehomerKpis userKpis = user.getKpis();


                // Example: kpis with events 12, people 3 and followers 0 become the texts "12",
                // "3" and "0"; a null user gives "0" for all three.
                if (userKpis != null) {
                    // read user.kpis.events
                    userKpisEvents = userKpis.getEvents();
                    // read user.kpis.people
                    userKpisPeople_ = userKpis.getPeople();
                    // read user.kpis.followers
                    userKpisFollowers = userKpis.getFollowers();
                }
            }


            // read String.valueOf(user.kpis.events)
            javaLangStringValueOfKpisEvents = java.lang.String.valueOf(userKpisEvents);
            // read String.valueOf(user.kpis.people)
            userKpisPeople = java.lang.String.valueOf(userKpisPeople_);
            // read String.valueOf(user.kpis.followers)
            javaLangStringValueOfKpisFollowers = java.lang.String.valueOf(userKpisFollowers);


                // Each colour is resolved against the view it will be applied to; a host gets
                // white name and status text on a primary background, any other user, including a
                // null one, gets text_bold on language_toogle_background.
                if((dirtyFlags & 0x3L) != 0) {
                    // read user.isHost() ? @color/white : @color/text_bold
                    colorStatus = userIsHost ? getColorFromResource(status, R.color.white) : getColorFromResource(status, R.color.text_bold);
                    // read user.isHost() ? @color/white : @color/grey35
                    colorStatusLabel = userIsHost ? getColorFromResource(newResonLabel, R.color.white) : getColorFromResource(newResonLabel, R.color.grey35);
                    // read user.isHost() ? @color/primary_dark : @color/new_user
                    colorNewText = userIsHost ? getColorFromResource(newText, R.color.primary_dark) : getColorFromResource(newText, R.color.new_user);
                    // read user.isHost() ? @color/primary : @color/language_toogle_background
                    colorBackground = userIsHost ? getColorFromResource(background, R.color.primary) : getColorFromResource(background, R.color.language_toogle_background);
                    // read user.isHost() ? @color/white : @color/text_bold
                    colorName = userIsHost ? getColorFromResource(name, R.color.white) : getColorFromResource(name, R.color.text_bold);
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(user.isHost() ? @drawable/new_ghost_view_host : @drawable/new_ghost_view)
                    androidxAppcompatContentResResourcesDrawableObvoNorTextViewNewTextAndroidNewTextContext = androidx.appcompat.content.res.AppCompatResources.getDrawable(newText.getContext(), userIsHost ? R.drawable.new_ghost_view_host : R.drawable.new_ghost_view);
                }
        }
        // Every write happens here, after all values are computed; the background colour is
        // converted to a drawable with Converters.convertColorToDrawable before being set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, userDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.events, javaLangStringValueOfKpisEvents);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followers, javaLangStringValueOfKpisFollowers);
            this.name.setTextColor(colorName);
            this.newResonLabel.setTextColor(colorStatusLabel);
            // newText gets both its background drawable and its text colour from the same isHost
            // test, so the two always match.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.newText, androidxAppcompatContentResResourcesDrawableObvoNorTextViewNewTextAndroidNewTextContext);
            this.newText.setTextColor(colorNewText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peopleMet, userKpisPeople);
            this.status.setTextColor(colorStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
        flags 2-13 (0x4L-0x2000L): branches of user.isHost()
    flag mapping end*/
}

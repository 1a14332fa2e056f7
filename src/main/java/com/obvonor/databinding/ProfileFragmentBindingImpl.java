/*
 * Binds a Profile to the profile screen. The constructor resolves the inflated hierarchy into an
 * array of views by slot, hands most of them to the superclass, keeps the root CoordinatorLayout
 * and one LinearLayout itself, then marks everything dirty. setUser, or setVariable with the user
 * ID, stores the profile, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock and writes the name, description, counters, colors, tints and
 * visibility onto the views. The profile's host flag picks one of two color schemes; the
 * dirty-flag word is the only state guarded by synchronizing on this.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obvonor.R;
import com.obvonor.model.Profile;
import com.obvonor.model.UserKpis;
import com.obvonor.ui.UtilsKt;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view ID to its slot in the bindings array given to the private
        // constructor, covering slots 15 to 36; mapBindings fills the lower slots, which hold the
        // root and the views that receive values, from the views it finds otherwise.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 15);
        sViewsWithIds.put(R.id.avatar, 16);
        sViewsWithIds.put(R.id.nestedScrollView, 17);
        sViewsWithIds.put(R.id.top, 18);
        sViewsWithIds.put(R.id.credits, 19);
        sViewsWithIds.put(R.id.textView13, 20);
        sViewsWithIds.put(R.id.reviewsStats, 21);
        sViewsWithIds.put(R.id.galleryTitle, 22);
        sViewsWithIds.put(R.id.galleryEditButton, 23);
        sViewsWithIds.put(R.id.galleryPreviewButton, 24);
        sViewsWithIds.put(R.id.gallery, 25);
        sViewsWithIds.put(R.id.recycler_profile, 26);
        sViewsWithIds.put(R.id.appVersion, 27);
        sViewsWithIds.put(R.id.load_bg, 28);
        sViewsWithIds.put(R.id.load_card, 29);
        sViewsWithIds.put(R.id.avatar_upload_text, 30);
        sViewsWithIds.put(R.id.new_avatar, 31);
        sViewsWithIds.put(R.id.progress_circle, 32);
        sViewsWithIds.put(R.id.progress_percent, 33);
        sViewsWithIds.put(R.id.cancel_upload, 34);
        sViewsWithIds.put(R.id.loading_bg, 35);
        sViewsWithIds.put(R.id.loading, 36);
    }
    /**
     * Root view in slot 0, held here because the superclass constructor does not take it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Slot 7; executeBindings sets its background to the profile background color.
     */
    @NonNull
    private final android.widget.LinearLayout linearLayout;

    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the size of the bindings array, slots 0 through 36, one more than the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked. The casts must follow the superclass
        // constructor's parameter order, since a slot passed in the wrong position gives a
        // ClassCastException or a wrong view in a field.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.obvonor.utils.UnderlinedTextView) bindings[23]
            , (com.obvonor.utils.UnderlinedTextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (com.obvonor.ui.CircleProgressBar) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.obvonor.ui.home.profile.reviews.ReviewsStatsView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            );
        // Clears the tags on every view that receives a value, including the two kept locally, so
        // no lookup marker remains on them after mapping.
        this.createdAtLabel.setTag(null);
        this.description.setTag(null);
        this.editButton.setTag(null);
        this.events.setTag(null);
        this.followersCount.setTag(null);
        this.followersLabel.setTag(null);
        this.followingCount.setTag(null);
        this.followingLabel.setTag(null);
        this.foreground.setTag(null);
        this.match.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[7];
        this.linearLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.shareButton.setTag(null);
        this.userMotionLayout.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // Schedules the first bind so the views show the current, initially null, user.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the user bit, so the 0x3 mask in
                // executeBindings catches either one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a requested bind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the user variable is known. Any other ID returns false and changes nothing, and a
        // non-Profile value fails at the cast.
        if (com.obvonor.BR.user == variableId) {
            setUser((com.obvonor.model.Profile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable Profile User) {
        // The field is written before the dirty bit is set, so the bind pass that the bit triggers
        // sees the new profile.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that user changed, then schedules
        // executeBindings.
        notifyPropertyChanged(com.obvonor.BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields there is nothing to observe, so changes inside a Profile reach
        // the views only through another setUser call.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a setUser arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Profile user = mUser;
        java.lang.String userName = null;
        java.lang.String userSurname = null;
        UserKpis userKpis = null;
        boolean userIsHost = false;
        java.lang.String userDescription = null;
        java.lang.String userNameAndSurname = null;
        java.lang.String userKpisMatchesText = null;
        java.lang.String userKpisEventsText = null;
        java.lang.String followersTextValue = null;
        java.lang.String followingTextValue = null;
        int userKpisMatches = 0;
        int userKpisEvents = 0;
        int userFollowers = 0;
        int userFollowed = 0;
        int userCreatedAtLabelTextColor = 0;
        int userShareButtonImageTint = 0;
        int userEditButtonImageTint = 0;
        int userNameLabelTextColor = 0;
        int userFollowersTextColor = 0;
        int userFollowedTextColor = 0;
        int followersLabelTextColor = 0;
        int followingLabelTextColor = 0;
        int profileHeaderBgColor = 0;
        int profileBgColor = 0;
        int foregroundVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user, all strings stay null, isHost stays false so the non-host colors
            // apply, and every counter stays 0.
            if (user != null) {
                // read user.name
                userName = user.getName();
                // read user.surname
                userSurname = user.getSurname();
                // read user.kpis
                userKpis = user.getKpis();
                // read user.isHost
                userIsHost = user.isHost();
                // read user.description
                userDescription = user.getDescription();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (userIsHost) {
                    dirtyFlags |= 0xaaaaa8L;
                }
                else {
                    dirtyFlags |= 0x555554L;
                }
            }

            // read (user.name + " ") + (user.surname)
            userNameAndSurname = userName + " " + userSurname;

            // Each color is resolved against the context of the view it will be applied to, with
            // the host value first and the non-host value second.
            userCreatedAtLabelTextColor = userIsHost ? getColorFromResource(createdAtLabel, R.color.white)
                    : getColorFromResource(createdAtLabel, R.color.grey35_dark_compatible);
            userShareButtonImageTint = userIsHost ? getColorFromResource(shareButton, R.color.white)
                    : getColorFromResource(shareButton, R.color.neutral_500);
            userFollowedTextColor = userIsHost ? getColorFromResource(followingCount, R.color.text_bold)
                    : getColorFromResource(followingCount, R.color.grey35_dark_compatible);
            profileHeaderBgColor = userIsHost ? getColorFromResource(userMotionLayout, R.color.primary)
                    : getColorFromResource(userMotionLayout, R.color.white_profile_header);
            userNameLabelTextColor = userIsHost ? getColorFromResource(nameLabel, R.color.white)
                    : getColorFromResource(nameLabel, R.color.text_bold);
            userFollowersTextColor = userIsHost ? getColorFromResource(followersCount, R.color.text_bold)
                    : getColorFromResource(followersCount, R.color.grey35_dark_compatible);
            // Here the ternary picks the resource ID instead of the color, with the same result as
            // the pattern above.
            followersLabelTextColor = getColorFromResource(followersLabel,
                    userIsHost ? R.color.text_bold : R.color.grey35_dark_compatible);
            profileBgColor = userIsHost ? getColorFromResource(linearLayout, R.color.grey3_background)
                    : getColorFromResource(linearLayout, R.color.white_profile_header);
            // read user.isHost ? View.VISIBLE : View.GONE
            foregroundVisibility = userIsHost ? View.VISIBLE : View.GONE;
            followingLabelTextColor = getColorFromResource(followingLabel,
                    userIsHost ? R.color.text_bold : R.color.grey35_dark_compatible);
            userEditButtonImageTint = getColorFromResource(editButton,
                    userIsHost ? R.color.white : R.color.neutral_500);

            // A null kpis object leaves all four counters at 0, shown as "0".
            if (userKpis != null) {
                // read user.kpis.matches
                userKpisMatches = userKpis.getMatches();
                // read user.kpis.events
                userKpisEvents = userKpis.getEvents();
                // read user.kpis.followers
                userFollowers = userKpis.getFollowers();
                // read user.kpis.followed
                userFollowed = userKpis.getFollowed();
            }

            // Counts are shown as plain decimal text, for example 12 followers becomes "12".
            userKpisMatchesText = String.valueOf(userKpisMatches);
            userKpisEventsText = String.valueOf(userKpisEvents);
            followersTextValue = String.valueOf(userFollowers);
            followingTextValue = String.valueOf(userFollowed);
        }
        // Views are written only when the user bit or the invalidate bit was set, and otherwise
        // stay untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.createdAtLabel.setTextColor(userCreatedAtLabelTextColor);
            TextViewBindingAdapter.setText(this.description, userDescription);
            UtilsKt.setImageTint(this.editButton, userEditButtonImageTint);
            TextViewBindingAdapter.setText(this.events, userKpisEventsText);
            TextViewBindingAdapter.setText(this.followersCount, followersTextValue);
            this.followersCount.setTextColor(userFollowersTextColor);
            this.followersLabel.setTextColor(followersLabelTextColor);
            TextViewBindingAdapter.setText(this.followingCount, followingTextValue);
            this.followingCount.setTextColor(userFollowedTextColor);
            this.followingLabel.setTextColor(followingLabelTextColor);
            this.foreground.setVisibility(foregroundVisibility);
            TextViewBindingAdapter.setText(this.match, userKpisMatchesText);
            // The background color is wrapped in a drawable, since setBackground takes a drawable
            // rather than a color int.
            ViewBindingAdapter.setBackground(this.linearLayout, Converters.convertColorToDrawable(profileBgColor));
            TextViewBindingAdapter.setText(this.nameLabel, userNameAndSurname);
            this.nameLabel.setTextColor(userNameLabelTextColor);
            UtilsKt.setImageTint(this.shareButton, userShareButtonImageTint);
            ViewBindingAdapter.setBackground(this.userMotionLayout, Converters.convertColorToDrawable(profileHeaderBgColor));
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x2 before
     * the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

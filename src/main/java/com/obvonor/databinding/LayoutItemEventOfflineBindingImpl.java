/*
 * Fills the offline event card from an EventDescriptor and an optional tip colour. Each setter
 * stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Bit 0x1 is the item, 0x2 the tip colour and 0x4 a full invalidation, so mask 0x5 guards
 * everything derived from the item and 0x6 guards the tip tint. From the item it reads the title,
 * age range, organizer name, rating and superhost status, then turns the rating into five star
 * drawables and the status into the badge's visibility.
 */
package com.obvonor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvonor.R;
import com.obvonor.model.AgeRange;
import com.obvonor.model.CompactEvent;
import com.obvonor.model.CompactOrganizer;
import com.obvonor.model.UserStatus;

public class LayoutItemEventOfflineBindingImpl extends LayoutItemEventOfflineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views found by id to their slots 11 to 18 in the bindings array; mapBindings
     * fills slots 0 to 10 without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_container, 11);
        sViewsWithIds.put(R.id.cover, 12);
        sViewsWithIds.put(R.id.gradient, 13);
        sViewsWithIds.put(R.id.avatar, 14);
        sViewsWithIds.put(R.id.date, 15);
        sViewsWithIds.put(R.id.language, 16);
        sViewsWithIds.put(R.id.category, 17);
        sViewsWithIds.put(R.id.follow_event, 18);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public LayoutItemEventOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 19 views into an array whose slot order the private constructor depends on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutItemEventOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the slots to the superclass in its parameter order. For example, eventCard comes
        // from slot 0 (the root card), title from slot 9 and age from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Resets the tag on each view taken from slots 0 to 10 once mapping is done.
        this.age.setTag(null);
        this.attributesTip.setTag(null);
        this.badge.setTag(null);
        this.eventCard.setTag(null);
        this.rating1.setTag(null);
        this.rating2.setTag(null);
        this.rating3.setTag(null);
        this.rating4.setTag(null);
        this.rating5.setTag(null);
        this.textView10.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view so a later bind on the same view can return it.
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x4 on its own satisfies both the 0x5 and 0x6 masks in
            // executeBindings, so every view is rebound.
            mDirtyFlags = 0x4L;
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
        // 17: item
        if (17 == variableId) {
            setItem((com.obvonor.model.EventDescriptor) variable);
        }
        // 37: tipColor
        else if (37 == variableId) {
            setTipColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set, so whenever executeBindings sees the bit it also
     * reads the new item.
     */
    public void setItem(@Nullable com.obvonor.model.EventDescriptor Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on id 17 before scheduling the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Sets only bit 0x2, so a colour change re-tints attributesTip without recomputing the
     * item-derived texts and stars.
     */
    public void setTipColor(@Nullable java.lang.Integer TipColor) {
        this.mTipColor = TipColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits in one locked step. A setter called during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.model.EventDescriptor item = mItem;
        float rating = 0f;
        java.lang.Integer tipColor = mTipColor;
        CompactEvent descriptor = null;
        AgeRange ageRange1 = null;
        CompactOrganizer organizer = null;
        UserStatus itemDescriptorOrganizerStatus = null;
        java.lang.String itemDescriptorTitle = null;
        java.lang.String itemDescriptorOrganizerDisplay_name = null;
        java.lang.String ageRange = null;
        java.lang.String ageRangeLabel = null;
        int agesMin = 0;
        int agesMax = 0;
        boolean superhost = false;
        int superhostViewGONEViewVISIBLE = 0;
        Drawable rating1Drawable = null;
        Drawable rating2Drawable = null;
        Drawable rating3Drawable = null;
        Drawable rating4Drawable = null;
        Drawable rating5Drawable = null;

        // Item-derived values are recomputed when the item changed or on full invalidation. Each
        // nested read is null-guarded, so a missing item, descriptor, ages or organizer leaves the
        // defaults: ages 0 to 0, rating 0, null texts and no superhost.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.descriptor
                    descriptor = item.getDescriptor();
                }

                if (descriptor != null) {
                    // read item.descriptor.title
                    itemDescriptorTitle = descriptor.getTitle();
                    // read item.descriptor.ages
                    ageRange1 = descriptor.getAges();
                    // read item.descriptor.organizer
                    organizer = descriptor.getOrganizer();
                }

                if (ageRange1 != null) {
                    // read item.descriptor.ages.max
                    agesMax = ageRange1.getMax();
                    // read item.descriptor.ages.min
                    agesMin = ageRange1.getMin();
                }

                if (organizer != null) {
                    // read item.descriptor.organizer.rating
                    rating = organizer.getRating();
                    // read item.descriptor.organizer.display_name
                    itemDescriptorOrganizerDisplay_name = organizer.getDisplay_name();
                    // read item.descriptor.organizer.status
                    itemDescriptorOrganizerStatus = organizer.getStatus();
                }

            // read age label with item.descriptor.ages.min and item.descriptor.ages.max
            ageRange = this.age.getResources().getString(R.string.home_window_labels_age_years, agesMin, agesMax);

            // each star is lit once the rating reaches its half point
            boolean rating1On = rating >= 0.5;
            // Example: a rating of 3.2 lights stars 1 to 3 (thresholds 0.5, 1.5 and 2.5) and
            // leaves 4 and 5 off. A rating of 4.5 lights all five, and a missing organizer gives
            // 0, so every star is off.
            boolean rating2On = rating >= 1.5;
            boolean rating3On = rating >= 2.5;
            boolean rating4On = rating >= 3.5;
            boolean rating5On = rating >= 4.5;

            if((dirtyFlags & 0x5L) != 0) {
                if(rating2On) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(rating3On) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(rating5On) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(rating1On) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(rating4On) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            // A null status leaves superhost false, which hides the badge.
            if (itemDescriptorOrganizerStatus != null) {
                // read item.descriptor.organizer.status.superhost
                superhost = itemDescriptorOrganizerStatus.getSuperhost();
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(superhost) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            ageRangeLabel = java.lang.String.format(ageRange);
            // Each star takes either the filled or the off rating drawable, loaded through its own
            // view's context.
            rating2Drawable = rating2On ? AppCompatResources.getDrawable(rating2.getContext(), R.drawable.drawable_ratingbar) : AppCompatResources.getDrawable(rating2.getContext(), R.drawable.drawable_ratingbar_off);
            rating3Drawable = rating3On ? AppCompatResources.getDrawable(rating3.getContext(), R.drawable.drawable_ratingbar) : AppCompatResources.getDrawable(rating3.getContext(), R.drawable.drawable_ratingbar_off);
            rating5Drawable = rating5On ? AppCompatResources.getDrawable(rating5.getContext(), R.drawable.drawable_ratingbar) : AppCompatResources.getDrawable(rating5.getContext(), R.drawable.drawable_ratingbar_off);
            rating1Drawable = rating1On ? AppCompatResources.getDrawable(rating1.getContext(), R.drawable.drawable_ratingbar) : AppCompatResources.getDrawable(rating1.getContext(), R.drawable.drawable_ratingbar_off);
            rating4Drawable = rating4On ? AppCompatResources.getDrawable(rating4.getContext(), R.drawable.drawable_ratingbar) : AppCompatResources.getDrawable(rating4.getContext(), R.drawable.drawable_ratingbar_off);
            // read item.descriptor.organizer.status.superhost ? View.VISIBLE : View.GONE
            superhostViewGONEViewVISIBLE = superhost ? View.VISIBLE : View.GONE;
        }
    // Writes the item-derived values only when bit 0x1 or 0x4 was set; a change to the tip colour
    // alone skips this block.
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.age, ageRangeLabel);
        // GONE rather than INVISIBLE, so the badge takes up no space when the organizer is not a
        // superhost.
        this.badge.setVisibility(superhostViewGONEViewVISIBLE);
        ImageViewBindingAdapter.setImageDrawable(this.rating1, rating1Drawable);
        ImageViewBindingAdapter.setImageDrawable(this.rating2, rating2Drawable);
        ImageViewBindingAdapter.setImageDrawable(this.rating3, rating3Drawable);
        ImageViewBindingAdapter.setImageDrawable(this.rating4, rating4Drawable);
        ImageViewBindingAdapter.setImageDrawable(this.rating5, rating5Drawable);
        // textView10 shows the organizer's display name.
        TextViewBindingAdapter.setText(this.textView10, itemDescriptorOrganizerDisplay_name);
        TextViewBindingAdapter.setText(this.title, itemDescriptorTitle);
    }
    // setBackgroundTintList exists only from API 21, so on older builds the tip colour is never
    // applied.
    if (((dirtyFlags & 0x6L) != 0) && (getBuildSdkInt()) >= (21)) {

        // A null tipColor clears the tint instead of being passed to the converter, which takes an
        // int and would fail when unboxing null.
        this.attributesTip.setBackgroundTintList(tipColor != null ? Converters.convertColorToColorStateList(tipColor) : null);
    }
}
}

/*
 * Binds a Comehomer model onto the ratings screen. The constructor caches views from the inflated
 * hierarchy, and setComehomer stores the model and sets a dirty bit. executeBindings later reads
 * the display name, the rating average and the status flag, then sets the name text, five star
 * images and one icon's visibility. The dirty bits are shared state guarded by synchronizing on
 * the binding: invalidateAll and setComehomer set them, requestRebind schedules the work, and
 * executeBindings takes and clears them in one locked step before it touches any view. A null
 * model, or null nested values, leave the name null, every star off and the icon gone.
 */
package com.obvonor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvonor.R;
import com.obvonor.model.Comehomer;
import com.obvonor.model.OrganizerRating;
import com.obvonor.model.UserStatus;

public class FragmentRatingsBindingImpl extends FragmentRatingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs that carry no binding expression to their slots in the bindings array.
        // Slots 0 to 7 hold the tagged views, so these take 8 to 13, and mapBindings is told the
        // array has 14 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratings, 8);
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.open_filter, 11);
        sViewsWithIds.put(R.id.avatar, 12);
        sViewsWithIds.put(R.id.review_list, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public FragmentRatingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills the 14-slot array by tag or ID. A
        // slot stays null when its view is absent, which is why slot 8 is checked before the
        // included layout is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are passed in the order the superclass constructor declares its view fields.
        // Slot 8 is wrapped in a LayoutRatingsBinding only when that view exists; otherwise the
        // field is null.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (bindings[8] != null) ? com.obvonor.databinding.LayoutRatingsBinding.bind((android.view.View) bindings[8]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views are located, because the tag values only let mapBindings
        // find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rating1.setTag(null);
        this.rating2.setTag(null);
        this.rating3.setTag(null);
        this.rating4.setTag(null);
        this.rating5.setTag(null);
        this.textView10.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind paints every view, even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x2 alone still passes the 0x3 test
                // in executeBindings, so every view is redrawn.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit survives, that is, between a set or invalidate call and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 7 is the only one accepted. Any other ID returns false, telling the caller
        // this binding does not hold that variable.
        if (7 == variableId) {
            setComehomer((com.obvonor.model.Comehomer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComehomer(@Nullable com.obvonor.model.Comehomer Comehomer) {
        this.mComehomer = Comehomer;
        synchronized(this) {
            // Bit 0x1 records a model change. The model reference is stored before the lock is
            // taken, and the views change only when the scheduled rebind runs executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change callbacks never cause a rebind here. Only
        // setComehomer or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setComehomer that arrives during
        // binding therefore sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String comehomerDisplay_name = null;
        java.lang.Float ratingAverage = null;
        // Read once into a local so the whole pass uses a single model, even if the field is
        // replaced meanwhile.
        Comehomer comehomer = mComehomer;
        OrganizerRating rating = null;
        UserStatus comehomerStatus = null;
        boolean comehomerStatusSuperhost = false;
        int comehomerStatusSuperhostViewVISIBLEViewGONE = 0;
        Drawable rating1Drawable = null;
        Drawable rating2Drawable = null;
        Drawable rating3Drawable = null;
        Drawable rating4Drawable = null;
        Drawable rating5Drawable = null;

        // Either bit, model change or full invalidation, recomputes every value; there is no
        // finer-grained update.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is null-checked, so a null model leaves the name, rating and status
                // at their null defaults.
                if (comehomer != null) {
                    // read comehomer.display_name
                    comehomerDisplay_name = comehomer.getDisplay_name();
                    // read comehomer.rating
                    rating = comehomer.getRating();
                    // read comehomer.status
                    comehomerStatus = comehomer.getStatus();
                }


                if (rating != null) {
                    // read comehomer.rating.average
                    ratingAverage = rating.getAverage();
                }
                if (comehomerStatus != null) {
                    // read comehomer.status.superhost
                    comehomerStatusSuperhost = comehomerStatus.getSuperhost();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(comehomerStatusSuperhost) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // a missing average counts as 0
                float ratingAverageValue = ViewDataBinding.safeUnbox(ratingAverage);
                // GONE rather than INVISIBLE, so the icon gives up its space when the status is
                // not superhost or is missing.
                comehomerStatusSuperhostViewVISIBLEViewGONE = comehomerStatusSuperhost ? View.VISIBLE : View.GONE;
                // each star is lit once the average reaches its half-point
                boolean rating3On = ratingAverageValue >= 2.5;
                boolean rating4On = ratingAverageValue >= 3.5;
                // Example: an average of 3.4 lights stars 1 to 3, since it is at least 0.5, 1.5
                // and 2.5, and leaves 4 and 5 off. An average of 4.5 or more lights all five.
                boolean rating1On = ratingAverageValue >= 0.5;
                boolean rating2On = ratingAverageValue >= 1.5;
                boolean rating5On = ratingAverageValue >= 4.5;
            if((dirtyFlags & 0x3L) != 0) {
                if(rating3On) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rating4On) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rating1On) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rating2On) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rating5On) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // Each star loads one of two drawables using its own view's context.
                // AppCompatResources also resolves vector drawables on older API levels.
                rating3Drawable = rating3On ? AppCompatResources.getDrawable(rating3.getContext(), R.drawable.drawable_ratingbar) : AppCompatResources.getDrawable(rating3.getContext(), R.drawable.drawable_ratingbar_off);
                rating4Drawable = rating4On ? AppCompatResources.getDrawable(rating4.getContext(), R.drawable.drawable_ratingbar) : AppCompatResources.getDrawable(rating4.getContext(), R.drawable.drawable_ratingbar_off);
                rating1Drawable = rating1On ? AppCompatResources.getDrawable(rating1.getContext(), R.drawable.drawable_ratingbar) : AppCompatResources.getDrawable(rating1.getContext(), R.drawable.drawable_ratingbar_off);
                rating2Drawable = rating2On ? AppCompatResources.getDrawable(rating2.getContext(), R.drawable.drawable_ratingbar) : AppCompatResources.getDrawable(rating2.getContext(), R.drawable.drawable_ratingbar_off);
                rating5Drawable = rating5On ? AppCompatResources.getDrawable(rating5.getContext(), R.drawable.drawable_ratingbar) : AppCompatResources.getDrawable(rating5.getContext(), R.drawable.drawable_ratingbar_off);
        }
        // Views are touched only here, after every value is computed. The same 0x3 test as above
        // means the computed locals are applied only when one of those bits was set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(comehomerStatusSuperhostViewVISIBLEViewGONE);
            ImageViewBindingAdapter.setImageDrawable(this.rating1, rating1Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating2, rating2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating3, rating3Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating4, rating4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.rating5, rating5Drawable);
            TextViewBindingAdapter.setText(this.textView10, comehomerDisplay_name);
        }
    }
    // 0x1L: comehomer changed, 0x2L: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

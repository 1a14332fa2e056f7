/*
 * Concrete binding for fragment_reviews_list. The public constructor maps the inflated tree into a
 * slot array, and the private one hands the nine named views to the parent and starts the
 * dirty-flag word. No observable field is registered and executeBindings writes nothing to the
 * views, so a rebind only clears the flags.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class FragmentReviewsListBindingImpl extends FragmentReviewsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array; slot 0 is the root ConstraintLayout,
        // so the ids use 1 to 9, the same indices the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.reviewsStats, 3);
        sViewsWithIds.put(R.id.filtersContainer, 4);
        sViewsWithIds.put(R.id.clearFilter, 5);
        sViewsWithIds.put(R.id.filtersRadioGroup, 6);
        sViewsWithIds.put(R.id.reviewsList, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.empty, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentReviewsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 10 entries, one per slot, which the private
        // constructor splits into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentReviewsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, in line with onFieldChange, which tracks none.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.RadioGroup) bindings[6]
            , (com.obvonor.widgets.LoadingView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.obvonor.ui.home.profile.reviews.ReviewsStatsView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's own tag is cleared, setRootTag stores this binding on root so that a
        // later bind call on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value, so hasPendingBindings reports true until
                // executeBindings sets the word back to 0.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the binding unchanged.
        if (com.obvonor.BR.comehomer == variableId) {
            setComehomer((com.obvonor.model.Comehomer) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setComehomer(@Nullable com.obvonor.model.Comehomer Comehomer) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind.
        this.mComehomer = Comehomer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll and hasPendingBindings, so the flag word is read
        // and written by one thread at a time.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the filters-bar item layout. The constructor walks the inflated hierarchy
 * once with mapBindings, then hands the chevron and filterName views to the abstract parent.
 * sViewsWithIds gives each id-bearing child a slot in the bindings array, and slot 0 holds the
 * root LinearLayout. No variables or expressions are bound, so one dirty flag only records whether
 * a rebind is pending, and executeBindings writes no view values.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class LayoutHomeFiltersBarItemBindingImpl extends LayoutHomeFiltersBarItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must stay below the count of 3 passed to mapBindings. Slot 1 receives
        // filterName and slot 2 receives chevron, which matches the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.filterName, 1);
        sViewsWithIds.put(R.id.chevron, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutHomeFiltersBarItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of length 3 from the hierarchy before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeFiltersBarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, so the library can find the existing
        // binding for that view later.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, which schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used. It replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

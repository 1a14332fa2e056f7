/*
 * Concrete footer binding. One mapBindings pass locates the root ConstraintLayout and its three
 * id-bearing children, which are then passed to the abstract parent by slot. Nothing is bound from
 * variables, so the class tracks a single dirty flag. Construction and invalidateAll set it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;

public class LayoutHomeFiltersBottomsheetFooterBindingImpl extends LayoutHomeFiltersBottomsheetFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 go to divider, reset and applyButton. The size of 4 passed to mapBindings
        // leaves slot 0 for the root.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.reset, 2);
        sViewsWithIds.put(R.id.applyButton, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutHomeFiltersBottomsheetFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating through this() lets the bindings array be computed before super is called.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHomeFiltersBottomsheetFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (View) bindings[1]
            , (UnderlinedTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mboundView0 is the root itself. Its plain tag is cleared, and setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, which schedules executeBindings once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work; there are no child bindings to consult.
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
            // Only clears the flag; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

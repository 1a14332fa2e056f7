/*
 * Concrete binding for the filter chip layout that pushes the label variable onto the chip's text.
 * setLabel stores the value, sets dirty bit 0x1, notifies observers and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and writes the text when
 * bit 0x1 (label changed) or bit 0x2 (full invalidation) is set.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

public class LayoutFilterBindingImpl extends LayoutFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the label changed and 0x2 means everything must be rebound; the constructor's
     * invalidateAll replaces this initial all-ones value.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public LayoutFilterBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects 1 view with no include or id tables, and the chip is read from
        // index 0 of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[0]
            );
        // Clears the chip's tag; setRootTag then stores this binding on the root view.
        this.filterChip.setTag(null);

        setRootTag(root);
        // Makes sure the first executeBindings writes the label even if setLabel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending label bit is dropped, but 0x2 on
                // its own already makes executeBindings write the text.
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
        // Any other id is rejected with false.
        if (com.obvonor.BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested.
        notifyPropertyChanged(com.obvonor.BR.label);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and clear happen under one lock, so a setLabel that runs after it re-marks
            // its bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;

        // Mask 0x3 covers a label change or a full invalidation; after only invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterChip, label);
        }
    }
}

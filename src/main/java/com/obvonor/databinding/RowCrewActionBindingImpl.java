/*
 * Holds data-binding view references for a row layout that declares no variables. The public
 * constructor has mapBindings collect the root and three id-matched views into a four-slot array.
 * The private constructor passes slots 1 to 3 to the superclass and keeps slot 0 as the root
 * frame. invalidateAll marks the binding dirty and requests a rebind, and executeBindings only
 * takes and clears the flags, since there are no expressions to apply.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class RowCrewActionBindingImpl extends RowCrewActionBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Maps each view id to its slot in the bindings array; slot 0 is the root, so row,
         * cell_image and cell_title land in slots 1, 2 and 3, which the constructor casts back by
         * index.
         */
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.row, 1);
        sViewsWithIds.put(R.id.cell_image, 2);
        sViewsWithIds.put(R.id.cell_title, 3);
        }
        // views
        @NonNull
    private final android.widget.FrameLayout rootFrame;

        /**
         * Starts with all bits set, so hasPendingBindings is true from construction until
         * executeBindings first clears it.
         */
        private long mDirtyFlags = -1L;

    public RowCrewActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
        private RowCrewActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so every id returns true and the value is ignored.
     */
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

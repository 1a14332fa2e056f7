/*
 * Maps the date-and-location layout into a five-slot array. Slot 0 is the root LinearLayout, and
 * slots 1 to 4 are the views with ids, which go to the parent's typed fields. Because there are no
 * expressions, the binding lifecycle reduces to one flag. The constructor and invalidateAll set
 * it, executeBindings clears it, and hasPendingBindings checks it. Each access holds the lock on
 * this object.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * The layout has no binding expressions. Its single dirty bit only tracks whether a pass is pending.
 */
public class LayoutEventDetailDateAndLocationRecapBindingImpl extends LayoutEventDetailDateAndLocationRecapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index here is the bindings[] slot that the private constructor casts. Slot 1 for
        // date becomes a TextView and slot 2 for lineIcon becomes an ImageView.
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.lineIcon, 2);
        sViewsWithIds.put(R.id.lineLabel, 3);
        sViewsWithIds.put(R.id.zone, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are on until invalidateAll leaves only bit 0. Either value makes hasPendingBindings
     * return true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutEventDetailDateAndLocationRecapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEventDetailDateAndLocationRecapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after the root's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}

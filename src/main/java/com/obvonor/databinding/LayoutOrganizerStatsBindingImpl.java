/*
 * Keeps the two text views of the stats layout in step with the stat variable. setStat and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. When the framework runs
 * executeBindings, it takes and clears the flags under the lock, then writes the count and label
 * into the text views. The flags are the only state shared between the setter's thread and the
 * binding pass, so every access to them is synchronized.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.BR;

/**
 * Binds the stat variable to the views tagged binding_N.
 */
public class LayoutOrganizerStatsBindingImpl extends LayoutOrganizerStatsBinding  {

    /**
     * Both are null: this layout has no included layouts and no views found by id, only views
     * tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Bit 0x1 marks stat as changed and bit 0x2 marks a full invalidation. Starting with all bits
     * set means any check made before the constructor's invalidateAll already sees pending work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutOrganizerStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the 3 tagged views into an array by binding
        // position: the root at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutOrganizerStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields the binding observes no objects, so onFieldChange never has work to
        // do.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags frees the tags for other uses; setRootTag then marks the root
        // so this binding can be found from it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 remains set. executeBindings still
                // redraws because its mask 0x3 includes 0x2.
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
        // Any other variable id returns false, which tells generic callers that this layout does
        // not declare that variable.
        if (BR.stat == variableId) {
            setStat((com.obvonor.model.OrganizerStats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStat(@Nullable com.obvonor.model.OrganizerStats stat) {
        this.mStat = stat;
        synchronized(this) {
            // Sets only the stat bit and keeps the other bits, so a pending full invalidation is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners, then schedules the rebind. The rebind is posted, so several setStat
        // calls before the next frame collapse into one pass.
        notifyPropertyChanged(BR.stat);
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
            // Copying and clearing in one locked step means a setStat that arrives during the
            // update sets fresh bits, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.model.OrganizerStats stat = mStat;
        if ((dirtyFlags & 0x3L) != 0) {
            // A count of 12 shows as "12" in the first view. A null stat clears both views by
            // passing null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stat != null ? String.valueOf(stat.getCount()) : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stat != null ? stat.getLabel() : null);
        }
    }
}

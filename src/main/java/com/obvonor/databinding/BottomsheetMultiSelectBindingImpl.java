/*
 * Concrete binding for the multi-select sheet that keeps the reset text in step with the filter.
 * setFilter stores the filter, marks it dirty, notifies observers and schedules a rebind.
 * executeBindings then copies and clears the flags and sets reset to filter.labels.reset. Reads
 * and writes of the dirty word synchronize on the binding.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class BottomsheetMultiSelectBindingImpl extends BottomsheetMultiSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from ids; slot 1, absent from this table, is filled by mapBindings for
        // reset, the one view whose text is bound, and slot 0 is the root.
        sViewsWithIds.put(R.id.curve_shape, 2);
        sViewsWithIds.put(R.id.rv_values, 3);
        sViewsWithIds.put(R.id.age_gender_progress, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomsheetMultiSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, reset, and the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomsheetMultiSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reset.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below, the full-rebind bit, so the next pass
                // refreshes reset even with no filter set.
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
        if (14 == variableId) {
            setFilter((com.obvonor.model.ListMulti) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.obvonor.model.ListMulti Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Flag 0 records that the filter changed; 14 is the property id that observers are
            // notified with.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default :
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs during the pass
            // sets a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.model.ListMulti filter = mFilter;
        java.lang.String filterLabelsReset = null;
        com.obvonor.model.Label filterLabels = null;

        // Mask 0x3 covers a changed filter and a full rebind; either one rereads the labels.
        if ((dirtyFlags & 0x3L) != 0) {



                if (filter != null) {
                    // read filter.labels
                    filterLabels = filter.getLabels();
                }


                // A null filter or null labels leaves filterLabelsReset null, so reset is given
                // null text.
                if (filterLabels != null) {
                    // read filter.labels.reset
                    filterLabelsReset = filterLabels.getReset();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reset, filterLabelsReset);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}

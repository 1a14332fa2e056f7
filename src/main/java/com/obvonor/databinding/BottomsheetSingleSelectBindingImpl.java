/*
 * Binds a ListSingle filter to the single-select bottom sheet. setFilter or setVariable stores the
 * model and sets a dirty bit, and requestRebind later runs executeBindings, which copies
 * filter.labels.reset into the reset TextView. mDirtyFlags is the shared state, read and cleared
 * under the object's lock so that a change made during a pass is kept for the next one. rv_values
 * is only located so the base class can hold it; no expression writes to it.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Binding for bottomsheet_single_select. Its one expression sets reset's text from
 * filter.labels.reset.
 */
public class BottomsheetSingleSelectBindingImpl extends BottomsheetSingleSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id rather than by binding tag; the value 2 is their slot
        // in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_values, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomsheetSingleSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root, 1 is reset and 2 is rv_values. That order must
        // match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomsheetSingleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reset.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the reset text even if no filter is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x2 on its own falls inside the 0x3 mask that
                // executeBindings tests, so it forces a full pass.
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
        // Only the filter variable is known; any other id returns false so callers can tell it was
        // not applied.
        if (com.obvonor.BR.filter == variableId) {
            setFilter((com.obvonor.model.ListSingle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.obvonor.model.ListSingle Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvonor.BR.filter);
        // The bit is set before the rebind request so the scheduled pass sees it; for example 0x1
        // & 0x3 = 0x1, which is non-zero, so the text is rewritten.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock; a setFilter during the pass
            // sets a fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.model.ListSingle filter = mFilter;
        java.lang.String filterLabelsReset = null;
        com.obvonor.model.Label filterLabels = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null filter or null labels leaves filterLabelsReset null, and that null is
                // still passed to setText.
                if (filter != null) {
                    // read filter.labels
                    filterLabels = filter.getLabels();
                }
                if (filterLabels != null) {
                    // read filter.labels.reset
                    filterLabelsReset = filterLabels.getReset();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reset, filterLabelsReset);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}

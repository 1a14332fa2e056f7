/*
 * Backs the multi-choice filter bottom sheet's data binding. A static table assigns the root, the
 * included footer layout and three id-tagged views to slots of one array, and the private
 * constructor hands those slots to the parent class. The layout has no variables or expressions of
 * its own, so the only state is a two-bit dirty mask plus the footer binding, which is registered
 * as local field 0. Footer changes arrive through onFieldChange and set bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings clears the mask and then runs the footer's own pending bindings.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomsheetHomeFilterMultiChoiceBindingImpl extends BottomsheetHomeFilterMultiChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has five slots: 0 is the root, 1 the footer include, and 2 to 4 the views
        // listed below. The include is declared under slot 0 because the footer sits directly
        // inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_filters_bottomsheet_footer"},
            new int[] {1},
            new int[] {com.obvonor.R.layout.layout_home_filters_bottomsheet_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvonor.R.id.closeButton, 2);
        sViewsWithIds.put(com.obvonor.R.id.title, 3);
        sViewsWithIds.put(com.obvonor.R.id.filterValues, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public BottomsheetHomeFilterMultiChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomsheetHomeFilterMultiChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the footer's observer slot. The slot indexes used here
        // must match the table above, or the casts fail.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.obvonor.databinding.LayoutHomeFiltersBottomsheetFooterBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.footer);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which also drops any pending footer bit. This does no
                // harm because the footer is invalidated on the next line anyway.
                mDirtyFlags = 0x2L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables exist, so every id is accepted and nothing is stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((com.obvonor.databinding.LayoutHomeFiltersBottomsheetFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(com.obvonor.databinding.LayoutHomeFiltersBottomsheetFooterBinding Footer, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): null
    flag mapping end*/
}

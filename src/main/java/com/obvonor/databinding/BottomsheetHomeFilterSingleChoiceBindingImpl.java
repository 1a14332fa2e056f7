/*
 * Implements the single-choice filter bottom sheet binding, whose layout holds a root
 * ConstraintLayout, an included footer and three views found by id. A static table tells
 * mapBindings which array slot each of them lands in, and the private constructor casts those
 * slots into the parent's fields. The class tracks a two-bit dirty mask and the footer as its one
 * observed field. There are no variables or expressions, so rebinding consists of clearing the
 * mask and running the footer's pending bindings.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomsheetHomeFilterSingleChoiceBindingImpl extends BottomsheetHomeFilterSingleChoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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

    public BottomsheetHomeFilterSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-element array using the two
        // tables. That array must exist before the fields can be set, which is why this
        // constructor chains to the private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomsheetHomeFilterSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.obvonor.databinding.LayoutHomeFiltersBottomsheetFooterBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Registers the footer as a child binding, so the footer's rebinds are driven from this
        // binding.
        setContainedBinding(this.footer);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this mask has any bit set or the footer reports pending work.
        // For example, after invalidateAll the mask is 0x2, so this returns true until
        // executeBindings runs.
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
                    // Any footer change reported as BR._all sets bit 0x1; a specific property id
                    // returns false and marks nothing.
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

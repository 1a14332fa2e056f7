/*
 * Implements the bottomsheet_home_filters binding on top of the abstract class, filling the close
 * button, filters list and footer from a four-slot array built by mapBindings. Slot 0 is the root
 * ConstraintLayout, slot 1 the footer include, and slots 2 and 3 the views registered by id in the
 * static block. The footer is the single observed field: its whole-object changes set dirty bit
 * 0x1, while invalidateAll sets bit 0x2. With no variables or expressions, executeBindings only
 * clears the mask and forwards to the footer.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottomsheetHomeFiltersBindingImpl extends BottomsheetHomeFiltersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size of 4 must cover the highest slot used below, which is 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_home_filters_bottomsheet_footer"},
            new int[] {1},
            new int[] {com.obvonor.R.layout.layout_home_filters_bottomsheet_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obvonor.R.id.close, 2);
        sViewsWithIds.put(com.obvonor.R.id.filters, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public BottomsheetHomeFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomsheetHomeFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indexes follow the tables: 2 is close, 3 is filters, 1 is the footer.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.obvonor.databinding.LayoutHomeFiltersBottomsheetFooterBinding) bindings[1]
            );
        setContainedBinding(this.footer);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts a first binding pass for the freshly mapped views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The footer is invalidated too so its views stay in step, since its bindings run only
        // when this binding executes.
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
        // Checked after this binding's own mask, so a clean parent still reports work queued in
        // the footer.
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
        // Only local field 0, the footer, exists; any other id is reported as unchanged.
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

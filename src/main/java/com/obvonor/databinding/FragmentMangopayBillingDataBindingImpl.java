/*
 * Keeps the save button's enabled state in step with the view model's canSave StateFlow. Pending
 * work is kept as bits in mDirtyFlags (0x1 canSave emitted, 0x2 new view model, 0x4 full
 * invalidation), always changed under the object's lock. setViewModel and the flow observer only
 * set bits and ask for a rebind; executeBindings later takes and clears the bits, re-registers the
 * flow, reads its value and pushes it to the button. The constructor ends with invalidateAll, so
 * the first pass runs even if no view model is ever set.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;

public class FragmentMangopayBillingDataBindingImpl extends FragmentMangopayBillingDataBinding  {

    /**
     * No included layouts. sViewsWithIds maps view ids to slots in the array from mapBindings; the
     * root (slot 0) and saveButton (slot 1) are not listed here, and their tags are cleared in the
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.embeddedFragment, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public FragmentMangopayBillingDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 saveButton, 2 appBar, 3 toolbar, 4 embeddedFragment, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMangopayBillingDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; slot 0 of that table is the canSave flow
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Forces an initial pass: with no view model, canSave reads as null, safeUnbox turns that
        // into false, and the button starts disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because every mask in
                // executeBindings (0x7) includes it.
                mDirtyFlags = 0x4L;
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
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (com.obvonor.BR.viewModel == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setViewModel((com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel ViewModel) {
        // The field is written before the flag is set, so the pass that follows reads the new view
        // model; notifyPropertyChanged tells listeners of the binding's own viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the canSave flow, is observed; any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSave((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanSave(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanSave, int fieldId) {
        // field id 0 stands for the whole value
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    // Returning true tells the base class the change affects the views, so it
                    // schedules executeBindings, which then sees bit 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during this pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCanSaveGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanSaveGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanSave = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canSave
                    viewModelCanSave = viewModel.getCanSave();
                }
                // Re-registers local field 0 on the current flow, replacing the previous one; with
                // a null view model the flow is null, so nothing stays observed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCanSave);


                if (viewModelCanSave != null) {
                    // read viewModel.canSave.getValue()
                    viewModelCanSaveGetValue = viewModelCanSave.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSave.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanSaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSaveGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.saveButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSaveGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.canSave
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Keeps the KYC screen in step with its view model: the save button's enabled state follows the
 * view model's canSave StateFlow, and three included single-document bindings are rebuilt in the
 * same pass. Changes set bits in mDirtyFlags under the instance lock and schedule a rebind.
 * executeBindings takes and clears those bits; when the view model or its flow is dirty, it
 * re-registers the flow observer and reads the current value, then it flushes the included
 * bindings. The constructor maps the layout once, wires the includes as contained bindings and
 * ends with invalidateAll, so the first pass runs with everything dirty.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvonor.R;
import com.obvonor.ui.mangopay.kyc.MangopayKycViewModel;

public class FragmentMangopayKycBindingImpl extends FragmentMangopayKycBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view at binding index 1 holds three includes of the single-document layout, placed
        // at binding indexes 3, 4 and 5 and passed on as document1 to document3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_mangopay_kyc_single_document", "layout_mangopay_kyc_single_document", "layout_mangopay_kyc_single_document"},
            new int[] {3, 4, 5},
            new int[] {R.layout.layout_mangopay_kyc_single_document,
                R.layout.layout_mangopay_kyc_single_document,
                R.layout.layout_mangopay_kyc_single_document});
        // These views are found by ID at binding indexes 6 to 9; index 0 (the root), 1 (the
        // include container) and 2 (saveButton) are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.selectContainer, 8);
        sViewsWithIds.put(R.id.guidelinesLink, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bits: 0x1 document3, 0x2 document1, 0x4 document2, 0x8 the canSave flow, 0x10 the view
     * model, 0x20 full invalidate.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMangopayKycBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMangopayKycBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching onFieldChange: ids 0 to 2 for the included bindings and 3
        // for the canSave flow.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.obvonor.databinding.LayoutMangopayKycSingleDocumentBinding) bindings[3]
            , (com.obvonor.databinding.LayoutMangopayKycSingleDocumentBinding) bindings[4]
            , (com.obvonor.databinding.LayoutMangopayKycSingleDocumentBinding) bindings[5]
            , (com.obvonor.utils.UnderlinedTextView) bindings[9]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Each included binding is attached to this one, so their rebinds run through this
        // binding's executeBindings.
        setContainedBinding(this.document1);
        setContainedBinding(this.document2);
        setContainedBinding(this.document3);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x20 lies inside the 0x38 mask, so the next pass
                // re-reads canSave and resets the button.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty flags and are invalidated separately.
        document1.invalidateAll();
        document2.invalidateAll();
        document3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts too, since this binding's pass executes
        // them.
        if (document1.hasPendingBindings()) {
            return true;
        }
        if (document2.hasPendingBindings()) {
            return true;
        }
        if (document3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (com.obvonor.BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here; null clears the view model.
            setViewModel((MangopayKycViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MangopayKycViewModel ViewModel) {
        // Sets bit 0x10 and notifies property observers; requestRebind defers the pass, so several
        // sets before it runs collapse into one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings get the same owner so their lifecycle-aware observers follow the same
        // lifecycle as this binding.
        document1.setLifecycleOwner(lifecycleOwner);
        document2.setLifecycleOwner(lifecycleOwner);
        document3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the source as registered: 0 document3, 1 document1, 2 document2, 3
        // the canSave flow; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDocument3((com.obvonor.databinding.LayoutMangopayKycSingleDocumentBinding) object, fieldId);
            case 1 :
                return onChangeDocument1((com.obvonor.databinding.LayoutMangopayKycSingleDocumentBinding) object, fieldId);
            case 2 :
                return onChangeDocument2((com.obvonor.databinding.LayoutMangopayKycSingleDocumentBinding) object, fieldId);
            case 3 :
                return onChangeViewModelCanSave((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDocument3(com.obvonor.databinding.LayoutMangopayKycSingleDocumentBinding Document3, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1; a single-property change returns
        // false and marks nothing.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDocument1(com.obvonor.databinding.LayoutMangopayKycSingleDocumentBinding Document1, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDocument2(com.obvonor.databinding.LayoutMangopayKycSingleDocumentBinding Document2, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSave(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanSave, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    // 0x8 lies inside the 0x38 mask, so each new canSave value re-runs the button
                    // update.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanSaveGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanSave = null;
        java.lang.Boolean viewModelCanSaveValue = null;
        com.obvonor.ui.mangopay.kyc.MangopayKycViewModel viewModel = mViewModel;

        // Mask 0x38 covers canSave (0x8), a new view model (0x10) and invalidation (0x20); changes
        // to the included bindings alone (0x1 to 0x4) skip this block.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCanSave()
                    viewModelCanSave = viewModel.getCanSave();
                }
                // Moves the observer for local field 3 to the current flow, dropping any observer
                // on a previous flow; with no view model the flow is null and the observer is just
                // removed.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCanSave);


                if (viewModelCanSave != null) {
                    // read viewModel.getCanSave().getValue()
                    viewModelCanSaveValue = viewModelCanSave.getValue();
                }

            // safeUnbox maps null to false, so a missing view model or a missing value disables
            // the button, while a flow holding true gives setEnabled(true).
            viewModelCanSaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSaveValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.saveButton.setEnabled(viewModelCanSaveGetValue);
        }
        // Included bindings are handed their pass after this binding's own view is updated, on
        // every call.
        executeBindingsOn(document1);
        executeBindingsOn(document2);
        executeBindingsOn(document3);
    }
}

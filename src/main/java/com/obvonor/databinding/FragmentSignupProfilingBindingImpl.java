/*
 * Binds the signup profiling layout to a SignupProfilingViewModel, driving the continue button
 * from two of the model's StateFlows. The views come from one pass of mapBindings, and the
 * LoadingButton, fragment container, EditText and TextView are handed to the base class. All
 * change signals meet in the mDirtyFlags bitmask, which is guarded by synchronized(this).
 * setViewModel, invalidateAll and the flow callbacks in onFieldChange each set a bit and ask for a
 * rebind. executeBindings then takes and clears the bits, re-registers whichever flows those bits
 * touch, and writes canSave to the button's enabled state and loading to its loading state.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class FragmentSignupProfilingBindingImpl extends FragmentSignupProfilingBinding {

    /**
     * No included sub-layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slot in the bindings array: slots 2 to 4 are found by id. Slots 0
        // and 1 (root and continue button) are not listed, and the constructor clears their tags
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.where_label, 2);
        sViewsWithIds.put(R.id.location, 3);
        sViewsWithIds.put(R.id.eventPreferencesFragment, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignupProfilingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, which match the indexes cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSignupProfilingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: slot 0 is viewModel.loading and slot 1 is
        // viewModel.canSave, the same ids used by onFieldChange and updateStateFlowRegistration.
        super(bindingComponent, root, 2
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the bound views are cleared once mapping has found them.
        this.continueButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pushes both values to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. It replaces the all-ones initial value with only
                // flag 3 (0x8), which sits in both masks 0xd and 0xe, so both loading and canSave
                // are re-read.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, including the non-zero initial value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The only variable id this layout accepts is BR.viewModel.
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable is not part of this
        // layout.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.auth.location.SignupProfilingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 falls inside both masks 0xd and 0xe. Swapping the model therefore re-reads both
     * flows and moves both observers to the new model's flows. A null model leaves the button
     * disabled and passes a null loading value.
     */
    public void setViewModel(@Nullable com.obvonor.ui.auth.location.SignupProfilingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration in executeBindings.
        // Returning true signals that a flag was marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCanSave((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a BR._all notification marks the loading flag (0x1). Any other field id returns
        // false and changes nothing.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSave(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanSave, int fieldId) {
        // Same rule for canSave, whose flag is 0x2.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change arriving during this pass
        // sets fresh bits for a later pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCanSaveGetValue = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanSaveGetValue = false;
        com.obvonor.ui.auth.location.SignupProfilingViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanSave = null;

        // 0xf covers all four flags. When nothing is dirty, every read is skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is loading (0x1), viewModel (0x4) and invalidate-all (0x8). If only canSave
            // changed, dirtyFlags is 0x2 and 0x2 & 0xd is 0, so loading is neither re-read nor
            // re-registered.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // This is called even when viewModelLoading is null, so slot 0 always tracks
                // whatever the current model returns.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
            }
            // 0xe is canSave (0x2), viewModel (0x4) and invalidate-all (0x8). A loading-only
            // change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.canSave
                    viewModelCanSave = viewModel.getCanSave();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCanSave);

                // A null flow or null value stays null here, and the safeUnbox below turns it into
                // false, so the button is disabled when there is no model.
                if (viewModelCanSave != null) {
                    // read viewModel.canSave.getValue()
                    viewModelCanSaveGetValue = viewModelCanSave.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSave.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanSaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSaveGetValue);
            }
        }
        // This uses the same mask as the read above, so the enabled state is set only from a
        // freshly computed value.
        if ((dirtyFlags & 0xeL) != 0) {
            this.continueButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanSaveGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The loading value is passed as a possibly-null Boolean to LoadingButton's static
            // setLoading adapter.
            com.obvonor.widgets.loadingbutton.LoadingButton.setLoading(this.continueButton, viewModelLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.canSave
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

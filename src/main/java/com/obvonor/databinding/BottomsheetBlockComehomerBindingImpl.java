/*
 * Keeps the views of the block-comehomer bottom sheet in step with a BlockComehomerViewModel, in
 * both directions. The view model's six StateFlows are each registered under a local field id from
 * 0 to 5. A change arriving through onFieldChange sets one bit in mDirtyFlags, while setViewModel
 * and invalidateAll set the bits for a new view model and for a full pass. When the data binding
 * runtime runs executeBindings after requestRebind, the method snapshots and clears the bits and
 * pushes only the values whose bits are set onto the checkbox, confirm button, error text and
 * motivation field. Two InverseBindingListeners carry user edits of the checkbox and the
 * motivation text back into the view model's MutableStateFlows, and those writes come back round
 * as flow changes.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;

public class BottomsheetBlockComehomerBindingImpl extends BottomsheetBlockComehomerBinding {

    /**
     * Null because the layout has no included binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot it fills in the bindings array built by mapBindings:
        // description goes to slot 5, motivationContainer to slot 6 and cancel to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.motivationContainer, 6);
        sViewsWithIds.put(R.id.cancel, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Error text view taken from slot 3; executeBindings writes viewModel.textError into it.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private InverseBindingListener blockPurchasesandroidCheckedAttrChanged = new InverseBindingListener() {
        // Attached to the checkbox only when the full-pass flag 0x80 is processed. With no view
        // model, or with a null blockPurchases flow, the new checked state is dropped and nothing
        // in the view model changes.
        @Override
        public void onChange() {
            // Writes the checkbox state back to viewModel.blockPurchases
            boolean callbackArg_0 = blockPurchases.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obvonor.ui.comehomer_profile.block.BlockComehomerViewModel viewModel = mViewModel;
            // viewModel.blockPurchases
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelBlockPurchases = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBlockPurchases = viewModel.getBlockPurchases();
                // A new value notifies the registration under local field 4, which sets 0x10 and
                // schedules a rebind. MutableStateFlow ignores a value equal to its current one,
                // so the value written back to the checkbox does not start another round.
                if (viewModelBlockPurchases != null) {
                    // viewModel.blockPurchases.setValue(callbackArg_0)
                    viewModelBlockPurchases.setValue((java.lang.Boolean) ((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fed by a TextWatcher that executeBindings attaches to the motivation field on a full pass.
     * On each text change it stores the current text in viewModel.motivation, or drops it when the
     * view model or the flow is null.
     */
    private InverseBindingListener motivationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back to viewModel.motivation
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(motivation);
            // localize variables for thread safety
            // viewModel.motivation
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMotivation = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obvonor.ui.comehomer_profile.block.BlockComehomerViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The write below comes back through local field 2 and sets flag 0x4, so the next
                // pass puts the stored text into the field again; an equal string is ignored by
                // the flow and causes no emission.
                viewModelMotivation = viewModel.getMotivation();
                if (viewModelMotivation != null) {
                    // viewModel.motivation.setValue(callbackArg_0)
                    viewModelMotivation.setValue((java.lang.String) ((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Multi-use Dirty Flags
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills an 8-slot array, slots 0 to 7, which the
     * private constructor then hands out as typed views.
     */
    public BottomsheetBlockComehomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot positions must match the layout: blockPurchases is slot 1, motivation slot 2,
     * confirmButton slot 4, and the id-mapped views slots 5 to 7. The 6 passed to super is the
     * number of local field ids used by onFieldChange and updateStateFlowRegistration.
     */
    private BottomsheetBlockComehomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[6]
            );
        // Each bound view's tag is cleared once the view has been located, and setRootTag marks
        // the root so this binding can be found from it.
        this.blockPurchases.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.motivation.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which loads every value from the view model and attaches
        // both two-way listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so the initial -1 and any pending bits are replaced
                // by 0x80. Every mask tested in executeBindings contains 0x80, so each section
                // runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits set only by invalidateAll or setViewModel, means a pass
            // is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not handled by returning false.
        if (com.obvonor.BR.viewModel == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under
            // BR.viewModel.
            setViewModel((com.obvonor.ui.comehomer_profile.block.BlockComehomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.comehomer_profile.block.BlockComehomerViewModel ViewModel) {
        // Flag 0x40 is part of every section mask, so the next pass re-reads all six flows from
        // the new view model and moves each registration onto them. Passing null unregisters all
        // six and binds an unchecked, visible checkbox, a disabled button and null texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells observers of this binding that its viewModel property
        // changed, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateStateFlowRegistration in executeBindings: 0
        // loading, 1 blockPurchasesHidden, 2 motivation, 3 textError, 4 blockPurchases, 5
        // isButtonEnabled. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBlockPurchasesHidden((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMotivation((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTextError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBlockPurchases((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsButtonEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which leads the caller to request a
        // rebind; other field ids leave the flags unchanged. The five methods below follow the
        // same pattern, each with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBlockPurchasesHidden(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelBlockPurchasesHidden, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMotivation(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMotivation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTextError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelTextError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBlockPurchases(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelBlockPurchases, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A flow change or a setViewModel call that
        // arrives while this method runs therefore sets fresh bits for another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextErrorGetValue = null;
        java.lang.String viewModelMotivationGetValue = null;
        // Read once, so every section below works against the same view model.
        com.obvonor.ui.comehomer_profile.block.BlockComehomerViewModel viewModel = mViewModel;
        boolean viewModelIsButtonEnabledIsEnabled = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelBlockPurchasesHidden = null;
        java.lang.Boolean viewModelBlockPurchasesHiddenGetValue = null;
        boolean viewModelBlockPurchasesHiddenGetValue_1 = false;
        java.lang.Boolean viewModelLoadingIsLoadingGetValue = null;
        int viewModelBlockPurchasesHiddenGetValueViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelBlockPurchases = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelTextError = null;
        java.lang.Boolean viewModelBlockPurchasesBlockPurchasesGetValue = null;
        boolean viewModelBlockPurchasesBlockPurchasesGetValue_1 = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelIsButtonEnabledIsEnabledGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsButtonEnabled = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMotivation = null;

        // 0xff covers all eight flag bits; when none is set, no flow is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each section mask combines its own flow bit with 0x40 (new view model) and 0x80
            // (full pass); for loading, 0xc1 = 0x80 | 0x40 | 0x01. A change to blockPurchases
            // alone (0x10) therefore skips this section.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.loading
                viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Moves the listener for local field 0 onto the current flow, replacing any
                // listener on a previous view model's flow, or removes it when the flow is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingIsLoadingGetValue = viewModelLoading.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.blockPurchasesHidden
                    viewModelBlockPurchasesHidden = null;
                if (viewModel != null) {
                    // read viewModel.blockPurchasesHidden
                    viewModelBlockPurchasesHidden = viewModel.getBlockPurchasesHidden();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBlockPurchasesHidden);


                // A null flow or a null value unboxes to false, so the checkbox stays VISIBLE
                // unless blockPurchasesHidden holds true.
                if (viewModelBlockPurchasesHidden != null) {
                    // read viewModel.blockPurchasesHidden.getValue()
                    viewModelBlockPurchasesHiddenGetValue = viewModelBlockPurchasesHidden.getValue();
                }
                    // read safeUnbox(viewModel.blockPurchasesHidden.getValue())
                    viewModelBlockPurchasesHiddenGetValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBlockPurchasesHiddenGetValue);

                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelBlockPurchasesHiddenGetValue_1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read safeUnbox(viewModel.blockPurchasesHidden.getValue()) ? View.GONE : View.VISIBLE
                    viewModelBlockPurchasesHiddenGetValueViewGONEViewVISIBLE = ((viewModelBlockPurchasesHiddenGetValue_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.motivation
                    viewModelMotivation = null;
                if (viewModel != null) {
                    // read viewModel.motivation
                    viewModelMotivation = viewModel.getMotivation();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelMotivation);


                if (viewModelMotivation != null) {
                    // read viewModel.motivation.getValue()
                    viewModelMotivationGetValue = viewModelMotivation.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.textError
                    viewModelTextError = null;
                if (viewModel != null) {
                    // read viewModel.textError
                    viewModelTextError = viewModel.getTextError();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelTextError);


                if (viewModelTextError != null) {
                    // read viewModel.textError.getValue()
                    viewModelTextErrorGetValue = viewModelTextError.getValue();
                }
            }
            // A missing view model, a null flow or a null value binds the checkbox as unchecked.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.blockPurchases
                    viewModelBlockPurchases = null;
                if (viewModel != null) {
                    // read viewModel.blockPurchases
                    viewModelBlockPurchases = viewModel.getBlockPurchases();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelBlockPurchases);


                if (viewModelBlockPurchases != null) {
                    // read viewModel.blockPurchases.getValue()
                    viewModelBlockPurchasesBlockPurchasesGetValue = viewModelBlockPurchases.getValue();
                }
                    // read safeUnbox(viewModel.blockPurchases.getValue())
                    viewModelBlockPurchasesBlockPurchasesGetValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBlockPurchasesBlockPurchasesGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.isButtonEnabled
                    viewModelIsButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isButtonEnabled
                    viewModelIsButtonEnabled = viewModel.isButtonEnabled();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelIsButtonEnabled);


                // With no view model or flow, isButtonEnabled stays false and the confirm button
                // is disabled.
                if (viewModelIsButtonEnabled != null) {
                    // read viewModel.isButtonEnabled.getValue()
                    viewModelIsButtonEnabledIsEnabledGetValue = viewModelIsButtonEnabled.getValue();
                }
                    // read safeUnbox(viewModel.isButtonEnabled.getValue())
                    viewModelIsButtonEnabledIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsButtonEnabledIsEnabledGetValue);
            }
        }
        // Views are written only after all reads, each under the same mask as the section that
        // computed its value. A value still at its default is therefore written only when that
        // section actually ran.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.blockPurchases, viewModelBlockPurchasesBlockPurchasesGetValue_1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.blockPurchases.setVisibility(viewModelBlockPurchasesHiddenGetValueViewGONEViewVISIBLE);
        }
        // Runs only on a full pass, so the listeners are attached once per invalidateAll rather
        // than on every flow change. Passing null for the plain callbacks leaves the inverse
        // listeners as the only handlers.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.blockPurchases, (android.widget.CompoundButton.OnCheckedChangeListener)null, blockPurchasesandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.motivation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, motivationandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.confirmButton.setEnabled(viewModelIsButtonEnabledIsEnabled);
        }
        // The boxed value is passed as it is, so LoadingButton.setLoading can receive null when
        // there is no view model or flow.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.obvonor.widgets.loadingbutton.LoadingButton.setLoading(this.confirmButton, viewModelLoadingIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTextErrorGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.motivation, viewModelMotivationGetValue);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.blockPurchasesHidden
        flag 2 (0x4L): viewModel.motivation
        flag 3 (0x8L): viewModel.textError
        flag 4 (0x10L): viewModel.blockPurchases
        flag 5 (0x20L): viewModel.isButtonEnabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

/*
 * Connects ReportComehomerViewModel to the report sheet. Four StateFlows drive the confirm
 * button's enabled and loading state, an error TextView and the motivation field, and edits to the
 * field are written back to the motivation flow. setViewModel, invalidateAll and flow emissions
 * (through onFieldChange) only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, re-reads the affected flows, re-registers them at
 * local slots 0 to 3 and updates only the matching views. The two-way text watcher is installed on
 * passes that carry the full-invalidate bit 0x20.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvonor.R;
import com.obvonor.ui.comehomer_profile.report.ReportComehomerViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.textinput.ChTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class BottomsheetReportComehomerBindingImpl extends BottomsheetReportComehomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound expressions get fixed slots in the bindings array: 4 for the
        // input container and 5 for the cancel button. Slots 0 to 3 hold the tagged root, field,
        // error text and confirm button.
        sViewsWithIds.put(R.id.motivationContainer, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // Two-way binding: writes the edited text back to viewModel.motivation
    private InverseBindingListener motivationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change. It reads the text as a String and pushes it into the
            // motivation flow when both mViewModel and that flow exist; with either one missing,
            // the edit is not stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(motivation);
            MutableStateFlow<String> viewModelMotivation = null;
            boolean viewModelJavaLangObjectNull = false;
            ReportComehomerViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMotivation = viewModel.getMotivation();

                boolean viewModelMotivationJavaLangObjectNull = false;

                viewModelMotivationJavaLangObjectNull = (viewModelMotivation) != (null);
                if (viewModelMotivationJavaLangObjectNull) {

                    // The emission comes back through onFieldChange slot 3 as flag 0x8, which
                    // rebinds the field with the value it already shows.
                    viewModelMotivation.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows the flags to 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.textError
        flag 2 (0x4L): viewModel.isButtonEnabled
        flag 3 (0x8L): viewModel.motivation
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    public BottomsheetReportComehomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, indices 0 to 5, filled from tagged views and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomsheetReportComehomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[5]
            , (LoadingButton) bindings[3]
            , (TextInputEditText) bindings[1]
            , (ChTextInputLayout) bindings[4]
            );
        // Once the views are mapped, their binding tags are cleared; setRootTag then ties this
        // binding to the root view.
        this.confirmButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.motivation.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings fills every view and installs
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x20 alone falls inside every mask used in
                // executeBindings (0x31, 0x32, 0x34, 0x38, 0x3f), so it already covers the other
                // bits.
                mDirtyFlags = 0x20L;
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
        // Other ids return false, so callers know the variable is not part of this layout.
        if (com.obvonor.BR.viewModel == variableId) {
            // A variable of another type fails this cast with ClassCastException.
            setViewModel((ReportComehomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportComehomerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of each view mask, so a new model refreshes all four views and moves
            // the flow registrations. It does not reinstall the watcher, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of the bindable viewModel property about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration. The return value tells
        // the base class whether to rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTextError((StateFlow<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsButtonEnabled((StateFlow<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMotivation((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(StateFlow<Boolean> ViewModelLoading, int fieldId) {
        // Only the whole-object change id marks the view dirty, which is how a StateFlow emission
        // arrives; for example, when loading changes, bit 0x1 is set.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextError(StateFlow<String> ViewModelTextError, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonEnabled(StateFlow<Boolean> ViewModelIsButtonEnabled, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMotivation(MutableStateFlow<String> ViewModelMotivation, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being set raises fresh bits and another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelIsButtonEnabledGetValueJavaLangBooleanViewModelIsButtonEnabledGetValueBooleanFalse = false;
        String viewModelTextErrorGetValue = null;
        ReportComehomerViewModel viewModel = mViewModel;
        String viewModelMotivationGetValue = null;
        Boolean viewModelIsButtonEnabledGetValue = null;
        StateFlow<String> viewModelTextError = null;
        StateFlow<Boolean> viewModelLoading = null;
        StateFlow<Boolean> viewModelIsButtonEnabled = null;
        MutableStateFlow<String> viewModelMotivation = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is loading (0x1), viewModel (0x10) and full invalidate (0x20). For example,
            // after setViewModel, 0x10 & 0x31 is non-zero, so the loading flow is fetched again.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel != null ? viewModel.loading : null
                    viewModelLoading = ((viewModel != null) ? viewModel.getLoading() : null);

                    // Points slot 0 at the current loading flow so its later emissions reach
                    // onFieldChange case 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null ? viewModel.textError : null
                    viewModelTextError = ((viewModel != null) ? viewModel.getTextError() : null);

                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTextError);

                    if (viewModelTextError != null) {
                        // read viewModel.textError.getValue()
                        viewModelTextErrorGetValue = viewModelTextError.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null ? viewModel.isButtonEnabled : null
                    viewModelIsButtonEnabled = ((viewModel != null) ? viewModel.isButtonEnabled() : null);

                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsButtonEnabled);

                    if (viewModelIsButtonEnabled != null) {
                        // read viewModel.isButtonEnabled.getValue()
                        viewModelIsButtonEnabledGetValue = viewModelIsButtonEnabled.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isButtonEnabled.getValue())
                    viewModelIsButtonEnabledGetValueJavaLangBooleanViewModelIsButtonEnabledGetValueBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsButtonEnabledGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null ? viewModel.motivation : null
                    viewModelMotivation = ((viewModel != null) ? viewModel.getMotivation() : null);

                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelMotivation);

                    if (viewModelMotivation != null) {
                        // read viewModel.motivation.getValue()
                        viewModelMotivationGetValue = viewModelMotivation.getValue();
                    }
            }
            // Views are written only after all reads, each behind the same mask that guarded its
            // read.
            if ((dirtyFlags & 0x34L) != 0) {

                this.confirmButton.setEnabled(viewModelIsButtonEnabledGetValueJavaLangBooleanViewModelIsButtonEnabledGetValueBooleanFalse);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                // The boxed value is passed as read and may be null when the model or the flow is
                // missing.
                LoadingButton.setLoading(this.confirmButton, viewModelLoadingGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView2, viewModelTextErrorGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                TextViewBindingAdapter.setText(this.motivation, viewModelMotivationGetValue);
            }
        }
        // Only the 0x20 bit installs the watcher. Swapping models needs no new watcher, because
        // the listener reads mViewModel at the time of each edit.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the inverse listener is set; the before, on and after text callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.motivation, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, motivationandroidTextAttrChanged);
        }
    }
}

/*
 * Keeps the report-chat views in step with ReportChatViewModel through a 6-bit dirty mask. Setting
 * the model sets a bit and requests a rebind. So does any of the four observed sources reporting a
 * change: the validator's text and error LiveData, and the loading and form-valid StateFlows.
 * executeBindings then takes and clears the mask under the lock, re-registers the sources whose
 * bits are set, reads their current values and pushes them into the edit text, the text input
 * layout and the send button. The edit text is two-way: typed text flows back into the validator's
 * MutableLiveData through an inverse listener.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class FragmentReportChatBindingImpl extends FragmentReportChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts to bind.
        sIncludes = null;
        // Maps views that have ids but no bound expressions to slots 4 to 7 of the bindings array;
        // slots 0 to 3 are found through tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.view_title, 6);
        sViewsWithIds.put(R.id.screenshot, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the edit text's text changes and writes it to
        // viewModel.messageValidator.validatorValue; if the model, the validator or the LiveData
        // is null it stops without storing anything.
        @Override
        public void onChange() {
            // Inverse of viewModel.messageValidator.validatorValue
            //         is viewModel.messageValidator.validatorValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEditText);
            // viewModel
            com.obvonor.ui.home.chat.report.ReportChatViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.messageValidator.validatorValue
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageValidatorValidatorValue = null;
            // viewModel.messageValidator
            com.obvonor.utils.TextValidator viewModelMessageValidator = null;
            // viewModel.messageValidator != null
            boolean viewModelMessageValidatorJavaLangObjectNull = false;
            // viewModel.messageValidator.validatorValue != null
            boolean viewModelMessageValidatorValidatorValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessageValidator = viewModel.getMessageValidator();

                viewModelMessageValidatorJavaLangObjectNull = (viewModelMessageValidator) != (null);
                if (viewModelMessageValidatorJavaLangObjectNull) {


                    viewModelMessageValidatorValidatorValue = viewModelMessageValidator.getValidatorValue();

                    viewModelMessageValidatorValidatorValueJavaLangObjectNull = (viewModelMessageValidatorValidatorValue) != (null);
                    if (viewModelMessageValidatorValidatorValueJavaLangObjectNull) {




                        // The write comes back through onFieldChange as flag 0x1 and is set on the
                        // view again; TextViewBindingAdapter.setText skips equal text, so this
                        // does not loop.
                        viewModelMessageValidatorValidatorValue.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public FragmentReportChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots, 0 to 7, that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReportChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, ids 0 to 3 in onFieldChange; the array
        // indexes match sViewsWithIds and the tag-based slots.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tags that mapBindings used to find these views, so they do not stay on the
        // views.
        this.mboundView0.setTag(null);
        this.messageEditText.setTag(null);
        this.messageTextInputLayout.setTag(null);
        this.sendButton.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // Forces a first full bind; until it runs, mDirtyFlags starts with all bits set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 5 (0x20). Every mask tested in executeBindings includes 0x20, so
                // this one bit re-reads all sources and also installs the text watcher, which no
                // other bit does.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel and returns false for other ids, so callers can tell the
        // variable is not in this layout; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.home.chat.report.ReportChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obvonor.ui.home.chat.report.ReportChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is in each source mask, so a new model makes the text, error, loading
            // and form-valid sources be re-read and re-registered, but it does not reinstall the
            // watcher.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or
        // updateStateFlowRegistration below, so slots 0 to 3 line up with flags 0x1 to 0x8;
        // returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageValidatorValidatorValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsFormValid((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMessageValidatorError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageValidatorValidatorValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageValidatorValidatorValue, int fieldId) {
        // Only BR._all, the id reported when the whole value changes, marks the source dirty; any
        // other field id returns false.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Flag 0x2 drives the send button's loading state.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFormValid(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsFormValid, int fieldId) {
        // Flag 0x4 drives whether the send button is enabled.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageValidatorError(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMessageValidatorError, int fieldId) {
        // Flag 0x8 drives the error shown on the text input layout.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the mask under the lock means a change reported during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.Boolean viewModelIsFormValidGetValue = null;
        java.lang.String viewModelMessageValidatorValidatorValueGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelIsFormValid = false;
        java.lang.Integer viewModelMessageValidatorErrorGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsFormValid1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageValidatorValidatorValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMessageValidatorError = null;
        com.obvonor.ui.home.chat.report.ReportChatViewModel viewModel = mViewModel;
        com.obvonor.utils.TextValidator viewModelMessageValidator = null;

        // 0x3f covers flags 0 to 5; with none set, nothing is read and every view update below is
        // skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Loading is re-read when its own flag, the model flag or the full-bind flag is
                // set: 0x32 is 0x2 | 0x10 | 0x20.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        // Runs even when the model is null; registering null in slot 1 drops any
                        // earlier StateFlow observer.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
                }
                // 0x34 is 0x4 | 0x10 | 0x20, so form validity is re-read on its own change, a new
                // model or a full bind.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFormValid
                            viewModelIsFormValid1 = viewModel.isFormValid();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsFormValid1);


                    if (viewModelIsFormValid1 != null) {
                        // read viewModel.isFormValid.getValue()
                        viewModelIsFormValidGetValue = viewModelIsFormValid1.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so with no model or no value the
                    // send button ends up disabled.
                    viewModelIsFormValid = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFormValidGetValue);
                }
                // 0x39 joins the text mask 0x31 and the error mask 0x38, so the validator is
                // fetched once when either needs it.
                if ((dirtyFlags & 0x39L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.messageValidator
                            viewModelMessageValidator = viewModel.getMessageValidator();
                        }


                    if ((dirtyFlags & 0x31L) != 0) {

                            if (viewModelMessageValidator != null) {
                                // read viewModel.messageValidator.validatorValue
                                viewModelMessageValidatorValidatorValue = viewModelMessageValidator.getValidatorValue();
                            }
                        // Ties the text LiveData to slot 0 and flag 0x1; LiveData changes are only
                        // observed once a lifecycle owner is set on the binding.
                        updateLiveDataRegistration(0, viewModelMessageValidatorValidatorValue);


                        if (viewModelMessageValidatorValidatorValue != null) {
                            // read viewModel.messageValidator.validatorValue.getValue()
                            viewModelMessageValidatorValidatorValueGetValue = viewModelMessageValidatorValidatorValue.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x38L) != 0) {

                            if (viewModelMessageValidator != null) {
                                // read viewModel.messageValidator.error
                                viewModelMessageValidatorError = viewModelMessageValidator.getError();
                            }
                        // Ties the error LiveData to slot 3 and flag 0x8, and replaces any
                        // LiveData observed in that slot before.
                        updateLiveDataRegistration(3, viewModelMessageValidatorError);


                        if (viewModelMessageValidatorError != null) {
                            // read viewModel.messageValidator.error.getValue()
                            viewModelMessageValidatorErrorGetValue = viewModelMessageValidatorError.getValue();
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null value, meaning no model, no validator or no text, reaches setText as null and
            // clears the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, viewModelMessageValidatorValidatorValueGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the full-bind flag installs the watcher, so the inverse listener is attached on
            // invalidateAll and not on every model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Gets a null Integer when the model, the validator or the error value is missing.
            com.obvonor.widgets.extensions.TextInputLayout_AddsKt.setErrorMessage(this.messageTextInputLayout, viewModelMessageValidatorErrorGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.sendButton.setEnabled(viewModelIsFormValid);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the Boolean without unboxing, so a missing loading flow gives null here,
            // unlike the enabled state above.
            com.obvonor.widgets.loadingbutton.LoadingButton.setLoading(this.sendButton, viewModelLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.messageValidator.validatorValue
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.isFormValid
        flag 3 (0x8L): viewModel.messageValidator.error
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

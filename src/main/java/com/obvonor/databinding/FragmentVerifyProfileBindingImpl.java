/*
 * Keeps the verify-profile views in sync with a VerifyProfileModel in both directions. Model
 * changes arrive through setViewModel or through LiveData observers routed to onFieldChange. Each
 * of these sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and reruns only the reads and view writes whose masks overlap them.
 * Text typed into the name, surname and phone fields flows back through three
 * InverseBindingListeners into the matching validator's MutableLiveData. The constructor has to
 * end with invalidateAll so that the first pass sees the full-refresh bit and attaches the text
 * watchers.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class FragmentVerifyProfileBindingImpl extends FragmentVerifyProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by resource id rather than by a binding tag, each paired with its slot in
        // the bindings array; slots 9, 10 and 11 go to the superclass as appBar, toolbar and
        // nameLabel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.name_label, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    /**
     * These views have no public field in the base class and are written only by executeBindings.
     */
    @NonNull
    private final com.obvonor.widgets.textinput.ChTextInputLayout nameInputLayout;
    @NonNull
    private final android.widget.EditText nameInput;
    @NonNull
    private final android.widget.EditText surnameInput;
    @NonNull
    private final com.obvonor.widgets.textinput.ChTextInputLayout phoneInputLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of nameInput. It reads the current text and pushes it only if
        // the model, its name validator and that validator's value holder are all non-null; any
        // null link drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.nameValidatorModel.validatorValue
            //         is viewModel.getNameValidatorModel().getValidatorValue().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.home.profile.verify.VerifyProfileModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.nameValidatorModel
                com.obvonor.utils.NameValidator viewModelNameValidatorModel = viewModel.getNameValidatorModel();
                if (viewModelNameValidatorModel != null) {
                    // read viewModel.nameValidatorModel.validatorValue
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameValidatorModelValidatorValue = viewModelNameValidatorModel.getValidatorValue();
                    if (viewModelNameValidatorModelValidatorValue != null) {
                        // setValue has to run on the main thread, where text watchers fire; the
                        // observer on slot 0 then marks bit 0x1, and the next pass writes this
                        // text back to nameInput.
                        viewModelNameValidatorModelValidatorValue.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener surnameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same chain as the name listener, but for surnameInput and the surname validator; the
        // write comes back as bit 0x10 through slot 4.
        @Override
        public void onChange() {
            // Inverse of viewModel.surnameValidatorModel.validatorValue
            //         is viewModel.getSurnameValidatorModel().getValidatorValue().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(surnameInput);
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.home.profile.verify.VerifyProfileModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.surnameValidatorModel
                com.obvonor.utils.NameValidator viewModelSurnameValidatorModel = viewModel.getSurnameValidatorModel();
                if (viewModelSurnameValidatorModel != null) {
                    // read viewModel.surnameValidatorModel.validatorValue
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSurnameValidatorModelValidatorValue = viewModelSurnameValidatorModel.getValidatorValue();
                    if (viewModelSurnameValidatorModelValidatorValue != null) {
                        viewModelSurnameValidatorModelValidatorValue.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener phone2androidTextAttrChanged = new InverseBindingListener() {
        // Same chain again, for phone2 and the PhoneValidator; the write comes back as bit 0x20
        // through slot 5.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneValidatorModel.validatorValue
            //         is viewModel.getPhoneValidatorModel().getValidatorValue().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phone2);
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.home.profile.verify.VerifyProfileModel viewModel = mViewModel;

            if (viewModel != null) {
                // read viewModel.phoneValidatorModel
                com.obvonor.utils.PhoneValidator viewModelPhoneValidatorModel = viewModel.getPhoneValidatorModel();
                if (viewModelPhoneValidatorModel != null) {
                    // read viewModel.phoneValidatorModel.validatorValue
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneValidatorModelValidatorValue = viewModelPhoneValidatorModel.getValidatorValue();
                    if (viewModelPhoneValidatorModelValidatorValue != null) {
                        viewModelPhoneValidatorModelValidatorValue.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };

    // use a long to hold all the values of binding BitSets
    private long mDirtyFlags = -1L;

    public FragmentVerifyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 12-slot array: slots 0–8 come from view tags,
        // and slots 9–11 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots (0–6) shared by onFieldChange and
        // updateLiveDataRegistration; the array indexes here must agree with the numbering used in
        // the layout.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears the tag each view carried for the lookup, once the view has been taken from the
        // array.
        this.btnNext2.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.nameInputLayout = (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[2];
        this.nameInputLayout.setTag(null);
        this.nameInput = (android.widget.EditText) bindings[3];
        this.nameInput.setTag(null);
        this.surnameInput = (android.widget.EditText) bindings[5];
        this.surnameInput.setTag(null);
        this.phoneInputLayout = (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[6];
        this.phoneInputLayout.setTag(null);
        this.phone2.setTag(null);
        this.phoneHint.setTag(null);
        this.phoneTextInputLayout.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets bit 0x100 so the first executeBindings runs every branch, including the one that
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every mask in executeBindings includes 0x100, so
                // any other pending bit would add nothing.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1 and is set back to 0 only by executeBindings, so this is
            // true from construction until a pass has run with no new change after it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false and changes nothing. A non-null
        // variable of another type fails the cast.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.home.profile.verify.VerifyProfileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.home.profile.verify.VerifyProfileModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask except the watcher mask contains 0x80. A new model therefore makes the
            // next pass reread every value and re-register all seven LiveData, but it does not
            // attach the watchers again.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners on this binding's viewModel property that the model was replaced.
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each LiveData slot to its handler and bit: 0 name value 0x1, 1 name error 0x2, 2
        // surname error 0x4, 3 isFormValid 0x8, 4 surname value 0x10, 5 phone value 0x20, 6 phone
        // error 0x40. 0x80 marks a new model and 0x100 a full refresh. Returning true tells the
        // base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameValidatorModelValidatorValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNameValidatorModelError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSurnameValidatorModelError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsFormValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSurnameValidatorModelValidatorValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneValidatorModelValidatorValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneValidatorModelError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot marks nothing and asks for no rebind.
        return false;
    }
    private boolean onChangeViewModelNameValidatorModelValidatorValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameValidatorModelValidatorValue, int fieldId) {
        // Only a BR._all notification, which is how a LiveData change is reported, marks the bit.
        // Any other field id returns false and leaves the flags untouched.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValidatorModelError(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelNameValidatorModelError, int fieldId) {
        // Bit 0x2 reruns only the name error branch, which sets the error shown on
        // nameInputLayout.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSurnameValidatorModelError(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSurnameValidatorModelError, int fieldId) {
        // Bit 0x4 reruns only the surname error read and the error write that uses it.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFormValid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFormValid, int fieldId) {
        // Bit 0x8 rereads isFormValid and enables or disables btnNext2.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSurnameValidatorModelValidatorValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSurnameValidatorModelValidatorValue, int fieldId) {
        // Bit 0x10 rewrites surnameInput's text from the surname value holder.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneValidatorModelValidatorValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneValidatorModelValidatorValue, int fieldId) {
        // Bit 0x20 rewrites phone2's text from the phone value holder.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneValidatorModelError(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPhoneValidatorModelError, int fieldId) {
        // Bit 0x40 rewrites the error shown on phoneInputLayout.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost. The
        // locals below default to null, false or 0, and with a null model those defaults are what
        // reach the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNameValidatorModelValidatorValue = null;
        java.lang.String viewModelNameValidatorModelValidatorValueGetValue = null;
        java.lang.String buttonTextViewModelIsPhoneHiddenButtonProfileValidationWindowButtonButtonProfileValidationWindowButtonGeneric = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPhoneValidatorModelError = null;
        com.obvonor.utils.NameValidator viewModelSurnameValidatorModel = null;
        int phoneInputLayoutVisibilityPhoneHintVisibilityViewModelIsPhoneHiddenViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPhoneValidatorModelValidatorValueGetValue = null;
        // Read once, so a setViewModel made during this pass takes effect on the next pass.
        com.obvonor.ui.home.profile.verify.VerifyProfileModel viewModel = mViewModel;
        java.lang.Integer viewModelPhoneValidatorModelErrorGetValue = null;
        java.lang.Integer viewModelNameValidatorModelErrorGetValue = null;
        int nameInputLayoutVisibilityViewModelIsNameHiddenViewGONEViewVISIBLE = 0;
        boolean viewModelIsPhoneHidden = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSurnameValidatorModelValidatorValue = null;
        java.lang.Integer viewModelSurnameValidatorModelErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFormValid = null;
        int surnameInputLayoutVisibilityViewModelIsSurnameHiddenViewGONEViewVISIBLE = 0;
        com.obvonor.utils.NameValidator viewModelNameValidatorModel = null;
        boolean viewModelIsNameHidden = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSurnameValidatorModelError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneValidatorModelValidatorValue = null;
        com.obvonor.utils.PhoneValidator viewModelPhoneValidatorModel1 = null;
        boolean viewModelIsSurnameHidden = false;
        java.lang.Boolean viewModelIsFormValidGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelNameValidatorModelError = null;
        java.lang.String viewModelSurnameValidatorModelValidatorValueGetValue = null;

        if ((dirtyFlags & 0x1ffL) != 0) {
                // The three hidden flags come from plain getters, not LiveData, so they are reread
                // only when the model is replaced (0x80) or everything is invalidated (0x100).
                if ((dirtyFlags & 0x180L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isPhoneHidden
                            viewModelIsPhoneHidden = viewModel.isPhoneHidden();
                            // read viewModel.isNameHidden
                            viewModelIsNameHidden = viewModel.isNameHidden();
                            // read viewModel.isSurnameHidden
                            viewModelIsSurnameHidden = viewModel.isSurnameHidden();
                        }
                    if((dirtyFlags & 0x180L) != 0) {
                        if(viewModelIsPhoneHidden) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x180L) != 0) {
                        if(viewModelIsNameHidden) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x180L) != 0) {
                        if(viewModelIsSurnameHidden) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewModel.isPhoneHidden ? @string/profile_validation_window_button_generic : @string/profile_validation_window_button
                        buttonTextViewModelIsPhoneHiddenButtonProfileValidationWindowButtonButtonProfileValidationWindowButtonGeneric = ((viewModelIsPhoneHidden) ? (btnNext2.getResources().getString(R.string.profile_validation_window_button_generic)) : (btnNext2.getResources().getString(R.string.profile_validation_window_button)));
                        // read viewModel.isPhoneHidden ? View.GONE : View.VISIBLE
                        phoneInputLayoutVisibilityPhoneHintVisibilityViewModelIsPhoneHiddenViewVISIBLEViewGONE = ((viewModelIsPhoneHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.isNameHidden ? View.GONE : View.VISIBLE
                        nameInputLayoutVisibilityViewModelIsNameHiddenViewGONEViewVISIBLE = ((viewModelIsNameHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read viewModel.isSurnameHidden ? View.GONE : View.VISIBLE
                        surnameInputLayoutVisibilityViewModelIsSurnameHiddenViewGONEViewVISIBLE = ((viewModelIsSurnameHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // The name validator is fetched when its value or error changed or the model is
                // new. For example, with bit 0x2 alone, 0x183 and 0x182 match but 0x181 does not,
                // so the text the user typed is left alone.
                if ((dirtyFlags & 0x183L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nameValidatorModel
                            viewModelNameValidatorModel = viewModel.getNameValidatorModel();
                        }


                        if ((dirtyFlags & 0x181L) != 0) {

                                if (viewModelNameValidatorModel != null) {
                                    // read viewModel.nameValidatorModel.validatorValue
                                    viewModelNameValidatorModelValidatorValue = viewModelNameValidatorModel.getValidatorValue();
                                }
                                // Points slot 0 at the current value holder; passing null drops
                                // the old observer, so a replaced or missing validator stops
                                // driving the view.
                                updateLiveDataRegistration(0, viewModelNameValidatorModelValidatorValue);


                                if (viewModelNameValidatorModelValidatorValue != null) {
                                    // read viewModel.nameValidatorModel.validatorValue.getValue()
                                    viewModelNameValidatorModelValidatorValueGetValue = viewModelNameValidatorModelValidatorValue.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x182L) != 0) {

                                if (viewModelNameValidatorModel != null) {
                                    // read viewModel.nameValidatorModel.error
                                    viewModelNameValidatorModelError = viewModelNameValidatorModel.getError();
                                }
                                // Slot 1 for the name error LiveData, with the same
                                // replace-or-drop rule.
                                updateLiveDataRegistration(1, viewModelNameValidatorModelError);


                                if (viewModelNameValidatorModelError != null) {
                                    // read viewModel.nameValidatorModel.error.getValue()
                                    viewModelNameValidatorModelErrorGetValue = viewModelNameValidatorModelError.getValue();
                                }
                        }
                }
                // Runs when isFormValid changed (0x8) or the model is new.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFormValid
                            viewModelIsFormValid = viewModel.isFormValid();
                        }
                        // Slot 3 for isFormValid.
                        updateLiveDataRegistration(3, viewModelIsFormValid);


                        // If the LiveData or its value is null, safeUnbox below yields false and
                        // btnNext2 ends up disabled.
                        if (viewModelIsFormValid != null) {
                            // read viewModel.isFormValid.getValue()
                            viewModelIsFormValidGetValue = viewModelIsFormValid.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFormValid.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFormValidGetValue);
                }
                // 0x194 groups the surname error (0x4, slot 2) and the surname value (0x10, slot
                // 4), plus a new model.
                if ((dirtyFlags & 0x194L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.surnameValidatorModel
                            viewModelSurnameValidatorModel = viewModel.getSurnameValidatorModel();
                        }


                        if ((dirtyFlags & 0x184L) != 0) {

                                if (viewModelSurnameValidatorModel != null) {
                                    // read viewModel.surnameValidatorModel.error
                                    viewModelSurnameValidatorModelError = viewModelSurnameValidatorModel.getError();
                                }
                                // Slot 2 for the surname error LiveData.
                                updateLiveDataRegistration(2, viewModelSurnameValidatorModelError);


                                if (viewModelSurnameValidatorModelError != null) {
                                    // read viewModel.surnameValidatorModel.error.getValue()
                                    viewModelSurnameValidatorModelErrorGetValue = viewModelSurnameValidatorModelError.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x190L) != 0) {

                                if (viewModelSurnameValidatorModel != null) {
                                    // read viewModel.surnameValidatorModel.validatorValue
                                    viewModelSurnameValidatorModelValidatorValue = viewModelSurnameValidatorModel.getValidatorValue();
                                }
                                // Slot 4 for the surname value holder.
                                updateLiveDataRegistration(4, viewModelSurnameValidatorModelValidatorValue);


                                if (viewModelSurnameValidatorModelValidatorValue != null) {
                                    // read viewModel.surnameValidatorModel.validatorValue.getValue()
                                    viewModelSurnameValidatorModelValidatorValueGetValue = viewModelSurnameValidatorModelValidatorValue.getValue();
                                }
                        }
                }
                // 0x1e0 groups the phone value (0x20) and the phone error (0x40), plus a new
                // model.
                if ((dirtyFlags & 0x1e0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneValidatorModel
                            viewModelPhoneValidatorModel1 = viewModel.getPhoneValidatorModel();
                        }


                        if ((dirtyFlags & 0x1a0L) != 0) {

                                if (viewModelPhoneValidatorModel1 != null) {
                                    // read viewModel.phoneValidatorModel.validatorValue
                                    viewModelPhoneValidatorModelValidatorValue = viewModelPhoneValidatorModel1.getValidatorValue();
                                }
                                // Slot 5 for the phone value holder.
                                updateLiveDataRegistration(5, viewModelPhoneValidatorModelValidatorValue);


                                if (viewModelPhoneValidatorModelValidatorValue != null) {
                                    // read viewModel.phoneValidatorModel.validatorValue.getValue()
                                    viewModelPhoneValidatorModelValidatorValueGetValue = viewModelPhoneValidatorModelValidatorValue.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x1c0L) != 0) {

                                if (viewModelPhoneValidatorModel1 != null) {
                                    // read viewModel.phoneValidatorModel.error
                                    viewModelPhoneValidatorModelError = viewModelPhoneValidatorModel1.getError();
                                }
                                // Slot 6 for the phone error LiveData.
                                updateLiveDataRegistration(6, viewModelPhoneValidatorModelError);


                                if (viewModelPhoneValidatorModelError != null) {
                                    // read viewModel.phoneValidatorModel.error.getValue()
                                    viewModelPhoneValidatorModelErrorGetValue = viewModelPhoneValidatorModelError.getValue();
                                }
                        }
                }
        }
        // Enabling is kept apart from the label, so a validity change (0x8) alone never rewrites
        // the button text.
        if ((dirtyFlags & 0x188L) != 0) {

            this.btnNext2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsFormValidGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The label comes from btnNext2's resources: the generic string when isPhoneHidden is
            // true, otherwise the other string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNext2, buttonTextViewModelIsPhoneHiddenButtonProfileValidationWindowButtonButtonProfileValidationWindowButtonGeneric);
            this.nameInputLayout.setVisibility(nameInputLayoutVisibilityViewModelIsNameHiddenViewGONEViewVISIBLE);
            // phoneInputLayout and phoneHint share one value: GONE when isPhoneHidden is true,
            // otherwise VISIBLE.
            this.phoneInputLayout.setVisibility(phoneInputLayoutVisibilityPhoneHintVisibilityViewModelIsPhoneHiddenViewVISIBLEViewGONE);
            this.phoneHint.setVisibility(phoneInputLayoutVisibilityPhoneHintVisibilityViewModelIsPhoneHiddenViewVISIBLEViewGONE);
            this.phoneTextInputLayout.setVisibility(surnameInputLayoutVisibilityViewModelIsSurnameHiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The Integer error value, possibly null, is passed as it is to setErrorMessage.
            com.obvonor.widgets.extensions.TextInputLayout_AddsKt.setErrorMessage(this.nameInputLayout, viewModelNameValidatorModelErrorGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Writes the model's name text back into nameInput, including text that came from
            // nameInput through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameValidatorModelValidatorValueGetValue);
        }
        // The watchers are attached only on a full refresh, that is, the first pass. They read
        // mViewModel when they fire, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surnameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surnameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phone2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Writes the surname value into surnameInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameInput, viewModelSurnameValidatorModelValidatorValueGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Passes the phone error, possibly null, to phoneInputLayout.
            com.obvonor.widgets.extensions.TextInputLayout_AddsKt.setErrorMessage(this.phoneInputLayout, viewModelPhoneValidatorModelErrorGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Writes the phone value into phone2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone2, viewModelPhoneValidatorModelValidatorValueGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.obvonor.widgets.extensions.TextInputLayout_AddsKt.setErrorMessage(this.phoneTextInputLayout, viewModelSurnameValidatorModelErrorGetValue);
        }
    }
}

/*
 * Two-way binding between a create-information form and a CreateCrewSharedViewModel.
 * executeBindings copies the name and description validator values into the title and description
 * EditTexts, and their error LiveData into the matching ChTextInputLayouts. Two inverse listeners
 * push typed text back into the same MutableLiveData. All pending work lives in the bitmask
 * mDirtyFlags: setModel, invalidateAll and the LiveData change handlers OR bits into it under the
 * instance lock and request a rebind. executeBindings then takes and clears the mask and rereads
 * only the values whose bits are set. The observer slots 0–3 passed to updateLiveDataRegistration
 * must stay in step with the cases in onFieldChange and the bits each handler sets.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvonor.R;

public class FragmentCreateInformationStepBindingImpl extends FragmentCreateInformationStepBinding {

    /**
     * Null means this layout has no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to slots 5–9 of the bindings array.
        // Slots 0–4 hold the views with expressions, found through their binding tags, which the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgTest, 5);
        sViewsWithIds.put(R.id.range, 6);
        sViewsWithIds.put(R.id.categories_button, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.cityEditText, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the EditText's current text and walks model → descriptionValidator →
        // validatorValue, stopping silently at the first null, so text typed before a model is set
        // is not stored. The setValue fires this binding's observer in slot 2, which sets flag 0x4
        // and schedules a rebind that writes the value back into descriptionEditText.
        @Override
        public void onChange() {
            // writes the edited text back to model.descriptionValidator.validatorValue
            java.lang.String descriptionText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
            com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel model = mModel;
            if (model != null) {
                com.obvonor.utils.TextValidator modelDescriptionValidator = model.getDescriptionValidator();
                if (modelDescriptionValidator != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> modelDescriptionValidatorValidatorValue = modelDescriptionValidator.getValidatorValue();
                    if (modelDescriptionValidatorValidatorValue != null) {
                        modelDescriptionValidatorValidatorValue.setValue(descriptionText);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener titleEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the description listener, but through the NameValidator. The resulting
        // change lands in observer slot 3 and flag 0x8.
        @Override
        public void onChange() {
            // writes the edited text back to model.nameValidator.validatorValue
            java.lang.String titleText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEditText);
            com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel model = mModel;
            if (model != null) {
                com.obvonor.utils.NameValidator modelNameValidator = model.getNameValidator();
                if (modelNameValidator != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> modelNameValidatorValidatorValue = modelNameValidator.getValidatorValue();
                    if (modelNameValidatorValidatorValue != null) {
                        modelNameValidatorValidatorValue.setValue(titleText);
                    }
                }
            }
        }
    };

    public FragmentCreateInformationStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 10 covers the tagged views 0–4 and the id-mapped views 5–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCreateInformationStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots (local field ids 0–3). The casts must
        // follow the base class constructor's parameter order, so reordering the layout's slots
        // means reordering these arguments.
        super(bindingComponent, root, 4
            , (com.obvonor.widgets.HostPanelRow) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.obvonor.ui.CHRangeSlider) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.descriptionEditText.setTag(null);
        this.descriptionTextInputLayout.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleEditText.setTag(null);
        this.titleTextInputLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up again
        // from the view.
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough because 0x20 is part of every read
                // mask (0x3a, 0x32, 0x38, 0x35, 0x31, 0x34), so every value is reread regardless
                // of which other bits were pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; there are no child bindings to ask
            // as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell it was not handled.
        if (com.obvonor.BR.model == variableId) {
            // The cast throws ClassCastException for an object of another type; null is accepted
            // and clears the model.
            setModel((com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel Model) {
        // mModel is assigned before the flag is set, so the scheduled executeBindings sees the new
        // model when it copies mModel into a local.
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in every read mask, so a new model rereads both validators and re-registers
            // all four LiveData observers against the new objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.obvonor.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 maps to flag 0x1, 1 to
        // 0x2, 2 to 0x4 and 3 to 0x8. A true result makes the library request a rebind; unknown
        // slots return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDescriptionValidatorError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelNameValidatorError((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelDescriptionValidatorValidatorValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelNameValidatorValidatorValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDescriptionValidatorError(androidx.lifecycle.LiveData<java.lang.Integer> ModelDescriptionValidatorError, int fieldId) {
        // Only the whole-object change id marks the flag. Any other field id returns false, so no
        // rebind follows.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNameValidatorError(androidx.lifecycle.LiveData<java.lang.Integer> ModelNameValidatorError, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescriptionValidatorValidatorValue(androidx.lifecycle.MutableLiveData<java.lang.String> ModelDescriptionValidatorValidatorValue, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNameValidatorValidatorValue(androidx.lifecycle.MutableLiveData<java.lang.String> ModelNameValidatorValidatorValue, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelDescriptionValidatorErrorGetValue = null;
        java.lang.Integer modelNameValidatorErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelDescriptionValidatorError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelDescriptionValidatorValidatorValue = null;
        com.obvonor.utils.NameValidator modelNameValidator = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelNameValidatorError = null;
        com.obvonor.utils.TextValidator modelDescriptionValidator = null;
        java.lang.String modelDescriptionValidatorValidatorValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelNameValidatorValidatorValue = null;
        java.lang.String modelNameValidatorValidatorValueGetValue = null;
        // mModel is read once, so every branch below works from the same model even if setModel
        // runs meanwhile.
        com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel model = mModel;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x3a covers flag 0x2 (name error), 0x8 (name value), 0x10 (model) and 0x20 (full
            // invalidate).
            if ((dirtyFlags & 0x3aL) != 0) {

                if (model != null) {
                    // read model.nameValidator
                    modelNameValidator = model.getNameValidator();
                }


                // Example: only the name error changed, so the dirty mask is 0x2. The 0x3a and
                // 0x32 tests pass while 0x38 fails, so only the error is reread and only
                // titleTextInputLayout is updated below.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (modelNameValidator != null) {
                            // read model.nameValidator.error
                            modelNameValidatorError = modelNameValidator.getError();
                        }
                        // This is also called with null when the model or validator is missing,
                        // which drops whatever LiveData slot 1 observed before.
                        updateLiveDataRegistration(1, modelNameValidatorError);


                        if (modelNameValidatorError != null) {
                            // read model.nameValidator.error.getValue()
                            modelNameValidatorErrorGetValue = modelNameValidatorError.getValue();
                        }
                }
                // 0x38 covers flag 0x8 (name value), 0x10 and 0x20.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (modelNameValidator != null) {
                            // read model.nameValidator.validatorValue
                            modelNameValidatorValidatorValue = modelNameValidator.getValidatorValue();
                        }
                        updateLiveDataRegistration(3, modelNameValidatorValidatorValue);


                        if (modelNameValidatorValidatorValue != null) {
                            // read model.nameValidator.validatorValue.getValue()
                            modelNameValidatorValidatorValueGetValue = modelNameValidatorValidatorValue.getValue();
                        }
                }
            }
            // 0x35 covers flag 0x1 (description error), 0x4 (description value), 0x10 and 0x20.
            if ((dirtyFlags & 0x35L) != 0) {

                if (model != null) {
                    // read model.descriptionValidator
                    modelDescriptionValidator = model.getDescriptionValidator();
                }


                // 0x31 covers flag 0x1 (description error), 0x10 and 0x20.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (modelDescriptionValidator != null) {
                            // read model.descriptionValidator.error
                            modelDescriptionValidatorError = modelDescriptionValidator.getError();
                        }
                        // Slot 0 must match case 0 in onFieldChange, which sets flag 0x1.
                        updateLiveDataRegistration(0, modelDescriptionValidatorError);


                        if (modelDescriptionValidatorError != null) {
                            // read model.descriptionValidator.error.getValue()
                            modelDescriptionValidatorErrorGetValue = modelDescriptionValidatorError.getValue();
                        }
                }
                // 0x34 covers flag 0x4 (description value), 0x10 and 0x20.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (modelDescriptionValidator != null) {
                            // read model.descriptionValidator.validatorValue
                            modelDescriptionValidatorValidatorValue = modelDescriptionValidator.getValidatorValue();
                        }
                        // Slot 2 must match case 2 in onFieldChange, which sets flag 0x4.
                        updateLiveDataRegistration(2, modelDescriptionValidatorValidatorValue);


                        if (modelDescriptionValidatorValidatorValue != null) {
                            // read model.descriptionValidator.validatorValue.getValue()
                            modelDescriptionValidatorValidatorValueGetValue = modelDescriptionValidatorValidatorValue.getValue();
                        }
                }
            }
        }
        // The text is null when the model, validator or LiveData is missing, or the LiveData holds
        // no value.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, modelDescriptionValidatorValidatorValueGetValue);
        }
        // Watchers are installed only on passes that carry 0x20, which only invalidateAll sets.
        // The inverse listener is the last argument, and the three other callbacks are null.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives the Integer error, which is null when the model, validator or LiveData is
            // missing or the LiveData is empty.
            com.obvonor.widgets.extensions.TextInputLayout_AddsKt.setErrorMessage(this.descriptionTextInputLayout, modelDescriptionValidatorErrorGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditText, modelNameValidatorValidatorValueGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.obvonor.widgets.extensions.TextInputLayout_AddsKt.setErrorMessage(this.titleTextInputLayout, modelNameValidatorErrorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.descriptionValidator.error
        flag 1 (0x2L): model.nameValidator.error
        flag 2 (0x4L): model.descriptionValidator.validatorValue
        flag 3 (0x8L): model.nameValidator.validatorValue
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}

/*
 * Binds the fragment_crm layout to a CrmViewModel. The primary button's enabled state follows the
 * isFormValid LiveData, and the title, intro text and hints come from the model's ticket type
 * through TicketKt. The subject and message EditTexts are two-way bound to the validatorValue
 * MutableLiveData of the title and message validators. A new model or a change in any of the three
 * observed LiveData ORs bits into mDirtyFlags. executeBindings then recomputes only the groups
 * whose masks meet those bits and re-registers observers under local ids 0 to 2. Edits flow back
 * through two inverse listeners that write into the matching validatorValue.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class FragmentCrmBindingImpl extends FragmentCrmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 hold untagged views. Slots 0 to 5 are the tagged root, viewTitle,
        // crmIntroText, subjectEditText, messageEditText and primaryButton.
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.subject_text_input_layout, 8);
        sViewsWithIds.put(R.id.message_text_input_layout, 9);
        sViewsWithIds.put(R.id.gradient, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCrmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 11 slots, which matches the highest index, 10, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCrmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: isFormValid is id 0, messageValidator.validatorValue is id 1 and
        // titleValidator.validatorValue is id 2.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[9]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.crmIntroText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageEditText.setTag(null);
        this.primaryButton.setTag(null);
        this.subjectEditText.setTag(null);
        this.viewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10: 0x19, 0x18, 0x1a, 0x1c and 0x10
                // itself. A full invalidation therefore recomputes every value and also attaches
                // both text watchers.
                mDirtyFlags = 0x10L;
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
        // Other ids return false.
        if (com.obvonor.BR.model == variableId) {
            setModel((com.obvonor.ui.home.profile.crm.CrmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obvonor.ui.home.profile.crm.CrmViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 appears in 0x19, 0x18, 0x1a and 0x1c but not in 0x10, so a new model refreshes
            // every value without reattaching the watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.obvonor.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the local id given to updateLiveDataRegistration for that LiveData in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsFormValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelMessageValidatorValidatorValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitleValidatorValidatorValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsFormValid(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsFormValid, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    // 0x1 only meets mask 0x19, so a validity change updates just the button.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMessageValidatorValidatorValue(androidx.lifecycle.MutableLiveData<java.lang.String> ModelMessageValidatorValidatorValue, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    // 0x2 only meets mask 0x1a, so the message field alone is refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleValidatorValidatorValue(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitleValidatorValidatorValue, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    // 0x4 only meets mask 0x1c, so the subject field alone is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; bits set by changes during this pass stay for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelMessageValidatorValidatorValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelMessageValidatorValidatorValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelTitleValidatorValidatorValue = null;
        // Stays false when the model or its LiveData is null, so the button is then disabled.
        boolean modelIsFormValidGetValue = false;
        com.obvonor.model.TicketType modelType = null;
        java.lang.String modelTitleValidatorValidatorValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsFormValid = null;
        int modelTypeGetIntroTextInt = 0;
        int modelTypeGetMessageHintInt = 0;
        com.obvonor.ui.home.profile.crm.CrmViewModel model = mModel;
        int modelTypeGetTitleInt = 0;
        int modelTypeGetTitleHintInt = 0;
        com.obvonor.utils.GenericValidator modelMessageValidator = null;
        com.obvonor.utils.GenericValidator modelTitleValidator = null;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a pure isFormValid change gives dirty = 0x1, which enters only this block;
            // the type and both validators are not read again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.isFormValid
                        modelIsFormValid = model.isFormValid();
                    }
                    // Observes isFormValid under id 0, moving the observer if the model now
                    // returns a different LiveData.
                    updateLiveDataRegistration(0, modelIsFormValid);


                    if (modelIsFormValid != null) {
                        // read model.isFormValid.getValue()
                        modelIsFormValidGetValue = ViewDataBinding.safeUnbox(modelIsFormValid.getValue());
                    }
            }
            // model.getType() is read directly and not observed, so a change to it shows only
            // after setModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.type
                        modelType = model.getType();
                    }


                    // read TicketKt.getTitleHintInt(model.type)
                    modelTypeGetTitleHintInt = com.obvonor.model.TicketKt.getTitleHintInt(modelType);
                    // read TicketKt.getTitleInt(model.type)
                    modelTypeGetTitleInt = com.obvonor.model.TicketKt.getTitleInt(modelType);
                    // read TicketKt.getMessageHintInt(model.type)
                    modelTypeGetMessageHintInt = com.obvonor.model.TicketKt.getMessageHintInt(modelType);
                    // read TicketKt.getIntroTextInt(model.type)
                    modelTypeGetIntroTextInt = com.obvonor.model.TicketKt.getIntroTextInt(modelType);
            }
            // The validator is fetched again on each pass, so a model that returns a new validator
            // gets its LiveData observed.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.titleValidator
                        modelTitleValidator = model.getTitleValidator();
                    }


                    if (modelTitleValidator != null) {
                        // read model.titleValidator.validatorValue
                        modelTitleValidatorValidatorValue = modelTitleValidator.getValidatorValue();
                    }
                    // Observes the title value under id 2, the id handled by
                    // onChangeModelTitleValidatorValidatorValue.
                    updateLiveDataRegistration(2, modelTitleValidatorValidatorValue);


                    if (modelTitleValidatorValidatorValue != null) {
                        // read model.titleValidator.validatorValue.getValue()
                        modelTitleValidatorValidatorValueGetValue = modelTitleValidatorValidatorValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.messageValidator
                        modelMessageValidator = model.getMessageValidator();
                    }


                    if (modelMessageValidator != null) {
                        // read model.messageValidator.validatorValue
                        modelMessageValidatorValidatorValue = modelMessageValidator.getValidatorValue();
                    }
                    // Observes the message value under id 1.
                    updateLiveDataRegistration(1, modelMessageValidatorValidatorValue);


                    if (modelMessageValidatorValidatorValue != null) {
                        // read model.messageValidator.validatorValue.getValue()
                        modelMessageValidatorValidatorValueGetValue = modelMessageValidatorValidatorValue.getValue();
                    }
            }
        }
        // The four ints are string resource ids, so these setText and setHint overloads resolve
        // them as resources.
        if ((dirtyFlags & 0x18L) != 0) {

            this.crmIntroText.setText(modelTypeGetIntroTextInt);
            this.messageEditText.setHint(modelTypeGetMessageHintInt);
            this.subjectEditText.setHint(modelTypeGetTitleHintInt);
            this.viewTitle.setText(modelTypeGetTitleInt);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setText skips matching text, so the value echoed back from
            // messageEditTextandroidTextAttrChanged does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, modelMessageValidatorValidatorValueGetValue);
        }
        // Runs only on a full invalidation, so each field gets its listener attached once per
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subjectEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.primaryButton.setEnabled(modelIsFormValidGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Same echo handling as the message field, for the subject's validatorValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectEditText, modelTitleValidatorValidatorValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isFormValid
        flag 1 (0x2L): model.messageValidator.validatorValue
        flag 2 (0x4L): model.titleValidator.validatorValue
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
    private InverseBindingListener messageEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the message text into messageValidator.validatorValue. setValue triggers flag 0x2
        // and a rebind that sets the same text again. A null model, validator or LiveData drops
        // the edit silently.
        @Override
        public void onChange() {
            // Inverse of model.messageValidator.validatorValue.getValue()
            //         is model.messageValidator.validatorValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEditText);
            // model
            com.obvonor.ui.home.profile.crm.CrmViewModel model = mModel;
            // model.messageValidator.validatorValue
            androidx.lifecycle.MutableLiveData<java.lang.String> modelMessageValidatorValidatorValue = null;
            // model.messageValidator
            com.obvonor.utils.GenericValidator modelMessageValidator = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.messageValidator != null
            boolean modelMessageValidatorJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMessageValidator = model.getMessageValidator();
                modelMessageValidatorJavaLangObjectNull = (modelMessageValidator) != (null);
                if (modelMessageValidatorJavaLangObjectNull) {




                    modelMessageValidatorValidatorValue = modelMessageValidator.getValidatorValue();

                    // MutableLiveData.setValue must run on the main thread, which is where
                    // text-change callbacks arrive.
                    if (modelMessageValidatorValidatorValue != null) {
                        // model.messageValidator.validatorValue.setValue((java.lang.String) callbackArg_0)
                        modelMessageValidatorValidatorValue.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    private InverseBindingListener subjectEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the message listener for the subject field: its text goes into
        // titleValidator.validatorValue, which triggers flag 0x4. A null link anywhere in the
        // chain drops the edit.
        @Override
        public void onChange() {
            // Inverse of model.titleValidator.validatorValue.getValue()
            //         is model.titleValidator.validatorValue.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subjectEditText);
            // model
            com.obvonor.ui.home.profile.crm.CrmViewModel model = mModel;
            // model.titleValidator
            com.obvonor.utils.GenericValidator modelTitleValidator = null;
            // model.titleValidator.validatorValue
            androidx.lifecycle.MutableLiveData<java.lang.String> modelTitleValidatorValidatorValue = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.titleValidator != null
            boolean modelTitleValidatorJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelTitleValidator = model.getTitleValidator();
                modelTitleValidatorJavaLangObjectNull = (modelTitleValidator) != (null);
                if (modelTitleValidatorJavaLangObjectNull) {




                    modelTitleValidatorValidatorValue = modelTitleValidator.getValidatorValue();

                    if (modelTitleValidatorValidatorValue != null) {
                        // model.titleValidator.validatorValue.setValue((java.lang.String) callbackArg_0)
                        modelTitleValidatorValidatorValue.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
}

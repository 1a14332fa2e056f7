/*
 * Keeps a sign-up form in step, in both directions, with a SignUpViewModel that exposes Kotlin
 * StateFlows. When a watched flow emits, onFieldChange sets one bit in mDirtyFlags and returns
 * true. executeBindings later takes and clears those bits and pushes only the affected values into
 * the views. User edits go the other way through four InverseBindingListener fields, which write
 * the text or checked state back into the matching MutableStateFlow. Setting a new view model
 * marks bit 0x100, and invalidateAll marks bit 0x200. Every mask tested in executeBindings
 * contains at least one of these, so either bit makes every flow be re-read and re-registered; the
 * listeners are attached only under 0x200.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvonor.R;

/**
 * The superclass holds the view fields and mViewModel; this class adds the change tracking, the
 * listeners and the three icon views the superclass does not expose.
 */
public class FragmentSignupBindingImpl extends FragmentSignupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding expression get fixed slots 9 to 17 in the array
        // that mapBindings fills. The views carrying binding expressions take slots 0 to 8 from
        // their layout tags, which is why the constructor reads icons from 3, 4 and 5 and the
        // title from 9.
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.password_layout, 11);
        sViewsWithIds.put(R.id.pwd_progress_1, 12);
        sViewsWithIds.put(R.id.pwd_progress_2, 13);
        sViewsWithIds.put(R.id.pwd_progress_3, 14);
        sViewsWithIds.put(R.id.terms, 15);
        sViewsWithIds.put(R.id.partnerTosContainer, 16);
        sViewsWithIds.put(R.id.partnerTerms, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email text changes. It writes the new text into viewModel.email only when
        // both the view model and the flow are non-null; otherwise the edit stays in the view and
        // is not recorded anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.auth.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    // MutableStateFlow ignores a value equal to the one it already holds, so
                    // writing back text that the binding itself just set produces no emission and
                    // no further rebind.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener marketingCheckYesandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the email listener for the checkbox: marketingCheckYes's checked state is stored
        // into viewModel.acceptedTos, not into any field with a marketing name.
        @Override
        public void onChange() {
            // Inverse of viewModel.acceptedTos.getValue()
            //         is viewModel.acceptedTos.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = marketingCheckYes.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.auth.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel.acceptedTos != null
            boolean viewModelAcceptedTosJavaLangObjectNull = false;
            // viewModel.acceptedTos
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAcceptedTos = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAcceptedTos = viewModel.getAcceptedTos();

                viewModelAcceptedTosJavaLangObjectNull = (viewModelAcceptedTos) != (null);
                if (viewModelAcceptedTosJavaLangObjectNull) {
                    // The primitive boolean is boxed here, so the flow always receives a non-null
                    // Boolean from the view.
                    viewModelAcceptedTos.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener partnerCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the partner checkbox state into viewModel.acceptedPartnerTos under the same null
        // checks as the other listeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.acceptedPartnerTos.getValue()
            //         is viewModel.acceptedPartnerTos.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = partnerCheckbox.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.auth.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.acceptedPartnerTos != null
            boolean viewModelAcceptedPartnerTosJavaLangObjectNull = false;
            // viewModel.acceptedPartnerTos
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAcceptedPartnerTos = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelAcceptedPartnerTos = viewModel.getAcceptedPartnerTos();

                viewModelAcceptedPartnerTosJavaLangObjectNull = (viewModelAcceptedPartnerTos) != (null);
                if (viewModelAcceptedPartnerTosJavaLangObjectNull) {
                    viewModelAcceptedPartnerTos.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the password text into viewModel.password. The three password-rule flows are not
        // touched here, so their icons change only if the view model derives them from this flow.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.auth.sign_up.SignUpViewModel viewModel = mViewModel;
            // viewModel.password
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPassword = null;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {
                    // Once this emits, the binding's own observer on slot 3 sets dirty bit 0x8,
                    // and the next executeBindings pushes the same text back, which
                    // TextViewBindingAdapter.setText leaves alone when the text is unchanged.
                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // views
    private final android.widget.ImageView normalCharsIcon;
    /**
     * These icons are kept here rather than in the superclass and are read from binding slots 3 to
     * 5 in the constructor.
     */
    private final android.widget.ImageView specialCharsIcon;
    private final android.widget.ImageView lengthIcon;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and returns 18 views indexed by slot, with null for
     * any slot it cannot find.
     */
    public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed fields; ids 0 to 7 are the slot numbers used in
        // updateStateFlowRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 8
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tag each bound view carried, after mapBindings has used it to place
        // the view in its slot.
        this.email.setTag(null);
        this.marketingCheckYes.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.normalCharsIcon = (android.widget.ImageView) bindings[3];
        this.normalCharsIcon.setTag(null);
        this.specialCharsIcon = (android.widget.ImageView) bindings[4];
        this.specialCharsIcon.setTag(null);
        this.lengthIcon = (android.widget.ImageView) bindings[5];
        this.lengthIcon.setTag(null);
        this.partnerCheckbox.setTag(null);
        this.password.setTag(null);
        this.submit.setTag(null);
        // Attaches this binding to the root view so a later lookup on that view returns this same
        // instance.
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with the single bit 0x200 and schedules the first
        // executeBindings, which attaches the listeners and reads every flow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, because flow callbacks can set bits
        // while executeBindings is taking and clearing them.
        synchronized(this) {
                // Plain assignment is enough: every mask tested in executeBindings includes 0x200,
                // so any earlier bits would add nothing.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one set by a flow emission that has not yet been applied, counts
        // as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.auth.sign_up.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.auth.sign_up.SignUpViewModel ViewModel) {
        // The field is written before the flag is set, so any pass that sees bit 0x100 also sees
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own viewModel property, separate from the view
        // refresh requested next.
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        // With 0x100 set, the next pass re-reads every flow from the new view model and moves each
        // slot's subscription onto it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration, and slot n sets bit 1 <<
        // n. For example, the email flow is registered in slot 1, so its emission goes to
        // onChangeViewModelEmail, which sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAcceptedTos((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAcceptedPartnerTos((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCanSubmit((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPasswordHasCorrectNormalCharacters((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordHasSpecialCharacters((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPasswordIsCorrectLength((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false, which tells the caller no rebind is needed.
        return false;
    }
    // a fieldId of 0 means the whole object changed
    private boolean onChangeViewModelAcceptedTos(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelAcceptedTos, int fieldId) {
        // Only a whole-value change counts. A flow emission always arrives with the _all id, so
        // any other fieldId leaves the flags alone and returns false.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptedPartnerTos(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelAcceptedPartnerTos, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the only route by which submit's enabled state is refreshed, apart from a new
     * view model or a full invalidation.
     */
    private boolean onChangeViewModelCanSubmit(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordHasCorrectNormalCharacters(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelPasswordHasCorrectNormalCharacters, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordHasSpecialCharacters(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelPasswordHasSpecialCharacters, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordIsCorrectLength(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelPasswordIsCorrectLength, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass on the UI side; each block below runs only when one
     * of its mask bits is in the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an emission that arrives while this
        // pass runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so a setViewModel call during this pass cannot mix values
        // from two view models.
        com.obvonor.ui.auth.sign_up.SignUpViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelPasswordHasCorrectNormalCharacters = null;
        boolean viewModelEmailIsPreset = false;
        boolean notViewModelEmailIsPreset = false;
        android.graphics.drawable.Drawable viewModelPasswordIsCorrectLengthViewModelPasswordIsCorrectLengthLengthIconAndroidDrawableCheckedLengthIconAndroidDrawableUnchecked = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanSubmit = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmail = null;
        java.lang.String viewModelPasswordValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelPasswordHasSpecialCharacters = null;
        boolean viewModelAcceptedTosValue = false;
        java.lang.Boolean viewModelAcceptedTosValue1 = null;
        android.graphics.drawable.Drawable viewModelPasswordHasSpecialCharactersViewModelPasswordHasSpecialCharactersSpecialCharsIconAndroidDrawableUnchecked = null;
        boolean viewModelCanSubmitValue = false;
        java.lang.Boolean viewModelCanSubmitValue1 = null;
        boolean viewModelPasswordHasCorrectNormalCharactersValue = false;
        java.lang.Boolean viewModelPasswordHasCorrectNormalCharactersValue1 = null;
        android.graphics.drawable.Drawable viewModelPasswordHasCorrectNormalCharactersViewModelPasswordHasCorrectNormalCharactersNormalCharsIconAndroidDrawableUnchecked = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelPasswordIsCorrectLength = null;
        boolean viewModelPasswordHasSpecialCharactersValue = false;
        java.lang.Boolean viewModelPasswordHasSpecialCharactersValue1 = null;
        boolean viewModelPasswordIsCorrectLengthValue = false;
        java.lang.Boolean viewModelPasswordIsCorrectLengthValue1 = null;
        java.lang.Boolean viewModelAcceptedPartnerTosValue = null;
        java.lang.String viewModelEmailValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAcceptedTos = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPassword = null;
        boolean viewModelAcceptedPartnerTosValue1 = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAcceptedPartnerTos = null;

        // 0x3ff covers bits 0 to 9: the eight flows, the view model and full invalidation. Bits 10
        // to 15 are only ever set on the local copy further down.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is the acceptedTos bit plus the view-model and invalidate-all bits. For
            // example, if only email changed, dirtyFlags is 0x2, this block is skipped and only
            // the 0x302 block runs.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.acceptedTos
                    viewModelAcceptedTos = (((viewModel) != (null)) ? (viewModel.getAcceptedTos()) : (null));
                    // Moves slot 0's subscription onto the flow just read, or drops it when the
                    // flow is null, so a replaced view model's old flow stops marking this binding
                    // dirty.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(FragmentSignupBindingImpl.this, 0, viewModelAcceptedTos);


                    // read viewModel.acceptedTos.getValue()
                    viewModelAcceptedTosValue1 = ((viewModelAcceptedTos != null) ? (viewModelAcceptedTos.getValue()) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.acceptedTos.getValue())
                    viewModelAcceptedTosValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAcceptedTosValue1);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.email
                    viewModelEmail = (((viewModel) != (null)) ? (viewModel.getEmail()) : (null));
                    // The email value stays null when there is no view model or flow; setText then
                    // receives null for the email field.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(FragmentSignupBindingImpl.this, 1, viewModelEmail);


                    // read viewModel.email.getValue()
                    viewModelEmailValue = ((viewModelEmail != null) ? (viewModelEmail.getValue()) : (null));
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.acceptedPartnerTos
                    viewModelAcceptedPartnerTos = (((viewModel) != (null)) ? (viewModel.getAcceptedPartnerTos()) : (null));
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(FragmentSignupBindingImpl.this, 2, viewModelAcceptedPartnerTos);


                    // read viewModel.acceptedPartnerTos.getValue()
                    viewModelAcceptedPartnerTosValue = ((viewModelAcceptedPartnerTos != null) ? (viewModelAcceptedPartnerTos.getValue()) : (null));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.acceptedPartnerTos.getValue())
                    viewModelAcceptedPartnerTosValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAcceptedPartnerTosValue);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.password
                    viewModelPassword = (((viewModel) != (null)) ? (viewModel.getPassword()) : (null));
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(FragmentSignupBindingImpl.this, 3, viewModelPassword);


                    // read viewModel.password.getValue()
                    viewModelPasswordValue = ((viewModelPassword != null) ? (viewModelPassword.getValue()) : (null));
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = (((viewModel) != (null)) ? (viewModel.getCanSubmit()) : (null));
                    // canSubmit is a read-only StateFlow, so no listener writes to it; the submit
                    // button only reflects it.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(FragmentSignupBindingImpl.this, 4, viewModelCanSubmit);


                    // read viewModel.canSubmit.getValue()
                    viewModelCanSubmitValue1 = ((viewModelCanSubmit != null) ? (viewModelCanSubmit.getValue()) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSubmit.getValue())
                    viewModelCanSubmitValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSubmitValue1);
            }
            // Each of the three password-rule blocks picks the checked drawable when its flow
            // holds true, and the unchecked one when it holds false or null, using the icon's own
            // context for resource lookup.
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.passwordHasCorrectNormalCharacters
                    viewModelPasswordHasCorrectNormalCharacters = (((viewModel) != (null)) ? (viewModel.getPasswordHasCorrectNormalCharacters()) : (null));
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(FragmentSignupBindingImpl.this, 5, viewModelPasswordHasCorrectNormalCharacters);


                    // read viewModel.passwordHasCorrectNormalCharacters.getValue()
                    viewModelPasswordHasCorrectNormalCharactersValue1 = ((viewModelPasswordHasCorrectNormalCharacters != null) ? (viewModelPasswordHasCorrectNormalCharacters.getValue()) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordHasCorrectNormalCharacters.getValue())
                    viewModelPasswordHasCorrectNormalCharactersValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordHasCorrectNormalCharactersValue1);
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelPasswordHasCorrectNormalCharactersValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.passwordHasCorrectNormalCharacters.getValue() ? @drawable/checked : @drawable/unchecked
                    viewModelPasswordHasCorrectNormalCharactersViewModelPasswordHasCorrectNormalCharactersNormalCharsIconAndroidDrawableUnchecked = (viewModelPasswordHasCorrectNormalCharactersValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(normalCharsIcon.getContext(), R.drawable.checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(normalCharsIcon.getContext(), R.drawable.unchecked));
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.passwordHasSpecialCharacters
                    viewModelPasswordHasSpecialCharacters = (((viewModel) != (null)) ? (viewModel.getPasswordHasSpecialCharacters()) : (null));
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(FragmentSignupBindingImpl.this, 6, viewModelPasswordHasSpecialCharacters);


                    // read viewModel.passwordHasSpecialCharacters.getValue()
                    viewModelPasswordHasSpecialCharactersValue1 = ((viewModelPasswordHasSpecialCharacters != null) ? (viewModelPasswordHasSpecialCharacters.getValue()) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordHasSpecialCharacters.getValue())
                    viewModelPasswordHasSpecialCharactersValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordHasSpecialCharactersValue1);
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelPasswordHasSpecialCharactersValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.passwordHasSpecialCharacters.getValue() ? @drawable/checked : @drawable/unchecked
                    viewModelPasswordHasSpecialCharactersViewModelPasswordHasSpecialCharactersSpecialCharsIconAndroidDrawableUnchecked = (viewModelPasswordHasSpecialCharactersValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(specialCharsIcon.getContext(), R.drawable.checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(specialCharsIcon.getContext(), R.drawable.unchecked));
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.passwordIsCorrectLength
                    viewModelPasswordIsCorrectLength = (((viewModel) != (null)) ? (viewModel.getPasswordIsCorrectLength()) : (null));
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(FragmentSignupBindingImpl.this, 7, viewModelPasswordIsCorrectLength);


                    // read viewModel.passwordIsCorrectLength.getValue()
                    viewModelPasswordIsCorrectLengthValue1 = ((viewModelPasswordIsCorrectLength != null) ? (viewModelPasswordIsCorrectLength.getValue()) : (null));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.passwordIsCorrectLength.getValue())
                    viewModelPasswordIsCorrectLengthValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordIsCorrectLengthValue1);
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelPasswordIsCorrectLengthValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.passwordIsCorrectLength.getValue() ? @drawable/checked : @drawable/unchecked
                    viewModelPasswordIsCorrectLengthViewModelPasswordIsCorrectLengthLengthIconAndroidDrawableCheckedLengthIconAndroidDrawableUnchecked = (viewModelPasswordIsCorrectLengthValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(lengthIcon.getContext(), R.drawable.checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(lengthIcon.getContext(), R.drawable.unchecked));
            }
            // isEmailPreset is a plain method, not a flow, so nothing observes it. It is re-read
            // only when the view model is set or everything is invalidated, never on a flow
            // emission.
            if ((dirtyFlags & 0x300L) != 0) {
                // With no view model the preset flag stays false, so the email field is enabled.
                if (viewModel != null) {
                    // read viewModel.isEmailPreset()
                    viewModelEmailIsPreset = viewModel.isEmailPreset();
                }


                    // read !viewModel.isEmailPreset()
                    notViewModelEmailIsPreset = !viewModelEmailIsPreset;
            }
        }
        // The email field is disabled exactly when the view model reports a preset email.
        if ((dirtyFlags & 0x300L) != 0) {
            this.email.setEnabled(notViewModelEmailIsPreset);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailValue);
        }
        // The listeners are attached only on full invalidation, in practice the first pass.
        // Because each reads mViewModel when an event fires, a later setViewModel takes effect for
        // edits without reattaching them.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.marketingCheckYes, (android.widget.CompoundButton.OnCheckedChangeListener)null, marketingCheckYesandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.partnerCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, partnerCheckboxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The marketing checkbox shows viewModel.acceptedTos, matching what its listener
            // writes back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marketingCheckYes, viewModelAcceptedTosValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The three icon updates each depend only on their own flow's bit, so a change to one
            // rule does not redraw the other icons.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.normalCharsIcon, viewModelPasswordHasCorrectNormalCharactersViewModelPasswordHasCorrectNormalCharactersNormalCharsIconAndroidDrawableUnchecked);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.specialCharsIcon, viewModelPasswordHasSpecialCharactersViewModelPasswordHasSpecialCharactersSpecialCharsIconAndroidDrawableUnchecked);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.lengthIcon, viewModelPasswordIsCorrectLengthViewModelPasswordIsCorrectLengthLengthIconAndroidDrawableCheckedLengthIconAndroidDrawableUnchecked);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The partner checkbox is refreshed from viewModel.acceptedPartnerTos, the same flow
            // its listener writes to.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.partnerCheckbox, viewModelAcceptedPartnerTosValue1);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // submit is disabled whenever canSubmit is false or null, including before any view
            // model is set.
            this.submit.setEnabled(viewModelCanSubmitValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.acceptedTos
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.acceptedPartnerTos
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel.canSubmit
        flag 5 (0x20L): viewModel.passwordHasCorrectNormalCharacters
        flag 6 (0x40L): viewModel.passwordHasSpecialCharacters
        flag 7 (0x80L): viewModel.passwordIsCorrectLength
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.passwordHasCorrectNormalCharacters.getValue() is false
        flag 11 (0x800L): viewModel.passwordHasCorrectNormalCharacters.getValue() is true
        flag 12 (0x1000L): viewModel.passwordIsCorrectLength.getValue() is false
        flag 13 (0x2000L): viewModel.passwordIsCorrectLength.getValue() is true
        flag 14 (0x4000L): viewModel.passwordHasSpecialCharacters.getValue() is false
        flag 15 (0x8000L): viewModel.passwordHasSpecialCharacters.getValue() is true
    flag mapping end*/
}

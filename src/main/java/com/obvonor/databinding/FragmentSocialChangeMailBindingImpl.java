/*
 * Connects the change-mail form to a SocialChangeMailViewModel in both directions. Values from the
 * email and acceptedTos MutableStateFlows are pushed into the EditText and checkbox, and the
 * canContinue StateFlow drives whether the confirm button is enabled. User edits travel back
 * through two InverseBindingListeners, which write into the same flows. That change then comes
 * back through onFieldChange as a dirty flag. The shared mDirtyFlags bitmask, guarded by
 * synchronized(this), decides which of the three flows executeBindings re-reads. The watcher and
 * checkbox listeners are installed only on the invalidate-all flag.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class FragmentSocialChangeMailBindingImpl extends FragmentSocialChangeMailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 6 are found by view id. Slots 0 to 3 (root, email, checkbox and confirm) are
        // not listed, and their tags are cleared after mapping.
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.disclaimer, 5);
        sViewsWithIds.put(R.id.terms, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher installed in executeBindings reports an edit. It copies the
        // field's current text into viewModel.email.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.getEmail().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            com.obvonor.ui.auth.social_change.SocialChangeMailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no model set, the typed text is not written anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The flow is fetched at callback time from mViewModel, so after setViewModel the
                // edits go to the new model.
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmail = viewModel.getEmail();

                boolean viewModelEmailJavaLangObjectNull = false;




                // A null email flow also drops the edit silently.
                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {


                    // Writing to the flow triggers the slot 1 observer and flag 0x2.
                    // MutableStateFlow ignores a value equal to the current one.
                    viewModelEmail.setValue((((java.lang.String) callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener marketingCheckYesandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes, through the listener installed by
        // CompoundButtonBindingAdapter.setListeners. It copies the state into
        // viewModel.acceptedTos.
        @Override
        public void onChange() {
            // Inverse of viewModel.acceptedTos
            //         is viewModel.getAcceptedTos().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = marketingCheckYes.isChecked();
            // localize variables for thread safety
            com.obvonor.ui.auth.social_change.SocialChangeMailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // No model means the toggle is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Like the email listener, this reads the current mViewModel each time rather than
                // a captured flow.
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAcceptedTos = viewModel.getAcceptedTos();

                boolean viewModelAcceptedTosJavaLangObjectNull = false;




                viewModelAcceptedTosJavaLangObjectNull = (viewModelAcceptedTos) != (null);
                if (viewModelAcceptedTosJavaLangObjectNull) {


                    // The primitive boolean is boxed on its way into the flow, so the stored value
                    // is never null from this path.
                    viewModelAcceptedTos.setValue((((boolean) callbackArg_0)));
                }
            }
        }
    };

    public FragmentSocialChangeMailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, which match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSocialChangeMailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: slot 0 is canContinue, slot 1 is email and slot 2 is acceptedTos,
        // the same ids used in onFieldChange and executeBindings.
        super(bindingComponent, root, 3
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.confirm.setTag(null);
        this.email.setTag(null);
        this.marketingCheckYes.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x10 so the first pass both fills all views and installs the two inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only flag that reaches the listener setup at mask 0x10. It also lies
                // in all three value masks 0x19, 0x1a and 0x1c, so a full invalidate re-reads
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag counts as pending, including the all-ones value before the
        // constructor's invalidateAll.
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
        // Any variable id other than BR.viewModel returns false and is ignored.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.auth.social_change.SocialChangeMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x8 is in all three value masks but not in 0x10. A model swap therefore re-reads and
     * re-registers all three flows without reinstalling the listeners, which look up mViewModel on
     * each callback anyway.
     */
    public void setViewModel(@Nullable com.obvonor.ui.auth.social_change.SocialChangeMailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanContinue((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmail((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAcceptedTos((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanContinue(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanContinue, int fieldId) {
        // Only a BR._all notification marks canContinue (0x1).
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelEmail, int fieldId) {
        // Only BR._all marks email (0x2). This is the path taken after the text listener writes
        // back.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptedTos(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelAcceptedTos, int fieldId) {
        // Only BR._all marks acceptedTos (0x4).
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes arriving mid-pass set new
        // bits and are handled on the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.ui.auth.social_change.SocialChangeMailViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanContinue = null;
        java.lang.String viewModelEmailGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelEmail = null;
        java.lang.Boolean viewModelAcceptedTosGetValue1 = null;
        java.lang.Boolean viewModelCanContinueGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAcceptedTos = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAcceptedTosGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue = false;

        // 0x1f covers all five flags. With no dirty bits, every flow read is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is canContinue (0x1), viewModel (0x8) and invalidate-all (0x10). Email or
            // checkbox edits (0x2 or 0x4) do not enter this block.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canContinue
                    viewModelCanContinue = viewModel.getCanContinue();
                }
                // Registered even when null, so slot 0 always follows the current model's flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCanContinue);

                // safeUnbox below turns a missing model, flow or value into false, which leaves
                // confirm disabled.
                if (viewModelCanContinue != null) {
                    // read viewModel.canContinue.getValue()
                    viewModelCanContinueGetValue = viewModelCanContinue.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canContinue.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanContinueGetValue);
            }
            // 0x1a is email (0x2), viewModel (0x8) and invalidate-all (0x10). After typing,
            // dirtyFlags is 0x2: 0x2 & 0x1a is non-zero while 0x2 & 0x19 and 0x2 & 0x1c are zero,
            // so only the email text is rewritten.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Slot 1 re-observes the email flow, which is how writes from the inverse listener
                // come back as flag 0x2.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
            // 0x1c is acceptedTos (0x4), viewModel (0x8) and invalidate-all (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.acceptedTos
                    viewModelAcceptedTos = viewModel.getAcceptedTos();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelAcceptedTos);

                // A null model, flow or value unboxes to false below, so the checkbox shows
                // unchecked.
                if (viewModelAcceptedTos != null) {
                    // read viewModel.acceptedTos.getValue()
                    viewModelAcceptedTosGetValue1 = viewModelAcceptedTos.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.acceptedTos.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAcceptedTosGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAcceptedTosGetValue1);
            }
        }
        // The enabled state is applied under the same mask that computed it.
        if ((dirtyFlags & 0x19L) != 0) {
            this.confirm.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // viewModelEmailGetValue is null when there is no model or no flow, and it is passed
            // to the adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher carries only the inverse listener. The three before, on and after
            // callbacks are null, so edits are reported solely to emailandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            // No plain OnCheckedChangeListener is attached; checked changes go only to the inverse
            // listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.marketingCheckYes, (android.widget.CompoundButton.OnCheckedChangeListener)null, marketingCheckYesandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The checked state comes from the unboxed acceptedTos value computed under mask 0x1c.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marketingCheckYes, androidxDatabindingViewDataBindingSafeUnboxViewModelAcceptedTosGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canContinue
        flag 1 (0x2L): viewModel.email
        flag 2 (0x4L): viewModel.acceptedTos
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

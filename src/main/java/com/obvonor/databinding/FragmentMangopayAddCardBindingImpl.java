/*
 * Connects the card-entry form to a MangopayAddCardViewModel and a MangopayBillingDataViewModel.
 * The card number, expiration date and CVV fields are bound both ways to the view model's string
 * state flows. The register button is enabled only when the add-card view model's canAdd and the
 * billing view model's canSave are both true. Setters and flow callbacks record changes as bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears the
 * bits, re-reads and re-registers only the affected flows as observed fields 0 to 4, then updates
 * the views. Typing in a field pushes the text back through one of three inverse listeners.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;

public class FragmentMangopayAddCardBindingImpl extends FragmentMangopayAddCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 10 are for views with an id but no binding expression; slots 0 to 4 hold the
        // root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.cardNumberContainer, 7);
        sViewsWithIds.put(R.id.expirationDateContainer, 8);
        sViewsWithIds.put(R.id.cvvContainer, 9);
        sViewsWithIds.put(R.id.embeddedBillingDataFragment, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener cardNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the card number field's text into viewModel.cardNumber. It skips the copy while
        // no view model is set or the flow is null. The CVV and expiration date listeners below
        // follow the same pattern with cardCvv and cardExpirationDate.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.mangopay.add_card.MangopayAddCardViewModel viewModel = mViewModel;
            // viewModel.getCardNumber()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCardNumber = null;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumber);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                viewModelCardNumber = viewModel.getCardNumber();

                if (viewModelCardNumber != null) {
                    // read viewModel.cardNumber.setValue(((java.lang.String) callbackArg_0))
                    viewModelCardNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener cvvandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardCvv
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.mangopay.add_card.MangopayAddCardViewModel viewModel = mViewModel;
            // viewModel.getCardCvv()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCardCvv = null;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cvv);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                viewModelCardCvv = viewModel.getCardCvv();

                if (viewModelCardCvv != null) {
                    // read viewModel.cardCvv.setValue(((java.lang.String) callbackArg_0))
                    viewModelCardCvv.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener expirationDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardExpirationDate
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.mangopay.add_card.MangopayAddCardViewModel viewModel = mViewModel;
            // viewModel.getCardExpirationDate()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCardExpirationDate = null;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expirationDate);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                viewModelCardExpirationDate = viewModel.getCardExpirationDate();

                if (viewModelCardExpirationDate != null) {
                    // read viewModel.cardExpirationDate.setValue(((java.lang.String) callbackArg_0))
                    viewModelCardExpirationDate.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with all bits set and is replaced by 0x80 in the constructor's invalidateAll. Bits
     * 0x1, 0x2, 0x4, 0x8 and 0x10 mark the expiration date, CVV, canAdd, card number and canSave
     * flows as changed. setBillingDataViewModel sets 0x20, setViewModel sets 0x40, and 0x80 is a
     * full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentMangopayAddCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eleven slots from the tagged views and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMangopayAddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching registration ids 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.vicmikhailau.maskededittext.MaskedEditText) bindings[1]
            , (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[7]
            , (com.vicmikhailau.maskededittext.MaskedEditText) bindings[3]
            , (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (com.vicmikhailau.maskededittext.MaskedEditText) bindings[2]
            , (com.obvonor.widgets.textinput.ChTextInputLayout) bindings[8]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.cardNumber.setTag(null);
        this.cvv.setTag(null);
        this.expirationDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerCardButton.setTag(null);
        setRootTag(root);
        // The first pass therefore sees 0x80, which passes every mask tested there, so all fields
        // are written and the text watchers are installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings (0xc1, 0xc2, 0xc8, 0xf4 and 0x80),
                // so it alone forces a full rebind.
                mDirtyFlags = 0x80L;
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
        // Both variable ids are accepted; a value of the wrong type makes its cast throw
        // ClassCastException.
        boolean variableSet = true;
        // Other ids return false.
        if (com.obvonor.BR.billingDataViewModel == variableId) {
            setBillingDataViewModel((com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel) variable);
        }
        else if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.mangopay.add_card.MangopayAddCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 appears only in mask 0xf4. A new billing view model therefore re-evaluates the
     * register button but leaves the three text fields alone.
     */
    public void setBillingDataViewModel(@Nullable com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel BillingDataViewModel) {
        this.mBillingDataViewModel = BillingDataViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.obvonor.BR.billingDataViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every text mask and in 0xf4, so a new view model re-reads and re-registers
     * all four of its flows.
     */
    public void setViewModel(@Nullable com.obvonor.ui.mangopay.add_card.MangopayAddCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id used in executeBindings: 0 is the expiration date, 1
        // the CVV, 2 canAdd, 3 the card number and 4 canSave. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardExpirationDate((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCardCvv((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanAdd((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCardNumber((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBillingDataViewModelCanSave((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardExpirationDate(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCardExpirationDate, int fieldId) {
        // Each handler below marks its bit only for whole-value changes (BR._all) and returns true
        // to report that a rebind is needed. Other field ids are ignored.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardCvv(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCardCvv, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanAdd(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanAdd, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardNumber(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCardNumber, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBillingDataViewModelCanSave(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> BillingDataViewModelCanSave, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change made during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean billingDataViewModelCanSaveBoolean = false;
        java.lang.String viewModelCardExpirationDateGetValue = null;
        com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel billingDataViewModel = mBillingDataViewModel;
        java.lang.String viewModelCardCvvGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCardExpirationDate = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCardCvv = null;
        java.lang.String viewModelCardNumberGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanAdd = null;
        com.obvonor.ui.mangopay.add_card.MangopayAddCardViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCanAddGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanAddGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> billingDataViewModelCanSave = null;
        java.lang.Boolean billingDataViewModelCanSaveGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCardNumber = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBillingDataViewModelCanSaveGetValue = false;

        // 0xff covers every bit that mDirtyFlags can hold.
        if ((dirtyFlags & 0xffL) != 0) {



                // 0xc1 is 0x80, 0x40 and 0x1: a full refresh, a new view model or an expiration
                // date change. Example: a CVV change alone sets 0x2, and 0x2 & 0xc1 is 0. This
                // block and its setText are skipped while the 0xc2 block runs.
                if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.cardExpirationDate
                                viewModelCardExpirationDate = viewModel.getCardExpirationDate();
                        }
                        // Registering with null drops the previous observer, so a replaced view
                        // model's flow no longer triggers rebinds.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCardExpirationDate);


                        if (viewModelCardExpirationDate != null) {
                            // read viewModel.cardExpirationDate.getValue()
                            viewModelCardExpirationDateGetValue = viewModelCardExpirationDate.getValue();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.cardCvv
                                viewModelCardCvv = viewModel.getCardCvv();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCardCvv);


                        if (viewModelCardCvv != null) {
                            // read viewModel.cardCvv.getValue()
                            viewModelCardCvvGetValue = viewModelCardCvv.getValue();
                        }
                }
                // 0xf4 is 0x80, 0x40, 0x20, 0x10 and 0x4. canAdd is re-read on a full refresh,
                // when either view model changes, or when canSave or canAdd changes, because the
                // button depends on both values.
                if ((dirtyFlags & 0xf4L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.canAdd
                                viewModelCanAdd = viewModel.getCanAdd();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCanAdd);


                        if (viewModelCanAdd != null) {
                                // read viewModel.canAdd.getValue()
                                viewModelCanAddGetValue = viewModelCanAdd.getValue();
                        }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canAdd.getValue())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelCanAddGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanAddGetValue);
                    // 0x200 records in the local copy that canAdd is true, and the canSave read
                    // below runs only in that case. Example: a null canAdd unboxes to false and
                    // 0x100 is set instead. canSave is then neither read nor re-registered, and
                    // the button is disabled.
                    if((dirtyFlags & 0xf4L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanAddGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                                // read viewModel.cardNumber
                                viewModelCardNumber = viewModel.getCardNumber();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCardNumber);


                        if (viewModelCardNumber != null) {
                            // read viewModel.cardNumber.getValue()
                            viewModelCardNumberGetValue = viewModelCardNumber.getValue();
                        }
                }
        }

        // Reached only when canAdd is true in this pass, so canSave is registered under id 4 only
        // once canAdd has been seen true.
        if ((dirtyFlags & 0x200L) != 0) {

                if (billingDataViewModel != null) {
                    // read billingDataViewModel.canSave
                    billingDataViewModelCanSave = billingDataViewModel.getCanSave();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, billingDataViewModelCanSave);


                if (billingDataViewModelCanSave != null) {
                    // read billingDataViewModel.canSave.getValue()
                    billingDataViewModelCanSaveGetValue = billingDataViewModelCanSave.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(billingDataViewModel.canSave.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxBillingDataViewModelCanSaveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(billingDataViewModelCanSaveGetValue);
        }
        // batch finished

        if ((dirtyFlags & 0xf4L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canAdd.getValue()) ? androidx.databinding.ViewDataBinding.safeUnbox(billingDataViewModel.canSave.getValue()) : false
                billingDataViewModelCanSaveBoolean = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCanAddGetValue) ? (androidxDatabindingViewDataBindingSafeUnboxBillingDataViewModelCanSaveGetValue) : (false));
        }
        // Pushes the view model's card number into the field; edits come back through
        // cardNumberandroidTextAttrChanged.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, viewModelCardNumberGetValue);
        }
        // 0x80 comes only from invalidateAll. The three watchers are therefore installed on the
        // first pass and on later full invalidations, not each time a value changes.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cvv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cvvandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expirationDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expirationDateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvv, viewModelCardCvvGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationDate, viewModelCardExpirationDateGetValue);
        }
        if ((dirtyFlags & 0xf4L) != 0) {

            // Example: canAdd true with canSave false gives false. canAdd false gives false
            // whatever canSave holds. Only both true enables the button.
            this.registerCardButton.setEnabled(billingDataViewModelCanSaveBoolean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.cardExpirationDate
        flag 1 (0x2L): viewModel.cardCvv
        flag 2 (0x4L): viewModel.canAdd
        flag 3 (0x8L): viewModel.cardNumber
        flag 4 (0x10L): billingDataViewModel.canSave
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): billingDataViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.canAdd is false
        flag 9 (0x200L): viewModel.canAdd is true
    flag mapping end*/
}

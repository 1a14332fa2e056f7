/*
 * Drives the checkout screen from three StateFlow<Boolean> values on the view model: loading
 * toggles a progress bar against a group, isBillingDataValid swaps two containers, and canPay
 * enables the pay button. mDirtyFlags holds one bit per source (0x1 loading, 0x2 billing validity,
 * 0x4 canPay, 0x8 new view model, 0x10 full invalidation), changed only under the object's lock.
 * Setters and flow observers set bits and request a rebind; executeBindings takes the bits and,
 * for each flow, runs only the part whose mask matches, so one emission updates only the views
 * tied to that flow. The constructor ends with invalidateAll so every view is set once at start.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;

public class FragmentMangopayCheckoutBindingImpl extends FragmentMangopayCheckoutBinding  {

    /**
     * No included layouts handled here. sViewsWithIds maps ids to slots 8 to 29 of the bindings
     * array; slots 0 to 7 hold the root and the other views whose tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentMethod, 8);
        sViewsWithIds.put(R.id.addPaymentMethod, 9);
        sViewsWithIds.put(R.id.webview, 10);
        sViewsWithIds.put(R.id.appBar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.eventDateTime, 14);
        sViewsWithIds.put(R.id.eventTitle, 15);
        sViewsWithIds.put(R.id.eventLocation, 16);
        sViewsWithIds.put(R.id.total_label, 17);
        sViewsWithIds.put(R.id.total, 18);
        sViewsWithIds.put(R.id.receiptButton, 19);
        sViewsWithIds.put(R.id.paymentMethodTitle, 20);
        sViewsWithIds.put(R.id.editPaymentMethod, 21);
        sViewsWithIds.put(R.id.billingDataTitle, 22);
        sViewsWithIds.put(R.id.billingSubject, 23);
        sViewsWithIds.put(R.id.billingAddress, 24);
        sViewsWithIds.put(R.id.editBillingData, 25);
        sViewsWithIds.put(R.id.noBillingAddressIcon, 26);
        sViewsWithIds.put(R.id.noBillingDataTitle, 27);
        sViewsWithIds.put(R.id.noBillingDataSubtitle, 28);
        sViewsWithIds.put(R.id.addBillingData, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3 and mboundView4 are shown one at a time: 3 when billing data is valid, 4 when it
     * is not.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Progress bar shown only while loading; mboundView7, a ConstraintLayout Group, is hidden
     * during that time and shown otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public FragmentMangopayCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: 0 root, 1 paymentMethodContainer, 2 selectPaymentMethodContainer, 3 to 5
        // the private views, 6 payButton, 7 the Group, and 8 to 29 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMangopayCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, local ids 0 to 2, which must match the ids used
        // in executeBindings and onFieldChange. Slots 9 and 8 are wrapped in nested bindings only
        // when present in the array, otherwise null is passed.
        super(bindingComponent, root, 3
            , (com.obvonor.utils.UnderlinedTextView) bindings[29]
            , (bindings[9] != null) ? com.obvonor.databinding.LayoutMangopayPaymentMethodItemBinding.bind((View) bindings[9]) : null
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.obvonor.utils.UnderlinedTextView) bindings[25]
            , (com.obvonor.utils.UnderlinedTextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[6]
            , (bindings[8] != null) ? com.obvonor.databinding.LayoutMangopayPaymentMethodItemBinding.bind((View) bindings[8]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (com.obvonor.utils.UnderlinedTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.webkit.WebView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.payButton.setTag(null);
        this.paymentMethodContainer.setTag(null);
        this.selectPaymentMethodContainer.setTag(null);
        setRootTag(root);
        // With no view model, every flow reads as null and safeUnbox gives false, so the first
        // pass hides the progress bar, shows the Group and mboundView4, hides mboundView3 and
        // disables payButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x10 is part of all three masks (0x19, 0x1a, 0x1c), so
                // it recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; other ids return false, and a value of another
        // type fails the cast with a ClassCastException.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.mangopay.MangopayCheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.mangopay.MangopayCheckoutViewModel ViewModel) {
        // Written before the flag so the scheduled pass reads the new view model; bit 0x8 is in
        // every mask, so all three flows are re-read and re-registered against it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration order in executeBindings: 0 loading, 1
        // isBillingDataValid, 2 canPay; other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBillingDataValid((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCanPay((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // field id 0 stands for the whole value
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    // Returning true makes the base class schedule a rebind that runs only the
                    // loading part, because 0x1 appears in mask 0x19 alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBillingDataValid(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsBillingDataValid, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    // Bit 0x2 is matched only by mask 0x1a, so only mboundView3 and mboundView4
                    // are touched on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanPay(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanPay, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    // Bit 0x4 is matched only by mask 0x1c, so only payButton's enabled state is
                    // updated.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock means an emission during this pass sets new
        // bits and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.ui.mangopay.MangopayCheckoutViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanPayGetValue = false;
        java.lang.Boolean viewModelIsBillingDataValidGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelCanPayGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsBillingDataValid = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanPay = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValueBooleanViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValueBooleanViewVISIBLEViewGONE = 0;

        // 0x1f is the union of the five bits; if none is set, no value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: a full invalidation, a new view model, or a loading
            // emission.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registers local field 0 on the current flow and drops the old one; a null
                    // flow leaves nothing observed on that slot.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // These bits record which branch of the conditional was taken (true sets 0x1000
                // and 0x100, false sets 0x800 and 0x80) and are set only on the local copy, so
                // mDirtyFlags is unchanged.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is 0x10 | 0x8 | 0x2; the same read, register and unbox steps as above, for
            // local field 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBillingDataValid
                        viewModelIsBillingDataValid = viewModel.isBillingDataValid();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsBillingDataValid);


                    if (viewModelIsBillingDataValid != null) {
                        // read viewModel.isBillingDataValid.getValue()
                        viewModelIsBillingDataValidGetValue = viewModelIsBillingDataValid.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingDataValid.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBillingDataValidGetValue);
                // As with loading, the branch bits (0x400/0x40 for true, 0x200/0x20 for false)
                // live only in the local copy.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingDataValid.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValueBooleanViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBillingDataValid.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValueBooleanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is 0x10 | 0x8 | 0x4; canPay is only unboxed, with no visibility mapping,
            // because it feeds setEnabled directly.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canPay
                        viewModelCanPay = viewModel.getCanPay();
                    }
                    // Local field 2; a null view model or flow leaves this slot unregistered.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCanPay);


                    if (viewModelCanPay != null) {
                        // read viewModel.canPay.getValue()
                        viewModelCanPayGetValue = viewModelCanPay.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canPay.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanPayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanPayGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: isBillingDataValid emits true, so bit 0x2 passes the 0x1a mask, mboundView3
            // becomes VISIBLE and mboundView4 GONE; a later false swaps them.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValueBooleanViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBillingDataValidGetValueBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: loading emits true, so the progress bar becomes VISIBLE and the Group GONE;
            // when it emits false the pair flips back.
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null canPay value unboxes to false, so the button stays disabled until the flow
            // holds true.
            this.payButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCanPayGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.isBillingDataValid
        flag 2 (0x4L): viewModel.canPay
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

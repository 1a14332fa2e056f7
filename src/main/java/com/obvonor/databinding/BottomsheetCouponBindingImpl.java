/*
 * Keeps the coupon EditText and viewModel.coupon in step both ways. setViewModel, a new value of
 * the coupon flow and invalidateAll each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits under the lock, re-registers the observer on the
 * current flow, copies its value into the field and, after a full invalidate, installs the text
 * watcher. That watcher runs couponandroidTextAttrChanged on each edit, which writes the text back
 * into the flow.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvonor.ui.home.home.event.pre_checkout.coupon.CouponViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Binds the coupon field two-way to viewModel.coupon: the flow fills the field, and each edit is
 * written back, where the view model checks it after a pause.
 */
public class BottomsheetCouponBindingImpl extends BottomsheetCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that take no expression to their slot in the bindings array; slots 0
        // and 1, the root and coupon, are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvonor.R.id.labelCoupons, 2);
        sViewsWithIds.put(com.obvonor.R.id.couponList, 3);
        sViewsWithIds.put(com.obvonor.R.id.discount, 4);
        sViewsWithIds.put(com.obvonor.R.id.save, 5);
        sViewsWithIds.put(com.obvonor.R.id.error, 6);
        sViewsWithIds.put(com.obvonor.R.id.apply, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Writes the typed code into viewModel.coupon; an edit made before a view model is set is
     * dropped.
     */
    private InverseBindingListener couponandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelCouponValue = TextViewBindingAdapter.getTextString(coupon);
            CouponViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableStateFlow<String> viewModelCoupon = viewModel.getCoupon();
                if (viewModelCoupon != null) {
                    // A changed value then reaches onFieldChange as field 0 while the flow is
                    // observed, and the rebind that follows copies the same text back into the
                    // field.
                    viewModelCoupon.setValue(viewModelCouponValue);
                }
            }
        }
    };

    public BottomsheetCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, coupon at 1, and the six views of sViewsWithIds at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomsheetCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, viewModel.coupon as id 0; views go to the base constructor in
        // its parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.coupon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set, but every 0x7 mask below includes it, so a full invalidate
                // runs all steps; assigning instead of OR-ing drops the all-ones start value.
                mDirtyFlags = 0x4L;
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
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (BR._all) of local field 0, the coupon flow, counts; true asks
        // the base class to schedule a rebind.
        if (localFieldId == 0 && fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Swapping the flags out under the lock means a change that arrives during the pass
            // sets fresh bits and gets its own later pass.
            mDirtyFlags = 0;
        }
        String viewModelCouponGetValue = null;
        MutableStateFlow<String> viewModelCoupon = null;
        CouponViewModel viewModel = mViewModel;

        // Any of the three flags triggers a re-read; e.g. the flow taking a new code sets 0x1, and
        // 0x1 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.coupon
                    viewModelCoupon = viewModel.getCoupon();
                }
                // Points observer slot 0 at the current flow, or drops it when the flow is null,
                // so after a view model swap only the new flow's values reach onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCoupon);

                if (viewModelCoupon != null) {
                    // read viewModel.coupon.value
                    viewModelCouponGetValue = viewModelCoupon.getValue();
                }
        }
        // setText skips an unchanged text, so the user's own edit is not echoed back.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.coupon, viewModelCouponGetValue);
        }
        // Flag 2 comes only from invalidateAll, so the watcher is set again only on a full
        // invalidate, not after each keystroke.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.coupon, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, couponandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coupon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Keeps two Kotlin StateFlows of SocialConfirmMailViewModel in step with the screen. acceptedTos
 * both drives and is written by the marketingCheckYes check box, and canContinue decides whether
 * confirm is enabled. setViewModel and invalidateAll set dirty bits and schedule a rebind.
 * executeBindings then re-registers observers on the flows in local field slots 0 and 1, reads
 * their values and writes them to the views. Flow emissions come back through onFieldChange, which
 * marks only the changed flow's bit so the next pass touches just its view.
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
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.obvonor.R;
import com.obvonor.ui.auth.social_confirm.SocialConfirmMailViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds SocialConfirmMailViewModel: the check box is two-way with acceptedTos and confirm is
 * enabled by canContinue. Dirty bits: 0x1 acceptedTos, 0x2 canContinue, 0x4 view model, 0x8 full
 * invalidate.
 */
public class FragmentSocialConfirmMailBindingImpl extends FragmentSocialConfirmMailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 go to the check box and confirm, so views found only by id start at 3.
        // With the root in slot 0, mapBindings needs 8 slots.
        sViewsWithIds.put(R.id.changeMail, 3);
        sViewsWithIds.put(R.id.disclaimer, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.terms, 6);
        sViewsWithIds.put(R.id.textView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Runs when the check box's checked state changes and writes that state into acceptedTos. With
     * no view model or no flow, the change is dropped.
     */
    private final InverseBindingListener marketingCheckYesandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.acceptedTos
            SocialConfirmMailViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getAcceptedTos() != null) {
                viewModel.getAcceptedTos().setValue(marketingCheckYes.isChecked());
            }
        }
    };

    public FragmentSocialConfirmMailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSocialConfirmMailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.confirm.setTag(null);
        this.marketingCheckYes.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass reads both flows and installs the check-box listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((SocialConfirmMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SocialConfirmMailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) on slots 0 and 1 count: slot 0 sets 0x1 and slot 1
        // sets 0x2. For example, a canContinue emission arrives as slot 1 and sets 0x2.
        if (fieldId != com.obvonor.BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SocialConfirmMailViewModel viewModel = mViewModel;
        boolean accepted = false;
        boolean canContinue = false;

        // 0xd is 0x1 | 0x4 | 0x8: acceptedTos changed, new view model, or full invalidate. A lone
        // 0x2 skips this block, so a canContinue emission does not re-set the check box.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableStateFlow<Boolean> acceptedTos = viewModel != null ? viewModel.getAcceptedTos() : null;
            // Moves the slot 0 observer to the current flow, or drops it when the flow is null.
            // safeUnbox then turns a missing or null value into false.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, acceptedTos);
            accepted = ViewDataBinding.safeUnbox(acceptedTos != null ? acceptedTos.getValue() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8, the same test for canContinue.
        if ((dirtyFlags & 0xeL) != 0) {
            StateFlow<Boolean> flow = viewModel != null ? viewModel.getCanContinue() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow);
            canContinue = ViewDataBinding.safeUnbox(flow != null ? flow.getValue() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.marketingCheckYes, accepted);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.confirm.setEnabled(canContinue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when 0x8 is set, which only invalidateAll does, so the listener is not
            // re-installed on every value change.
            CompoundButtonBindingAdapter.setListeners(this.marketingCheckYes, null, marketingCheckYesandroidCheckedAttrChanged);
        }
    }
}

/*
 * Binds TosViewModel state to the terms screen. The loading flow switches between the loading view
 * and a second LinearLayout, and the can-submit flow enables or disables the accept button.
 * Pending work is kept in the mDirtyFlags bit mask: 0x1 marks a loading-flow change, 0x2 a
 * can-submit change, 0x4 a new view model and 0x8 a full invalidation. setViewModel, the flow
 * callbacks and invalidateAll set bits and request a rebind. executeBindings later takes and
 * clears the mask under the lock, re-reads and re-registers the flows, and updates only the views
 * whose inputs changed.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvonor.R;

public class FragmentTosBindingImpl extends FragmentTosBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no expressions to slots in the bindings array: tosses to
        // slot 4 and logoutButton to slot 5. Slots 0 to 3 hold the views with expressions, whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tosses, 4);
        sViewsWithIds.put(R.id.logoutButton, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentTosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a six-slot array, indexed to match sViewsWithIds
        // and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields. Slot 0 is the loading flow and slot 1 the
        // can-submit flow, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[3]
            , (com.obvonor.widgets.LoadingView) bindings[1]
            , (com.obvonor.utils.UnderlinedTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.acceptButton.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8 and schedules the first pass. 0x8 is enough
        // because both the 0xd and 0xe checks include it, so every view gets set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment rather than OR, because a full invalidation already
                // covers every other pending bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings consumes the mask. There are no included layouts
            // (sIncludes is null) to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id changes nothing and returns false.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.tos.TosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.tos.TosViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of the binding's own viewModel property are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts depend on the slot numbers passed to updateStateFlowRegistration in
                // executeBindings: slot 0 holds the loading flow and slot 1 the can-submit flow.
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCanSubmit((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-object change (BR._all) sets the loading bit. Any other field id is left
        // alone and reported as unhandled.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a change that arrives while views
        // update sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        com.obvonor.ui.tos.TosViewModel viewModel = mViewModel;
        int viewModelLoadingViewVisibleViewGone = 0;
        int viewModelLoadingViewGoneViewVisible = 0;
        boolean viewModelCanSubmit = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading1 = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanSubmit1 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8: the loading flow changed, a new view model was set, or
            // everything was invalidated. A can-submit change alone (0x2) skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.Loading
                    viewModelLoading1 = ((viewModel) != null) ? viewModel.getLoading() : null;
                    // Re-points slot 0 at the current flow. With a null view model the flow is
                    // null, and the slot is left without a flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading1);

                    // read ViewModel.Loading
                    viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoading1 != null) ? viewModelLoading1.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoading) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read (ViewModel.Loading) ? (View.VISIBLE) : (View.GONE)
                    viewModelLoadingViewVisibleViewGone = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (ViewModel.Loading) ? (View.GONE) : (View.VISIBLE)
                    viewModelLoadingViewGoneViewVisible = ((viewModelLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0xe is 0x2|0x4|0x8, so a change to the loading flow alone leaves the button
            // untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.CanSubmit
                        viewModelCanSubmit1 = ((viewModel) != null) ? viewModel.getCanSubmit() : null;
                        // Slot 1 follows the can-submit flow of whichever view model is current.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCanSubmit1);

                        // read ViewModel.CanSubmit
                        viewModelCanSubmit = androidx.databinding.ViewDataBinding.safeUnbox((viewModelCanSubmit1 != null) ? viewModelCanSubmit1.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: loading true makes the loading view VISIBLE and mboundView2 GONE, and false
            // does the reverse, so exactly one of the two is shown. A null view model or a null
            // value counts as false.
            this.loading.setVisibility(viewModelLoadingViewVisibleViewGone);
            this.mboundView2.setVisibility(viewModelLoadingViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or a null value unboxes to false, which leaves the button
            // disabled.
            this.acceptButton.setEnabled(viewModelCanSubmit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

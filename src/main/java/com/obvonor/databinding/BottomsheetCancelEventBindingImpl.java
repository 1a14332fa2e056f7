/*
 * Drives the cancel-event bottom sheet's confirm button from a CancelEventViewModel: the loading
 * StateFlow feeds the button's loading state and the canCancel StateFlow feeds its enabled state.
 * Each flow is registered under a local field id (0 loading, 1 canCancel), and a change sets one
 * dirty bit. setViewModel and invalidateAll set the bits for a new view model and for a full pass.
 * executeBindings snapshots and clears the bits, re-reads only the flows whose masks match, and
 * writes the button. The title, text and reason views are only located here, never written.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;
import com.obvonor.ui.home.home.event.cancel_event.CancelEventViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class BottomsheetCancelEventBindingImpl extends BottomsheetCancelEventBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots that mapBindings fills for views found by id: title 2, text 3, reasonLabel 4,
    // reasonPicker 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.text, 3);
    sViewsWithIds.put(R.id.reasonLabel, 4);
    sViewsWithIds.put(R.id.reasonPicker, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // Multi-use Dirty Flags
  private  long mDirtyFlags = -1L;

  public BottomsheetCancelEventBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root layout, 1 the confirm button, and 2 to 5 the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BottomsheetCancelEventBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count, matching the two flow ids handled in onFieldChange.
    super(bindingComponent, root, 2
        , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.confirmButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass with every section enabled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 appears in both section masks (0xd and 0xe), so the next pass re-reads both flows.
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
      setViewModel((com.obvonor.ui.home.home.event.cancel_event.CancelEventViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CancelEventViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is also in both masks, so a new view model, or null, makes the next pass move both
      // registrations and rebind the button.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.obvonor.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A localFieldId other than 0 or 1 is not handled and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelCanCancel((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoading(StateFlow<Boolean> ViewModelLoading, int fieldId) {
    // Only fieldId 0 sets the bit and returns true, which leads to a rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelCanCancel(StateFlow<Boolean> ViewModelCanCancel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock lets changes that arrive during this pass queue another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CancelEventViewModel viewModel = mViewModel;
    // read viewModel.loading.getValue()
    Boolean viewModelLoadingGetValue = null;
    // read safeUnbox(viewModel.canCancel.getValue())
    boolean viewModelCanCancelGetValue = false;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd = 0x8 | 0x4 | 0x1, so loading is re-read after invalidateAll, a new view model or a
        // loading change, but not after a canCancel change alone.
        if ((dirtyFlags & 0xdL) != 0) {

            // read viewModel.loading
            StateFlow<Boolean> viewModelLoading = null;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            // Points local field 0 at the current flow and drops the listener on any earlier flow;
            // a null flow just unregisters.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);

            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // read viewModel.canCancel
            StateFlow<Boolean> viewModelCanCancel = null;
            if (viewModel != null) {
                viewModelCanCancel = viewModel.getCanCancel();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCanCancel);

            Boolean viewModelCanCancelValue = null;
            if (viewModelCanCancel != null) {
                // read viewModel.canCancel.getValue()
                viewModelCanCancelValue = viewModelCanCancel.getValue();
            }
            // A null flow or value unboxes to false, which disables the button.
            viewModelCanCancelGetValue = ViewDataBinding.safeUnbox(viewModelCanCancelValue);
        }
    }
    // Writes use the same masks as the reads, so the button is touched only for the sections that
    // ran in this pass.
    if ((dirtyFlags & 0xdL) != 0) {

        com.obvonor.widgets.loadingbutton.LoadingButton.setLoading(this.confirmButton, viewModelLoadingGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.confirmButton.setEnabled(viewModelCanCancelGetValue);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.loading
      flag 1 (0x2L): viewModel.canCancel
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}

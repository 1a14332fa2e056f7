/*
 * Turns two LiveData<Boolean> values of CrewChatViewModel into the visibility of three containers
 * in the crew chat layout. Pending work is kept as bits in mDirtyFlags: 0x1 means the loading
 * LiveData changed, 0x2 the error LiveData changed, 0x4 a new model was set, and 0x8 everything is
 * invalidated. setViewModel, invalidateAll and LiveData callbacks routed through onFieldChange
 * only set bits and request a rebind. executeBindings later takes and clears the bits under the
 * lock, re-registers the LiveData observers in slots 0 and 1, and writes the visibilities.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvonor.R;
import com.obvonor.ui.home.menu.host.crew.chat.CrewChatViewModel;

public class FragmentCrewChatBindingImpl extends FragmentCrewChatBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each value is an index in the bindings array that mapBindings fills. Indices 0–3 are the
    // bound views without ids and 4–9 are the views with ids, so the array size passed below is
    // 10.
    sViewsWithIds.put(R.id.toolbarInclude, 4);
    sViewsWithIds.put(R.id.loading_block, 5);
    sViewsWithIds.put(R.id.error_block, 6);
    sViewsWithIds.put(R.id.inviteLayout, 7);
    sViewsWithIds.put(R.id.inviteLink, 8);
    sViewsWithIds.put(R.id.chatFragmentContainer, 9);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final android.widget.FrameLayout mboundView2;

  @NonNull
  private final android.widget.FrameLayout mboundView3;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentCrewChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentCrewChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    // The 2 is the count of LiveData slots used by updateLiveDataRegistration: 0 for isLoading and
    // 1 for crewShowError. An included layout is bound from its root view when that view was
    // found, and is null otherwise.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[9]
        , (bindings[6] != null) ? com.obvonor.databinding.BackgroundErrorBinding.bind((View) bindings[6]) : null
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (bindings[5] != null) ? com.obvonor.databinding.BackgroundLoadingBinding.bind((View) bindings[5]) : null
        , (bindings[4] != null) ? com.obvonor.databinding.ToolbarCrewChatBinding.bind((View) bindings[4]) : null
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tags only served to locate these views during mapBindings, so they are cleared once the
    // views are held.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.FrameLayout) bindings[3];
    this.mboundView3.setTag(null);
    // Stores this binding on the root view so that it can be looked up again from that view.
    setRootTag(root);
    // Schedules a first pass, so the visibilities are applied even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is inside both masks 0xd and 0xe, so the next pass runs the loading branch and the
      // error branch.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit not yet consumed, including one set by a LiveData callback, means a pass is still
      // owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and changes nothing.
    if (com.obvonor.BR.viewModel == variableId) {
      setViewModel((com.obvonor.ui.home.menu.host.crew.chat.CrewChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obvonor.ui.home.menu.host.crew.chat.CrewChatViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is in both 0xd and 0xe, so the next pass reads both LiveData fields again from the new
      // model.
      mDirtyFlags |= 0x4L;
    }
    // Tells observers of this binding's viewModel property that it changed before the rebind is
    // requested.
    notifyPropertyChanged(com.obvonor.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // These slot numbers match the first argument to updateLiveDataRegistration in
        // executeBindings. Returning true makes the base class request a rebind.
        return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelCrewShowError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
    // LiveData changes arrive with BR._all. Any other field id is ignored and returns false, so no
    // rebind follows.
    if (fieldId == com.obvonor.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCrewShowError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCrewShowError, int fieldId) {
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
    // Copying and clearing under the lock means a change that lands during this pass sets fresh
    // bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CrewChatViewModel viewModel = mViewModel;
    int loadingVisibility = 0;
    int contentVisibility = 0;
    int errorVisibility = 0;
    LiveData<Boolean> viewModelIsLoading = null;
    LiveData<Boolean> viewModelCrewShowError = null;

    // 0xf covers all four bits, so nothing is read when no bit is set.
    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is 0x1|0x4|0x8: the loading LiveData changed, the model was replaced, or everything
        // was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // Registering in slot 0 replaces the earlier observer there. Passing null just removes
            // it, so a replaced model's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, viewModelIsLoading);
            // a missing value counts as false
            boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            if ((dirtyFlags & 0xdL) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x280L;
                }
                else {
                    dirtyFlags |= 0x140L;
                }
            }
            // Example: isLoading true gives loading VISIBLE and content GONE. A null model or a
            // null value unboxes to false, which gives loading GONE and content VISIBLE.
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            contentVisibility = isLoading ? View.GONE : View.VISIBLE;
        }
        // 0xe is 0x2|0x4|0x8: the error LiveData changed, the model was replaced, or everything
        // was invalidated.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.getCrewShowError()
                viewModelCrewShowError = viewModel.getCrewShowError();
            }
            // Slot 1 works like slot 0 and replaces the observer on the error LiveData.
            updateLiveDataRegistration(1, viewModelCrewShowError);
            boolean showError = ViewDataBinding.safeUnbox(viewModelCrewShowError != null ? viewModelCrewShowError.getValue() : null);
            if ((dirtyFlags & 0xeL) != 0) {
                if (showError) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // A null model or value counts as false, so the error container is GONE.
            errorVisibility = showError ? View.VISIBLE : View.GONE;
        }
    }
    // The writes use the same masks, so only views whose inputs changed are touched. For example,
    // dirtyFlags 0x2 updates only mboundView3.
    if ((dirtyFlags & 0xdL) != 0) {
        // mboundView1 takes the content visibility and mboundView2 the loading visibility, so the
        // two are always opposite.
        this.mboundView1.setVisibility(contentVisibility);
        this.mboundView2.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.mboundView3.setVisibility(errorVisibility);
    }
  }
 /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.crewShowError
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Implements the privacy binding: it maps the layout's views once and turns the loading flag into
 * the accept button's text and a progress bar's visibility. setLoading and invalidateAll set bits
 * in a dirty-flag word and request a rebind. executeBindings takes and clears those bits under the
 * instance lock and unboxes the flag, reading null as false. It then writes both views whenever
 * bit 0 or bit 1 was set. The progress bar has no public field and is reached only through this
 * class.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Slots 0 to 2 are absent from this map: the root, the accept button and the progress bar are
   * found without an id entry.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView3, 3);
    sViewsWithIds.put(R.id.marketing_title, 4);
    sViewsWithIds.put(R.id.marketing_text, 5);
    sViewsWithIds.put(R.id.marketing_check_no, 6);
    sViewsWithIds.put(R.id.marketing_label_no, 7);
    sViewsWithIds.put(R.id.marketing_check_yes, 8);
    sViewsWithIds.put(R.id.marketing_label_yes, 9);
    sViewsWithIds.put(R.id.profiling_title, 10);
    sViewsWithIds.put(R.id.profiling_text, 11);
    sViewsWithIds.put(R.id.profiling_check_no, 12);
    sViewsWithIds.put(R.id.profiling_label_no, 13);
    sViewsWithIds.put(R.id.profiling_check_yes, 14);
    sViewsWithIds.put(R.id.profiling_label_yes, 15);
    sViewsWithIds.put(R.id.accept_layout, 16);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * The progress bar toggled by the loading flag. It stays private because the parent class
   * declares no field for it.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView2;
  // bit 0: loading changed, bit 1: full rebind requested
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root at 0, accept at 1, the progress bar at 2 and the 14 id-mapped views at 3
    // through 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentPrivacyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[16]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the lookup tags on the three views found without ids: the accept button, the root and
    // the progress bar.
    this.accept.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Full rebind on creation: with loading still null, the first pass hides the progress bar and
    // sets the button to the continue label.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces pending bits with bit 1, which executeBindings handles the same way as a
            // loading change.
            mDirtyFlags = 0x2L;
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
    // Only the loading variable id is accepted; any other id returns false.
    if (com.obvonor.BR.loading == variableId) {
      // A value that is not a Boolean fails this cast with a ClassCastException.
      setLoading((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setLoading(@Nullable java.lang.Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      // OR preserves any pending full-rebind bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.obvonor.BR.loading);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are watched, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock lets a setLoading that arrives during this pass
    // schedule another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String acceptAndroidStringLoadingTrueContinueAcceptAndroidStringCommonLabelsContinue = null;
    java.lang.Boolean loading = mLoading;
    int loadingVisibleViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;

    // safeUnbox turns a null flag into false, so null and false produce the same view state.
    if ((dirtyFlags & 0x3L) != 0) {



        // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
        androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
    if((dirtyFlags & 0x3L) != 0) {
      if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
            dirtyFlags |= 0x28L;
      }
      else {
            dirtyFlags |= 0x14L;
      }
    }


        // read androidx.databinding.ViewDataBinding.safeUnbox(loading) ? View.VISIBLE : View.GONE
        loadingVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        // read androidx.databinding.ViewDataBinding.safeUnbox(loading) ? @string/empty : @string/common_labels_continue
        acceptAndroidStringLoadingTrueContinueAcceptAndroidStringCommonLabelsContinue = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (accept.getResources().getString(R.string.empty)) : (accept.getResources().getString(R.string.common_labels_continue)));
    }
    // Example: setLoading(true) sets the flags to 0x1 and the unboxed flag is true. The progress
    // bar becomes VISIBLE and the button text comes from R.string.empty. False or null gives GONE
    // and R.string.common_labels_continue instead.
    if ((dirtyFlags & 0x3L) != 0) {

      // Both views are written in the same step, so the button text and the progress bar never
      // reflect different flag values.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accept, acceptAndroidStringLoadingTrueContinueAcceptAndroidStringCommonLabelsContinue);
      this.mboundView2.setVisibility(loadingVisibleViewVISIBLEViewGONE);
    }
  }
}

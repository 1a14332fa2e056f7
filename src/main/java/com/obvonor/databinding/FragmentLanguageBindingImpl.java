/*
 * Implements the fragment_language binding by mapping the inflated views into fields. On each
 * rebind it turns the loading flag into two view updates: showing or hiding a ProgressBar and
 * setting the continue button's text. Setters mark bits in mDirtyFlags under a lock and request a
 * rebind; executeBindings later copies and clears the flags and applies only what they mark.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view IDs to slots of the bindings array built by mapBindings; slots 0 to 2 (root,
    // button, ProgressBar) have no entry here and are filled from the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.where_label, 3);
    sViewsWithIds.put(R.id.location, 4);
    sViewsWithIds.put(R.id.lang_label, 5);
    sViewsWithIds.put(R.id.toogles, 6);
  }

  // views
  @NonNull
  private final ProgressBar mboundView2;

  public FragmentLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array, one slot for each index from 0 to 6 read by the next
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (EditText) bindings[4]
        , (Button) bindings[1]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[3]
        );
    // Clears the binding tags mapBindings used to find these views, now that the views are held in
    // fields.
    this.languageContainer.setTag(null);
    this.mboundView2 = (ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    this.sendLocAndLang.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means all bindings are stale; it replaces the field's initial all-ones value,
        // and executeBindings tests it with mask 0x3 together with the loading bit 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 20 is the generated binding id of the "loading" variable
    if (20 == variableId) {
      setLoading((Boolean) variable);
    }
    else {
      // Any other variable ID leaves state unchanged and returns false, so the caller can tell the
      // variable does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(@Nullable Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    // Bit 0x1 is set before requestRebind, so the scheduled executeBindings sees the change even
    // if several setters run before it.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are tracked; the constructor passes a local field
    // count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter running during the rebind sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean loading = mLoading;
    java.lang.String loadingButtonTextAndroidStringCommonLabelsContinueStringEmpty = null;
    int loadingViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // a null value counts as false
        boolean loadingGet = ViewDataBinding.safeUnbox(loading);

        if((dirtyFlags & 0x3L) != 0) {
            if(loadingGet) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }

        // read loading ? R.string.empty : R.string.common_labels_continue
        loadingButtonTextAndroidStringCommonLabelsContinueStringEmpty = ((loadingGet) ? (sendLocAndLang.getResources().getString(R.string.empty)) : (sendLocAndLang.getResources().getString(R.string.common_labels_continue)));
        // read loading ? View.VISIBLE : View.GONE
        loadingViewVISIBLEViewGONE = ((loadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Example: loading TRUE gives a visible ProgressBar and the R.string.empty text on the
        // button; false or null gives GONE and the common_labels_continue text.
        this.mboundView2.setVisibility(loadingViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.sendLocAndLang, loadingButtonTextAndroidStringCommonLabelsContinueStringEmpty);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

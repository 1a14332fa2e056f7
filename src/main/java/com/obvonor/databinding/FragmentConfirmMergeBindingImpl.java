/*
 * Binds the confirm-merge screen's loading flag to its button text and progress bar. setLoading
 * marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings takes both bits under the lock
 * and, when either is set, rewrites the askCode text and the progress bar visibility from the
 * current flag. Nothing is observed, so the views change only after setLoading or invalidateAll.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvonor.R;

public class FragmentConfirmMergeBindingImpl extends FragmentConfirmMergeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 3 to 5 are found by id. Slots 0 to 2 are the root layout, the askCode button and
        // the progress bar, which are located by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.text_view_merge, 5);
    }
    /**
     * The root layout and the progress bar have no public field in the base class, so this class
     * keeps them.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public FragmentConfirmMergeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Zero observed local fields, which is why onFieldChange always returns false.
     */
    private FragmentConfirmMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.askCode.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which the 0x3 mask in executeBindings accepts, forcing both views to be
     * recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any id except loading, leaving that variable unset.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.obvonor.BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before taking the lock, then marks bit 0x1 as changed.
     */
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvonor.BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock, so a concurrent setLoading sets a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfLoadingIfStringEmptyStringProfileValidationWindowButton = null;
        java.lang.Boolean loading = mLoading;
        int loadingViewVISIBLEViewGONE = 0;
        boolean loadingBoolean0false = false;

        // A null loading unboxes to false. False makes the button show
        // profile_validation_window_button with the progress bar GONE; true gives the
        // R.string.empty resource and a visible progress bar.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read safe_unbox(loading)
                    loadingBoolean0false = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingBoolean0false) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
                // read loading ? @string/empty : @string/profile_validation_window_button
                stringValueOfLoadingIfStringEmptyStringProfileValidationWindowButton = (loadingBoolean0false) ? askCode.getResources().getString(R.string.empty) : askCode.getResources().getString(R.string.profile_validation_window_button);
                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = (loadingBoolean0false) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Both views are written in one step under the same mask, so the button text and the
        // progress bar always reflect the same flag value.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.askCode, stringValueOfLoadingIfStringEmptyStringProfileValidationWindowButton);
            this.mboundView2.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

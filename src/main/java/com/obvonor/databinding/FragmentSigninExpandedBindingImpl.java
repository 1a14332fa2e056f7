/*
 * Binds the loading flag of the expanded sign-in layout to the enabled state of its controls.
 * setLoading stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 for
 * a full pass. executeBindings takes and clears the bits under a lock and, if either bit is
 * present, enables the container and both social buttons exactly when loading is not true.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class FragmentSigninExpandedBindingImpl extends FragmentSigninExpandedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 3 to 6 of the 7-entry bindings array. Slots 0 to 2 (the container and
     * the two social buttons) are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.mail_input, 4);
        sViewsWithIds.put(R.id.submit, 5);
        sViewsWithIds.put(R.id.textView7, 6);
    }

    public FragmentSigninExpandedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 7 views by slot, and the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSigninExpandedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the three tagged views after mapping.
        this.controlsContainer.setTag(null);
        this.signFb.setTag(null);
        this.signGoogle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2, the full-pass bit. The 0x3 mask in executeBindings includes it
     * alongside loading's 0x1.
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
     * Only loading is accepted; any other id returns false. A non-Boolean value throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.obvonor.BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1 under the lock, so the pass that picks up the bit
     * reads the new value.
     */
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvonor.BR.loading);
        super.requestRebind();
    }

    /**
     * Returns false for every field, since 0 local observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;

        boolean loadingBooleanNot = false;
        boolean loadingBooleanNotViewDataBindingSafeUnboxLoadingBoolean = false;

        // safeUnbox turns a null loading into false, so null leaves the controls enabled. Example:
        // loading true gives !true, which is false, and disables them.
        if ((dirtyFlags & 0x3L) != 0) {



                // read !loading
                loadingBooleanNot = !androidx.databinding.ViewDataBinding.safeUnbox(loading);
                // read ViewDataBinding.safeUnbox(!loading)
                loadingBooleanNotViewDataBindingSafeUnboxLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loadingBooleanNot);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The controls container and both social buttons follow the same value. mailInput and
            // submit are not changed in this pass.
            this.controlsContainer.setEnabled(loadingBooleanNotViewDataBindingSafeUnboxLoadingBoolean);
            this.signFb.setEnabled(loadingBooleanNotViewDataBindingSafeUnboxLoadingBoolean);
            this.signGoogle.setEnabled(loadingBooleanNotViewDataBindingSafeUnboxLoadingBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

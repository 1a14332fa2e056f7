/*
 * Concrete binding for bottomsheet_confirm_delete_account. setLoading (directly, or through
 * setVariable with BR.loading) stores the flag, sets a dirty bit and requests a rebind.
 * executeBindings later takes the flags under a lock and pushes the value to the button through
 * the static LoadingButton.setLoading. The subtitle is only looked up, never bound.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * loading drives the button's loading state. Dirty bits are 0x1 loading replaced and 0x2 full
 * invalidate.
 */
public class BottomsheetConfirmDeleteAccountBindingImpl extends BottomsheetConfirmDeleteAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the subtitle is mapped by id, to slot 2. The button sits in slot 1 and the root in
        // slot 0; both are found by the tags data binding put on views that carry expressions.
        sViewsWithIds.put(R.id.deleteSubtitle, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit starts set, but the invalidateAll call in the constructor replaces them with 0x2,
     * so the first rebind is a full one.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BottomsheetConfirmDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root, the button and the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomsheetConfirmDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag data binding used to locate the button leaves the tag free for other
        // use.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, but 0x2 alone still makes
                // executeBindings apply loading.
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
        // setVariable accepts only BR.loading; any other id returns false. The value must be a
        // Boolean or null, or the cast throws ClassCastException.
        if (com.obvonor.BR.loading == variableId) {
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
            // Setting the bit under the lock that executeBindings uses means a change is either
            // included in the current snapshot or left for the next rebind.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about the change to loading; the button itself is
        // only updated during the rebind.
        notifyPropertyChanged(com.obvonor.BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so changes made after this point mark the
            // binding dirty again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        // 0x3 covers both bits. After construction the flags are 0x2, so 0x2 & 0x3 is non-zero and
        // the button receives the current loading value, null if none was set. After
        // setLoading(true) the flags are 0x1, and the button receives true.
        if ((dirtyFlags & 0x3L) != 0) {
            com.obvonor.widgets.loadingbutton.LoadingButton.setLoading(this.button, loading);
        }
    }
}

/*
 * Concrete binding for the single-document layout, which binds no variables. It maps the
 * FrameLayout root plus five views with ids into a six-slot array and hands them to the abstract
 * parent. The dirty flag is set by invalidateAll and cleared by executeBindings, which updates no
 * views. hasPendingBindings reports true only between those two calls.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class LayoutMangopayKycSingleDocumentBindingImpl extends LayoutMangopayKycSingleDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 5 come from this id table; slot 0 is the root.
        sViewsWithIds.put(R.id.previewContainer, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.fileName, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutMangopayKycSingleDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMangopayKycSingleDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (TextView) bindings[3]
            , (Guideline) bindings[4]
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The mapped root's tag is cleared, and then setRootTag stores this binding on root so it
        // can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports true for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the reset of the flag has an effect here; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

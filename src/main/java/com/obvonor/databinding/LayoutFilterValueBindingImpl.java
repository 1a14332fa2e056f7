/*
 * Concrete binding for the filter value row that maps the label onto both text views and the
 * selected flag onto the image's visibility. Each setter stores its value, ORs in its dirty bit
 * (0x1 label, 0x2 selected), notifies observers and requests a rebind, while invalidateAll sets
 * 0x4. executeBindings takes and clears the bits under the lock and updates only the views whose
 * masks match. For example, after just setSelected(true) the flags are 0x2: the 0x6 mask matches
 * and the image is made VISIBLE, but 0x2 & 0x5 = 0, so the labels are left alone.
 */
package com.obvonor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

public class LayoutFilterValueBindingImpl extends LayoutFilterValueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits 0x1 and 0x2 track the two variables and 0x4 forces a full rebind; the constructor's
     * invalidateAll replaces this initial value.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public LayoutFilterValueBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects 4 views, and the constructor below reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFilterValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from argument order: imageView9 comes from index 3, while labelBlack
        // and labelRed come from 1 and 2.
        super(bindingComponent, root, 0
            , (MotionLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.filterValue.setTag(null);
        this.imageView9.setTag(null);
        this.labelBlack.setTag(null);
        this.labelRed.setTag(null);

        setRootTag(root);
        // Makes the first executeBindings set both label texts and the image visibility even if
        // neither setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 and the 0x6 masks, so every view is written on the
                // next pass.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false.
        if (com.obvonor.BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (com.obvonor.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind is requested.
        notifyPropertyChanged(com.obvonor.BR.label);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same order as setLabel: store, mark bit 0x2, notify, then rebind.
        notifyPropertyChanged(com.obvonor.BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean selectedBoolean = false;
        int selectedViewVISIBLEViewGONE = 0;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and clear share one lock, so a setter that runs after this keeps its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String mLabelValue = mLabel;
        // Both variables are read once into locals, so a single pass works from one consistent
        // snapshot of them.
        java.lang.Boolean selectedJavaLangObjectNull = mSelected;

        // 0x6 means selected changed or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null selected leaves selectedBoolean false, so the image ends up GONE.
                if (selectedJavaLangObjectNull != null) {
                    // read selected.booleanValue()
                    selectedBoolean = selectedJavaLangObjectNull.booleanValue();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read selected ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = ((selectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x5 means the label changed or a full invalidation; both label views get the same text
        // in one pass.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelBlack, mLabelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelRed, mLabelValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // GONE rather than INVISIBLE, so a hidden image takes no space in the layout.
            this.imageView9.setVisibility(selectedViewVISIBLEViewGONE);
        }
    }
}

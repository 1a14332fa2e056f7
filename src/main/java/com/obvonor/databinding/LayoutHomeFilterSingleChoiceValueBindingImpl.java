/*
 * Concrete binding that keeps imageView9 and both labels in step with the label and selected
 * variables. setters store a value, set its dirty bit and request a rebind. executeBindings later
 * takes and clears the dirty bits under the lock and updates only the views whose inputs changed.
 * Bit 0x1 stands for label, 0x2 for selected, and 0x4 for invalidateAll, so a full invalidate
 * refreshes every view. setVariable routes the two known BR ids to the setters and reports any
 * other id as not set.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutHomeFilterSingleChoiceValueBindingImpl extends LayoutHomeFilterSingleChoiceValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutHomeFilterSingleChoiceValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views; bindings[0] is the MotionLayout root, 1
        // labelBlack, 2 labelRed and 3 imageView9, matching the superclass argument order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHomeFilterSingleChoiceValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags used while locating views.
        this.filterValue.setTag(null);
        this.imageView9.setTag(null);
        this.labelBlack.setTag(null);
        this.labelRed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 makes both masks below (0x6 and 0x5) match, so the next pass updates imageView9
            // and both labels.
            mDirtyFlags = 0x4L;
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
        // Returns false for an id that is neither label nor selected, so callers can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (com.obvonor.BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (com.obvonor.BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            // Any other id is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The parameter name is capitalised as it stands; it only feeds mLabel.
     */
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // OR-ing keeps bits already pending, so a selected change queued earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvonor.BR.label);
        super.requestRebind();
    }
    /**
     * Example: setSelected(true) with no other pending work leaves dirty flags 0x2; the next pass
     * makes imageView9 VISIBLE and leaves the labels untouched, because 0x2 & 0x5 is 0.
     */
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvonor.BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot of the dirty bits taken under the lock; a setter running after the reset sets
        // fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.Boolean selected = mSelected;
        int selectedViewVISIBLEViewGONE = 0;

        // 0x6 matches a selected change (0x2) or a full invalidate (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
            boolean selectedAndroidxDatabindingViewDataBindingSafeUnboxSelected;
            // safeUnbox maps null to false, so an unset or null selected hides imageView9.
            selectedAndroidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedAndroidxDatabindingViewDataBindingSafeUnboxSelected) {
                        // 0x10 and 0x8 record which branch of the ternary was taken; the view
                        // updates below test only 0x6 and 0x5.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(selected) ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = ((selectedAndroidxDatabindingViewDataBindingSafeUnboxSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // If no selected change is pending, visibility is left as it was;
        // selectedViewVISIBLEViewGONE keeps its default 0 only when this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView9.setVisibility(selectedViewVISIBLEViewGONE);
        }
        // 0x5 matches a label change (0x1) or a full invalidate (0x4); both TextViews receive the
        // same text, and that text may be null.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelBlack, label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelRed, label);
        }
    }

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4 before any
     * bindings run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

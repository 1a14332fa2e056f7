/*
 * Implements the press-release item binding: the inflated views are gathered into an array, the
 * unnamed message TextView is kept privately, and the PressRelease descriptor's title and message
 * are copied into the two text views. setItem and invalidateAll mark dirty bits under the object's
 * lock and request a rebind; executeBindings later takes and clears those bits and rewrites the
 * texts when either bit is set. No observable fields are tracked, so dirty bits are set only by
 * setItem (also reached through setVariable) and invalidateAll.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class LayoutItemPressBindingImpl extends LayoutItemPressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slot in the bindings
        // array: textView8 goes to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView8, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutItemPressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 4-slot array: slots 0 to 2 come from binding
        // tags, slot 3 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemPressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the binding tags used to locate these views now that they are held in fields.
        this.mboundView2.setTag(null);
        this.pressReleaseCard.setTag(null);
        this.textView11.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and schedules the first pass, so the texts are written even if
        // setItem is never called, both as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full refresh replaces any pending bits, and 0x2
                // alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones starting value.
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
        if (com.obvonor.BR.item == variableId) {
            // A value of another type throws ClassCastException here instead of returning false.
            setItem((com.obvonor.model.PressRelease) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obvonor.model.PressRelease Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets bit 0 under the same lock executeBindings uses to read and clear the bits, so a
            // change is never lost between snapshot and clear.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the item property; the views are updated later, by the rebind
        // requested next.
        notifyPropertyChanged(com.obvonor.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observed field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing together means a setItem arriving mid-pass sets its bit again
            // for the next pass rather than being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String itemDescriptorMessage = null;
        java.lang.String itemDescriptorTitle = null;
        com.obvonor.model.PressRelease item = mItem;
        com.obvonor.model.PressReleaseDescriptor itemDescriptor = null;

        // 0x3 covers both the item bit and the full-refresh bit; e.g. after setItem the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the descriptor is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.descriptor
                    itemDescriptor = item.getDescriptor();
                }


                // A null item or a null descriptor leaves both strings null, which empties the two
                // TextViews.
                if (itemDescriptor != null) {
                    // read item.descriptor.message
                    itemDescriptorMessage = itemDescriptor.getMessage();
                    // read item.descriptor.title
                    itemDescriptorTitle = itemDescriptor.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write when the new text matches what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDescriptorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, itemDescriptorTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

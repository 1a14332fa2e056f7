/*
 * Implements the tip item binding: the card's views are gathered into an eight-slot array, and the
 * tip descriptor's title and message are written into the two text views. setItem and
 * invalidateAll record dirty bits under the object's lock and request a rebind, and
 * executeBindings takes and clears those bits, then rewrites both texts if the item bit or the
 * full-refresh bit was set. Dirty bits are set only by setItem (also reached through setVariable)
 * and invalidateAll, since no observable fields are watched.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class LayoutItemTipBindingImpl extends LayoutItemTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, mapped to slots 3 to 7 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_constraint_layout, 3);
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.textContainer, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }

    public LayoutItemTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots: 0 to 2 by binding tag (card, title, message), 3 to 7 from the
        // id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutItemTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: background is
        // slot 4, the constraint layout slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags of the three tagged views now held in fields.
        this.message.setTag(null);
        this.tipCard.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // After this the flags read 0x2, so the first pass writes both texts even with no tip set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than merges the pending bits; 0x2 alone satisfies the 0x3 mask.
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
        // Any other id is refused with false.
        if (com.obvonor.BR.item == variableId) {
            // A value of another type throws ClassCastException here rather than returning false.
            setItem((com.obvonor.model.Tip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.obvonor.model.Tip Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 marks the item as changed; the lock pairs with the snapshot taken in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on the item property react; the view update itself waits for the rebind
        // requested next.
        notifyPropertyChanged(com.obvonor.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no field change can invalidate the bindings.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits together means a setItem during this pass leaves its bit
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemDescriptorMessage = null;
        java.lang.String itemDescriptorTitle = null;
        com.obvonor.model.Tip item = mItem;
        com.obvonor.model.TipDescriptor itemDescriptor = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so even with a null item the texts
        // are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.descriptor
                    itemDescriptor = item.getDescriptor();
                }


                // A missing tip or descriptor leaves title and message null, which empties both
                // views.
                if (itemDescriptor != null) {
                    // read item.descriptor.message
                    itemDescriptorMessage = itemDescriptor.getMessage();
                    // read item.descriptor.title
                    itemDescriptorTitle = itemDescriptor.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One mask guards both writes, so title and message are always refreshed together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, itemDescriptorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemDescriptorTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

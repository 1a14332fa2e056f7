/*
 * Implements the preview sheet binding by filling a fourteen-slot array from the view tree and
 * passing the slots to the parent constructor as typed views. sViewsWithIds maps each child's view
 * ID to its slot, and slot 0 holds the ConstraintLayout root. Rebinding is tracked in the
 * mDirtyFlags bit field, guarded by synchronizing on this: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it and executeBindings clears it. setViewModel only stores the
 * model, and executeBindings writes nothing to the views.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class BottomsheetPreviewGiftedTicketBindingImpl extends BottomsheetPreviewGiftedTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 follow the parent constructor's view order only through the casts below;
        // adding a view needs a new slot here and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.buyerAvatar, 2);
        sViewsWithIds.put(R.id.buyer, 3);
        sViewsWithIds.put(R.id.comehomer, 4);
        sViewsWithIds.put(R.id.eventCover, 5);
        sViewsWithIds.put(R.id.eventDate, 6);
        sViewsWithIds.put(R.id.eventPlace, 7);
        sViewsWithIds.put(R.id.eventTitle, 8);
        sViewsWithIds.put(R.id.hostAvatar, 9);
        sViewsWithIds.put(R.id.hostName, 10);
        sViewsWithIds.put(R.id.hostRatingBar, 11);
        sViewsWithIds.put(R.id.ctas, 12);
        sViewsWithIds.put(R.id.acceptButton, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BottomsheetPreviewGiftedTicketBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root in slot 0 plus the 13 IDs put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomsheetPreviewGiftedTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable fields are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.obvonor.widgets.rating_bars.StaticRatingBar) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then tags the root so that this binding
        // can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every flag with bit 1, so a pending rebind is reported until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set counts as pending; the lock keeps this read in step with writes from
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the state
        // unchanged. A value of the wrong type throws ClassCastException in the cast.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.invitation.accept.AcceptGiftedTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obvonor.ui.invitation.accept.AcceptGiftedTicketViewModel ViewModel) {
        // Stores the model without setting a dirty flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only effect here; no view is updated from the model.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all bits set, but the constructor's invalidateAll call overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills RowCrewMemberBinding's views from a CrewMemberResponse: the avatar goes to imageCrew
 * through DataBindingAdapters.loadImage, and the display name goes to a text view that has no
 * public field. setItem stores the item, sets bit 0x1, notifies BR.item observers and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings clears the flags and applies both values
 * when either bit is set. The remaining views are only located and exposed, never written here.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvonor.R;
import com.obvonor.model.CrewMemberResponse;
import com.obvonor.widgets.DataBindingAdapters;

public class RowCrewMemberBindingImpl extends RowCrewMemberBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            // The six id-matched views take slots 3 to 8; slot 1 (the display-name text) and slot
            // 2 (imageCrew) are found by binding tag instead.
            sViewsWithIds.put(R.id.row, 3);
        sViewsWithIds.put(R.id.actions_view, 4);
        sViewsWithIds.put(R.id.role_label, 5);
        sViewsWithIds.put(R.id.muted, 6);
        sViewsWithIds.put(R.id.blocked, 7);
        sViewsWithIds.put(R.id.divider, 8);
        }
        // views
        @NonNull
    private final android.widget.FrameLayout rootFrame;
        /**
         * Not in the id map, so it is kept privately and written only by executeBindings.
         */
        @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

        private long mDirtyFlags = -1L;

    public RowCrewMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
        private RowCrewMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.imageCrew.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported as not set.
        if (com.obvonor.BR.item == variableId) {
            // The value is cast, so a value passed with BR.item that is not a CrewMemberResponse
            // throws ClassCastException.
            setItem((com.obvonor.model.CrewMemberResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CrewMemberResponse Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvonor.BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDisplayName = null;
        java.lang.String itemAvatar = null;
        com.obvonor.model.CrewMemberResponse item = mItem;

        // Fields are read only for a non-null item; a null item leaves both values null.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
                    itemAvatar = item.getAvatar();
                    itemDisplayName = item.getDisplay_name();
        }
        // This check has no null test, so a null item still reaches the views: the text is set to
        // null and loadImage receives a null avatar, which keeps a reused row from showing the
        // previous member's name.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.loadImage(this.imageCrew, itemAvatar);
            // TextViewBindingAdapter.setText skips the update when the text content is unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, itemDisplayName);
        }
    }
}

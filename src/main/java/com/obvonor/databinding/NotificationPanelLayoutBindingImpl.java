/*
 * Implements the notification panel binding by recording changes as bits in mDirtyFlags and
 * applying them to the views on the next rebind. The constructor maps the layout's three views,
 * clears their tags and marks the binding dirty. setItem stores the item, sets the item bit and
 * requests a rebind. executeBindings takes and clears the mask under the lock, then, if either bit
 * was set, derives a text resource and an image from the item through NotificationPanelItemKt and
 * applies them. After construction, every read and write of the mask is synchronized on this.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.model.NotificationPanelItem;
import com.obvonor.model.NotificationPanelItemKt;
import com.obvonor.widgets.DataBindingAdapters;

public class NotificationPanelLayoutBindingImpl extends NotificationPanelLayoutBinding {

    /**
     * Both values are null, so mapBindings has no includes and no id-only views to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    public NotificationPanelLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into a three-element array: index 0 holds the
        // LinearLayout root, 1 the image and 2 the text view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NotificationPanelLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared once mapping has read them, leaving the views' tags free.
        this.mboundView0.setTag(null);
        this.otherTextView.setTag(null);
        this.previewContainer.setTag(null);
        setRootTag(root);
        // invalidateAll sets the mask before any item exists, so the first executeBindings updates
        // both views even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with flag 1 alone, which
            // still satisfies the 0x3L check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (com.obvonor.BR.item == variableId) {
            setItem((NotificationPanelItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable NotificationPanelItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // Flag 0 alone is enough: 0x1L & 0x3L is nonzero, so the next executeBindings
            // refreshes both the text and the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvonor.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field exists and every
        // id falls to the default of returning false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a setItem that arrives during
        // binding sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxItemText = 0;
        NotificationPanelItem item = mItem;
        int image = 0;

        // 0x3L covers both flags, so a new item or a full invalidation recomputes text and image.
        // If neither bit is set, both stay 0 and nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxItemText = NotificationPanelItemKt.getText(item);
            image = NotificationPanelItemKt.getImage(item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.otherTextView.setText(androidxDatabindingViewDataBindingSafeUnboxItemText);
            DataBindingAdapters.setImageResource(this.previewContainer, image);
        }
    }

    /**
     * This all-ones starting value is overwritten by invalidateAll in the constructor, leaving
     * only flag 1 set until the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}

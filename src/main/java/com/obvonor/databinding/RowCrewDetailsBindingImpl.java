/*
 * Fills RowCrewDetailsBinding's views from a CrewItem. setItem stores the item, sets dirty bit
 * 0x1, notifies BR.item observers and requests a rebind; invalidateAll sets bit 0x2 instead. When
 * the rebind runs, executeBindings takes the flags and, if either bit is set, asks CrewBlockKt for
 * the item's text color, title, arrow flag and optional image. It turns these into visibilities
 * and a resource id and writes them to the arrow, image and title views.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.home.menu.host.crew.chat.CrewBlockKt;
import com.obvonor.ui.home.menu.host.crew.chat.CrewItem;
import com.obvonor.widgets.DataBindingAdapters;

public class RowCrewDetailsBindingImpl extends RowCrewDetailsBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new android.util.SparseIntArray();
            // Only row and divider are matched by id, in slots 4 and 5; the arrow, image and title
            // in slots 3, 1 and 2 are located through their binding tags, which the constructor
            // then clears with setTag(null).
            sViewsWithIds.put(R.id.row, 4);
        sViewsWithIds.put(R.id.divider, 5);
        }
        // views
        @NonNull
    private final android.widget.FrameLayout rootFrame;

        private long mDirtyFlags = -1L;

    public RowCrewDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
        private RowCrewDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.cellArrow.setTag(null);
        this.cellImage.setTag(null);
        this.cellTitle.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags; 0x2 alone is enough because executeBindings tests
                // both bits with one mask.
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
            // The value is cast to CrewItem, so a value of another type passed with BR.item throws
            // ClassCastException.
            setItem((com.obvonor.ui.home.menu.host.crew.chat.CrewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CrewItem Item) {
        // The field is assigned before the flag is set and the rebind requested, so the next
        // executeBindings reads the new item.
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
        // Read once, after the flags are taken; it may be null and is passed to the CrewBlockKt
        // helpers as is.
        CrewItem item = mItem;
        int textColor = 0;
        int title = 0;
        int imageResource = 0;
        int arrowVisibility = 0;
        int imageVisibility = 0;

        // Mask 0x3 covers bit 0x1 from setItem and bit 0x2 from invalidateAll, so either change
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
            textColor = CrewBlockKt.getTextColor(item);
            title = CrewBlockKt.getTitle(item);
            boolean hasHarrow = CrewBlockKt.getHasHarrow(item);
            Integer imageView = CrewBlockKt.getImageView(item);

            if (hasHarrow) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            arrowVisibility = hasHarrow ? View.VISIBLE : View.GONE;

            // safeUnbox turns a null Integer into 0. Example: an item with no image gives
            // imageResource 0 and imageVisibility GONE, and hasHarrow false gives arrowVisibility
            // GONE.
            imageResource = ViewDataBinding.safeUnbox(imageView);
            if (imageView != null) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // the image is shown only when the item provides one
            imageVisibility = imageView != null ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cellArrow.setVisibility(arrowVisibility);
            this.cellImage.setVisibility(imageVisibility);
            this.cellImage.setImageResource(imageResource);
            DataBindingAdapters.bindTextColor(this.cellTitle, textColor);
            // The int overload of setText, so title is used as a string resource id, not as
            // literal text.
            this.cellTitle.setText(title);
        }
    }
}

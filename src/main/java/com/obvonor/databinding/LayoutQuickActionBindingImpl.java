/*
 * Concrete binding for the quick action layout. Each setter records its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * pushes only the affected values into the views. The image view in slot 1 shows the background.
 * The label takes its text from the quick action's button label and its color from white or
 * grey80. Bit 0x8 means a full refresh and is part of every mask, so the invalidateAll done at
 * construction makes the first pass set all three targets.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class LayoutQuickActionBindingImpl extends LayoutQuickActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by ID and placed in slots 3 to 5 of the
        // bindings array. mapBindings fills slots 0 to 2 with the card, the image view and the
        // label, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.motionLayout, 3);
        sViewsWithIds.put(R.id.imageView8, 4);
        sViewsWithIds.put(R.id.check, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutQuickActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6 slots, one per mapped view, which the private
        // constructor casts into typed fields. A local field count of 0 means no observable fields
        // are watched.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutQuickActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[3]
            );
        // After mapping, the tags on the bound views are cleared. setRootTag then records this
        // binding on the root, so looking up the binding for that view returns this instance.
        this.actionCard.setTag(null);
        this.label.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidate so that the first executeBindings fills every
        // view, even if no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs. Any earlier bits, including the
                // all-ones starting value, are reduced to the full-refresh bit 0x8, which every
                // mask in executeBindings includes.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from the moment a setter or invalidateAll sets a bit until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known ID casts variable to its setter's type, so a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        // An unknown ID returns false and changes nothing.
        if (com.obvonor.BR.background == variableId) {
            setBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (com.obvonor.BR.white == variableId) {
            setWhite((java.lang.Boolean) variable);
        }
        else if (com.obvonor.BR.quickAction == variableId) {
            setQuickAction((com.obvonor.model.QuickAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackground(@Nullable android.graphics.drawable.Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            // All three setters follow the same pattern: store the value, set their bit under the
            // lock, notify listeners of that property, then schedule a rebind. background uses bit
            // 0x1, white uses 0x2 and quickAction uses 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvonor.BR.background);
        super.requestRebind();
    }
    @Override
    public void setWhite(@Nullable java.lang.Boolean White) {
        this.mWhite = White;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvonor.BR.white);
        super.requestRebind();
    }
    @Override
    public void setQuickAction(@Nullable com.obvonor.model.QuickAction QuickAction) {
        this.mQuickAction = QuickAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvonor.BR.quickAction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no observed field change needs a rebind; with zero local
        // fields, nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under the same lock. A setter that runs during
            // binding therefore sets its bit on the cleared field and is handled by the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable background = mBackground;
        java.lang.Boolean white = mWhite;
        com.obvonor.model.QuickAction quickAction = mQuickAction;
        int colorCompatAccentD = 0;
        java.lang.String quickActionButtonLabel = null;

        // Mask 0xa means white or a full refresh. For example, after only setWhite, dirtyFlags is
        // 0x2. Then 0x2 & 0xa is nonzero, so the color is recomputed, while 0x2 & 0xc and 0x2 &
        // 0x9 are zero, so the label text and the image stay untouched.
        if ((dirtyFlags & 0xaL) != 0) {

                // read white ? @color/white : @color/grey80
                boolean whiteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(white);
                if((dirtyFlags & 0xaL) != 0) {
                    if(whiteBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // safeUnbox turns a null white into false, so an unset white gives grey80. The
                // color is resolved using the label view.
                colorCompatAccentD = whiteBoolean ? getColorFromResource(label, R.color.white) : getColorFromResource(label, R.color.grey80);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null quick action leaves the label string null, which clears the label text
                // further down.
                if (quickAction != null) {
                    // read quickAction.getButtonLabel()
                    quickActionButtonLabel = quickAction.getButtonLabel();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, quickActionButtonLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.label.setTextColor(colorCompatAccentD);
        }
        // Mask 0x9 means background or a full refresh; a null background clears the drawable on
        // the image view.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, background);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): background
        flag 1 (0x2L): white
        flag 2 (0x4L): quickAction
        flag 3 (0x8L): null
        flag 4 (0x10L): @color/grey80
        flag 5 (0x20L): @color/white
    flag mapping end*/
}

/*
 * Binds a location item to two text views of an inflated layout, using a bitmask of dirty flags to
 * batch updates. setLocation stores the item, sets bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later snapshots and clears the flags under the lock
 * and, when either bit is set, copies locality into cityLocation and city into cityName. The
 * constructor maps the views from the root, clears their tags and marks the binding dirty, so the
 * first pass always fills the text.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvonor.R;
import com.obvonor.repos.geolocation.GoogleResponseItem;

public class LayoutLocationBindingImpl extends LayoutLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found through this id table, at index 3; indices 0 to 2 are
        // resolved from binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.imageView2, 3);
    }

    public LayoutLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root plus three children, matching indices 0 to
        // 3 cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.cityLocation.setTag(null);
        this.cityName.setTag(null);
        this.locationLayout.setTag(null);
        setRootTag(root);
        // Starts the first bind, so the text views are set even before any location is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces a pending 0x1 bit, but 0x2
                // on its own still passes the 0x3 mask in executeBindings and both texts are
                // rebound.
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
        // Any other id returns false and changes nothing.
        if (com.obvonor.BR.location == variableId) {
            setLocation((GoogleResponseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocation(@Nullable GoogleResponseItem Location) {
        this.mLocation = Location;
        synchronized(this) {
            // OR keeps an invalidateAll bit that is already pending, so neither request is lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvonor.BR.location);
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
            // Reading and clearing under the same lock means a setLocation that arrives during
            // binding sets a fresh bit and triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoogleResponseItem location = mLocation;
        java.lang.String locationCity = null;
        java.lang.CharSequence locationLocality = null;

        // 0x3 covers both flags. For example, after only setLocation the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the values are read; after a pass that cleared them, 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null location both strings stay null and are passed to setText as they
                // are.
                if (location != null) {
                    // read location.locality
                    locationLocality = location.getLocality();
                    // read location.city
                    locationCity = location.getCity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cityLocation, locationLocality);
            TextViewBindingAdapter.setText(this.cityName, locationCity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): null
    flag mapping end*/
}

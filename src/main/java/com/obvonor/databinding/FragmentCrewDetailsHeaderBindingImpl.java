/*
 * Copies the title, description and image URL of a CrewBlock.HeaderItem into a text view, the
 * description view and a ShapeableImageView. No observable fields are watched. The only triggers
 * are setHeader, which sets bit 0x1, and invalidateAll, which sets bit 0x2. executeBindings then
 * takes and clears the bits under the lock and writes all three values whenever either bit is set.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.home.menu.host.crew.chat.CrewBlock;

public class FragmentCrewDetailsHeaderBindingImpl extends FragmentCrewDetailsHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // members is the only view with an id that no expression writes. It takes index 4, after the
    // root at 0 and the bound views at 1–3, so the array size is 5.
    sViewsWithIds.put(R.id.members, 4);
  }

  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  @NonNull
  private final com.google.android.material.imageview.ShapeableImageView mboundView1;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  private long mDirtyFlags = -1L;

  public FragmentCrewDetailsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentCrewDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View root, Object[] bindings) {
    // Slot count 0: the values come from plain getters, so a change inside a HeaderItem that is
    // already set shows only after setHeader or invalidateAll.
    super(bindingComponent, root, 0
        , (kr.co.prnd.readmore.ReadMoreTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // The tags only served to find these views during mapBindings, so they are cleared once the
    // views are held.
    this.headerDescription.setTag(null);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Schedules a first pass, which writes null values while no header is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit, and it falls inside the 0x3 mask checked in
      // executeBindings.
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
    // Any other id returns false.
    if (com.obvonor.BR.header == variableId) {
      setHeader((com.obvonor.ui.home.menu.host.crew.chat.CrewBlock.HeaderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHeader(@Nullable CrewBlock.HeaderItem Header) {
    this.mHeader = Header;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding's header property that it changed before the rebind is
    // requested.
    notifyPropertyChanged(com.obvonor.BR.header);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are registered, so no field callback can arrive and the result is always false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock keeps a change made during this pass for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obvonor.ui.home.menu.host.crew.chat.CrewBlock.HeaderItem header = mHeader;
    java.lang.String headerGetDescription = null;
    java.lang.String headerGetImageUrl = null;
    java.lang.String headerGetTitle = null;

    // 0x3 covers both bits, so a new header and a full invalidate take the same path.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null header, all three values stay null and are passed on as null.
                if (header != null) {
                    // read header.description
                    headerGetDescription = header.getDescription();
                    // read header.imageUrl
                    headerGetImageUrl = header.getImageUrl();
                    // read header.title
                    headerGetTitle = header.getTitle();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The description goes to headerDescription, the image URL to mboundView1 through the
        // project's loadImage adapter, and the title to mboundView2.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerDescription, headerGetDescription);
        com.obvonor.widgets.DataBindingAdapters.loadImage(this.mboundView1, headerGetImageUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, headerGetTitle);
    }
  }
 /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}

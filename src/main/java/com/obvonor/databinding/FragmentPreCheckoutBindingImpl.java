/*
 * Implements the pre-checkout binding: it locates the layout's views once and keeps a dirty-flag
 * word that records what must be refreshed. On each binding pass it copies the event title into
 * the title view. setEvent and invalidateAll set a flag and request a rebind. executeBindings
 * later takes and clears the flags under the instance lock, and updates the title only if bit 0 or
 * bit 1 was set. No other view receives data from this class, and no observable fields are
 * watched.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class FragmentPreCheckoutBindingImpl extends FragmentPreCheckoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 are absent
   * because the root and the title are found without an id entry.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.contentContainer, 4);
    sViewsWithIds.put(R.id.friendsContainer, 5);
    sViewsWithIds.put(R.id.friendList, 6);
    sViewsWithIds.put(R.id.buyForFriendLabel, 7);
    sViewsWithIds.put(R.id.date, 8);
    sViewsWithIds.put(R.id.zone, 9);
    sViewsWithIds.put(R.id.organizerView, 10);
    sViewsWithIds.put(R.id.tickets_label, 11);
    sViewsWithIds.put(R.id.tickets, 12);
    sViewsWithIds.put(R.id.discount_label, 13);
    sViewsWithIds.put(R.id.discount, 14);
    sViewsWithIds.put(R.id.service_label, 15);
    sViewsWithIds.put(R.id.service, 16);
    sViewsWithIds.put(R.id.pricesDivider, 17);
    sViewsWithIds.put(R.id.subtotalsContainer, 18);
    sViewsWithIds.put(R.id.subtotal_label, 19);
    sViewsWithIds.put(R.id.subtotal, 20);
    sViewsWithIds.put(R.id.credits_label, 21);
    sViewsWithIds.put(R.id.credits, 22);
    sViewsWithIds.put(R.id.subtotalsDivider, 23);
    sViewsWithIds.put(R.id.totalsContainer, 24);
    sViewsWithIds.put(R.id.total_label, 25);
    sViewsWithIds.put(R.id.total, 26);
    sViewsWithIds.put(R.id.selectCoupon, 27);
    sViewsWithIds.put(R.id.addAFriendButton, 28);
    sViewsWithIds.put(R.id.alt_cost, 29);
    sViewsWithIds.put(R.id.proceed, 30);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // bit 0: event changed, bit 1: full rebind requested
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPreCheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 31 is the size of the bindings array, covering slots 0 to 30: the root at 0, the title at 1
    // and the 29 id-mapped views at 2 through 30.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private FragmentPreCheckoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields, so the base class watches no observables. Each slot goes to its
    // matching parent field; for example, slot 28 becomes addAFriendButton and slot 1 becomes
    // title.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (com.obvonor.widgets.OrganizerView) bindings[10]
        , (android.widget.ImageView) bindings[17]
        , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[30]
        , (com.obvonor.utils.UnderlinedTextView) bindings[27]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root and the title have no id entry, so their tags served as lookup markers for
    // mapBindings; the markers are cleared once the views are found.
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    // Tags the root view with this binding, so a later bind call on the same view can find the
    // existing binding.
    setRootTag(root);
    // Starts with a full rebind, so the first pass writes the current event title into the view
    // even though no event has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites any pending bits with bit 1 alone. executeBindings treats this the same
            // as an event change because it tests the mask 0x3.
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial all-ones value, means a binding pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the event variable id is accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (com.obvonor.BR.event == variableId) {
      setEvent((com.obvonor.model.Event) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setEvent(@Nullable com.obvonor.model.Event Event) {
    this.mEvent = Event;
    synchronized(this) {
      // OR keeps any pending full-rebind bit; for example, flags of 0x2 become 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on the event property are notified before the rebind that will redraw the title is
    // scheduled.
    notifyPropertyChanged(com.obvonor.BR.event);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the same lock the setters use. A setEvent that arrives
    // during this pass therefore sets a fresh bit and gets a pass of its own.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obvonor.model.Event event = mEvent;
    java.lang.String eventTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null event leaves eventTitle null, and that null is still passed to the text adapter;
        // the update is not skipped.
        if (event != null) {
          // read event.title
          eventTitle = event.getTitle();
        }
    }
    // Example: after setEvent the flags are 0x1, and 0x1 & 0x3 is nonzero, so the title view
    // receives event.getTitle().
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, eventTitle);
    }
  }
}

/*
 * Binds a CoHostRequestViewModel to the co-host request layout: the terms checkbox mirrors
 * tosAccepted in both directions, and the accept button's enabled state follows canAccept. Setters
 * and flow callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and re-reads only the values the set bits cover. The
 * two flows are registered as local fields 0 and 1, so a new value from either comes back through
 * onFieldChange and marks its own bit.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.obvonor.R;
import com.obvonor.ui.home.home.event.cohost_request.CoHostRequestViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class EventCohostRequestBindingImpl extends EventCohostRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings fills; slot 0 is the root
        // card, and slots 1 and 2 (checkbox and accept button) are not listed because those views
        // are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.extra_infos_view, 3);
        sViewsWithIds.put(R.id.eventCard, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.place, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.age, 8);
        sViewsWithIds.put(R.id.category, 9);
        sViewsWithIds.put(R.id.ratingBar, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.organizer_view, 12);
        sViewsWithIds.put(R.id.payment_text, 13);
        sViewsWithIds.put(R.id.text_countdown, 14);
        sViewsWithIds.put(R.id.tosContainer, 15);
        sViewsWithIds.put(R.id.TCLink, 16);
        sViewsWithIds.put(R.id.deny_button, 17);
        sViewsWithIds.put(R.id.shrinkButton, 18);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener TCCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back to viewModel.tosAccepted
            boolean tosAccepted = TCCheckbox.isChecked();
            // If there is no view model or no tosAccepted flow when the box changes, the new
            // checked state is not stored anywhere.
            CoHostRequestViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableStateFlow<Boolean> viewModelTosAccepted = viewModel.getTosAccepted();
                if (viewModelTosAccepted != null) {
                    viewModelTosAccepted.setValue(tosAccepted);
                }
            }
        }
    };
    /**
     * Bits: 0x1 tosAccepted emitted, 0x2 canAccept emitted, 0x4 a new view model was set, 0x8 full
     * invalidation; starting with every bit set makes the first pass count as fully dirty.
     */
    private long mDirtyFlags = -1L;

    public EventCohostRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the number of view slots, indices 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EventCohostRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed fields, matching the registration slots 0 and 1 used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.obvonor.utils.UnderlinedTextView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.obvonor.widgets.OrganizerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.obvonor.widgets.rating_bars.StaticRatingBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            );
        this.TCCheckbox.setTag(null);
        this.acceptButton.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass binds both values and installs the
        // checkbox listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, since every mask checked in executeBindings (0xf, 0xd,
                // 0xe, 0x8) includes it.
                mDirtyFlags = 8L;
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
        // Only the viewModel id is recognised; any other id returns false and changes nothing.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.home.home.event.cohost_request.CoHostRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.home.home.event.cohost_request.CoHostRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-reads and re-registers both flows on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration, 0 for tosAccepted and 1
        // for canAccept; a true result tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTosAccepted((MutableStateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCanAccept((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTosAccepted(MutableStateFlow<Boolean> viewModelTosAccepted, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; any other field id is ignored and
        // returns false.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanAccept(StateFlow<Boolean> viewModelCanAccept, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTosAcceptedGetValue = false;
        java.lang.Boolean viewModelCanAcceptGetValue = null;
        com.obvonor.ui.home.home.event.cohost_request.CoHostRequestViewModel viewModel = mViewModel;
        boolean viewModelCanAcceptGetValueBoolean = false;
        java.lang.Boolean viewModelTosAcceptedGetValue1 = null;
        MutableStateFlow<Boolean> viewModelTosAccepted = null;
        StateFlow<Boolean> viewModelCanAccept = null;
        boolean viewModelTosAcceptedGetValueBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1|0x4|0x8; for example a tosAccepted emission sets 0x1, which matches
                // here but not 0xe, so only the checkbox is refreshed and the button is left
                // alone.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tosAccepted
                            viewModelTosAccepted = viewModel.getTosAccepted();
                        }
                        // Registering a null flow, as when there is no view model, drops any
                        // earlier registration in slot 0, so a replaced model's flow no longer
                        // triggers updates.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTosAccepted);


                        if (viewModelTosAccepted != null) {
                            // read viewModel.tosAccepted.getValue()
                            viewModelTosAcceptedGetValue1 = viewModelTosAccepted.getValue();
                        }


                        // read safeUnbox(viewModel.tosAccepted.getValue())
                        viewModelTosAcceptedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTosAcceptedGetValue1);
                    // safeUnbox above maps a null value to false, so a missing model or flow
                    // leaves the box unchecked.
                    viewModelTosAcceptedGetValue = viewModelTosAcceptedGetValueBoolean;
                }
                // 0xe is 0x2|0x4|0x8, covering canAccept emissions, a new model and full
                // invalidation; with no model the value unboxes to false and the button ends up
                // disabled.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canAccept
                            viewModelCanAccept = viewModel.getCanAccept();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCanAccept);


                        if (viewModelCanAccept != null) {
                            // read viewModel.canAccept.getValue()
                            viewModelCanAcceptGetValue = viewModelCanAccept.getValue();
                        }


                        // read safeUnbox(viewModel.canAccept.getValue())
                        viewModelCanAcceptGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanAcceptGetValue);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Guarded by the same 0xd mask as the read above, so the value applied was always read
            // during this pass.
            CompoundButtonBindingAdapter.setChecked(this.TCCheckbox, viewModelTosAcceptedGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The write-back listener is installed only on full invalidation, because it reads
            // mViewModel each time it fires rather than capturing a particular model.
            CompoundButtonBindingAdapter.setListeners(this.TCCheckbox, null, TCCheckboxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // As with the checkbox, the 0xe mask here matches the one under which the value was
            // read.
            this.acceptButton.setEnabled(viewModelCanAcceptGetValueBoolean);
        }
    }
}

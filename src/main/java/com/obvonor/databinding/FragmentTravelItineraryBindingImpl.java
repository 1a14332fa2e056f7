/*
 * Drives the itinerary screen's paging controls from TravelItineraryViewModel. The current-stop
 * flow and the itinerary list decide whether the previous and next buttons are enabled, and how
 * the segmented progress bar is sized and filled. Pending work is kept in mDirtyFlags: 0x1 marks a
 * current-stop change, 0x2 a new view model and 0x4 a full invalidation. Setters and the flow
 * callback raise bits and request a rebind. executeBindings then consumes the mask under the lock,
 * re-registers the flow listener and pushes new values to the views.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvonor.R;

public class FragmentTravelItineraryBindingImpl extends FragmentTravelItineraryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions are mapped to slots 4 to 8. Slots 0 to 3 are the root
        // LinearLayout, stepper, prevButton and nextButton, whose tags the constructor clears.
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.eventTitle, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.pager, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTravelItineraryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array, indexed to match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTravelItineraryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 holds the current-stop flow.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.obvonor.widgets.DisablableImageButton) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (com.obvonor.widgets.DisablableImageButton) bindings[2]
            , (com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar) bindings[1]
            , (com.obvonor.widgets.AutoScrollableTabLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        this.stepper.setTag(null);
        setRootTag(root);
        // Sets 0x4, which falls within both the 0x7 and 0x6 checks, so the first pass sets every
        // bound property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because a full invalidation covers any other pending
                // bit.
                mDirtyFlags = 0x4L;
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
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.home.event_detail.itinerary.TravelItineraryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.home.event_detail.itinerary.TravelItineraryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model. It is picked up by both the 0x7 and 0x6 checks, so the
            // segment count is reset as well.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast depends on slot 0 being registered with the current-stop flow in
                // executeBindings.
                return onChangeViewModelCurrentStop((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentStop(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelCurrentStop, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other field id is ignored and
        // reported as unhandled.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means changes that arrive during the update
        // set new bits and cause another pass, instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.ui.home.event_detail.itinerary.TravelItineraryViewModel viewModel = mViewModel;
        boolean viewModelCurrentStopViewModelItineraryCount1 = false;
        int viewModelCurrentStopInt1 = 0;
        int viewModelCurrentStopInt = 0;
        int viewModelItineraryCount = 0;
        java.util.List<com.obvonor.model.event.EventDetailItineraryEntry> viewModelItinerary = null;
        boolean viewModelCurrentStopInt0 = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelCurrentStop = null;

        // 0x7 covers all three bits, so any pass that has work recomputes every value below.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.Itinerary
                    viewModelItinerary = ((viewModel) != null) ? viewModel.getItinerary() : null;

                    // read viewModel.CurrentStop
                    viewModelCurrentStop = ((viewModel) != null) ? viewModel.getCurrentStop() : null;
                    // Re-points slot 0 at the current view model's flow. With a null view model
                    // the flow is null, and the slot is left without a flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCurrentStop);

                    // read viewModel.Itinerary.size()
                    viewModelItineraryCount = (viewModelItinerary != null) ? viewModelItinerary.size() : 0;

                    // read ViewModel.CurrentStop
                    viewModelCurrentStopInt = androidx.databinding.ViewDataBinding.safeUnbox((viewModelCurrentStop != null) ? viewModelCurrentStop.getValue() : null);

                    // read ViewModel.CurrentStop + (int) 1
                    viewModelCurrentStopInt1 = viewModelCurrentStopInt + ((int) 1);

                    // read ViewModel.CurrentStop != (int) 0
                    viewModelCurrentStopInt0 = viewModelCurrentStopInt != ((int) 0);

                    // read ViewModel.CurrentStop < viewModel.Itinerary.size() - (int) 1
                    viewModelCurrentStopViewModelItineraryCount1 = viewModelCurrentStopInt < viewModelItineraryCount - ((int) 1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.nextButton.setEnabled(viewModelCurrentStopViewModelItineraryCount1);
            this.prevButton.setEnabled(viewModelCurrentStopInt0);
            com.obvonor.ui.utils.BindingAdaptersKt.setSegmentedProgressBarCompletedSegments(this.stepper, viewModelCurrentStopInt1);
        }
        // 0x6 leaves out 0x1, so a stop change alone does not reset the segment count, even though
        // the list was re-read above.
        if ((dirtyFlags & 0x6L) != 0) {

            com.obvonor.ui.utils.BindingAdaptersKt.setSegmentedProgressBarSegmentCount(this.stepper, viewModelItineraryCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

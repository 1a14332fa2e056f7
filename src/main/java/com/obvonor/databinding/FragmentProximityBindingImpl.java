/*
 * Binds the proximity filter screen to its view model's StateFlows in both directions. Six flows
 * (loading, predictions, recent searches, selected position, query text and ranges) each own an
 * observable slot, 0 to 5, and a dirty bit, 0x1 to 0x20. setViewModel sets 0x40 and invalidateAll
 * sets 0x80. Flow emissions reach onFieldChange, which marks the matching bit; executeBindings
 * then snapshots the bits, re-reads and re-registers only the flows whose masks match, and updates
 * enabled state, visibility and text. Edits in the city field travel the other way, through
 * cityTextAttrChanged into the query flow.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;

public class FragmentProximityBindingImpl extends FragmentProximityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 14 are found by view id; slots 0 to 8, which hold the root and every view the
        // bindings write to, are found by tag, giving mapBindings 15 slots.
        sViewsWithIds.put(R.id.event_type_disclaimer, 9);
        sViewsWithIds.put(R.id.close_filter, 10);
        sViewsWithIds.put(R.id.city_layout, 11);
        sViewsWithIds.put(R.id.button_layout, 12);
        sViewsWithIds.put(R.id.current_position, 13);
        sViewsWithIds.put(R.id.bottom_card_view, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Progress indicator that is shown while loading is true and hidden otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cityTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited city text back into viewModel.queryText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(city);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.queryText
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelQuery = null;
            // viewModel
            com.obvonor.ui.home.home.filters.ProximityViewModel viewModel = mViewModel;



            // mViewModel is read when the edit happens, not captured earlier, so after
            // setViewModel the edits go to the new view model without this listener being
            // reattached; with no view model the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                if (viewModel != null) {
                    // read viewModel.queryText
                    viewModelQuery = viewModel.getQueryText();
                }


                // Setting the flow makes it emit into slot 4, which sets bit 0x10 and writes the
                // text back to city; StateFlow skips a value equal to its current one, and the
                // setText adapter skips unchanged text, so the round trip ends there.
                if (viewModelQuery != null) {
                    // read viewModel.queryText.setValue(callbackArg_0)

                    viewModelQuery.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentProximityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProximityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, 0 to 5, one for each view model flow read in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // The bound views were found by tag during mapping; clearing each tag frees it once the
        // binding holds a reference.
        this.apply.setTag(null);
        this.buttonCompass.setTag(null);
        this.city.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.predictions.setTag(null);
        this.radii.setTag(null);
        this.rangeTitle.setTag(null);
        this.recentLocations.setTag(null);
        setRootTag(root);
        // First pass: gives every bound view its initial state and attaches the city text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask that executeBindings tests (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0 and 0xff) and is the only bit that attaches the city text watcher, so
                // it forces a complete pass.
                mDirtyFlags = 0x80L;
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
        // Only BR.viewModel is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.home.home.filters.ProximityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obvonor.ui.home.home.filters.ProximityViewModel ViewModel) {
        // A null view model is allowed: the next pass finds no flows, so apply is disabled and the
        // compass button enabled, every bound list, the range title and the progress bar are
        // hidden, and null is passed as the city text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all six per-flow masks, so a new view model makes every flow be re-read
            // and re-registered; it does not reattach the text watcher, which needs no change.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The slot numbers here must match the slot index each flow is given in
            // updateStateFlowRegistration; each handler sets just its own bit, 0x1 to 0x20 in slot
            // order.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
                case 1 :
                    return onChangeViewModelPredictionsVisibility((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
                case 2 :
                    return onChangeViewModelRecentSearchesVisibility((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
                case 3 :
                    return onChangeViewModelSelectedPosition((kotlinx.coroutines.flow.StateFlow<com.obvonor.model.UserPosition>) object, fieldId);
                case 4 :
                    return onChangeViewModelQuery((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
                case 5 :
                    return onChangeViewModelRangesVisibility((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            }
            return false;
        }
        private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
            // Only a whole-value change marks a bit and returns true, which makes the library
            // schedule a rebind; other field ids are ignored. The five handlers below follow the
            // same rule.
            if (fieldId == com.obvonor.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelPredictionsVisibility(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelPredictionsVisibility, int fieldId) {
            if (fieldId == com.obvonor.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelRecentSearchesVisibility(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelRecentSearchesVisibility, int fieldId) {
            if (fieldId == com.obvonor.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelSelectedPosition(kotlinx.coroutines.flow.StateFlow<com.obvonor.model.UserPosition> ViewModelSelectedPosition, int fieldId) {
            // Bit 0x8 feeds only the apply button's enabled state.
            if (fieldId == com.obvonor.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelQuery(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelQuery, int fieldId) {
            // Bit 0x10 also fires for the echo of the user's own edits coming back from
            // cityTextAttrChanged.
            if (fieldId == com.obvonor.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeViewModelRangesVisibility(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelRangesVisibility, int fieldId) {
            // Bit 0x20 drives both radii and rangeTitle.
            if (fieldId == com.obvonor.BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change that lands mid-pass
            // marks bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQueryGetValue = null;
        boolean notViewModelIsLoadingGetValue = false;
        boolean viewModelSelectedPositionGetValueNotNull = false;
        com.obvonor.ui.home.home.filters.ProximityViewModel viewModel = mViewModel;
        boolean viewModelIsLoadingGetValue = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsLoading = null;
        int viewModelIsPredictionsVisibleViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsPredictionsVisible = null;
        int viewModelIsRecentSearchesVisibleViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<com.obvonor.model.UserPosition> viewModelSelectedPosition = null;
        java.lang.Boolean viewModelIsLoadingGetValue1 = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelQuery = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsRecentSearchesVisible = null;
        int viewModelIsRangesVisibleViewVISIBLEViewGONE = 0;
        com.obvonor.model.UserPosition viewModelSelectedPositionGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsRangesVisible = null;
        java.lang.Boolean viewModelIsPredictionsVisibleGetValue = null;
        java.lang.Boolean viewModelIsRecentSearchesVisibleGetValue = null;
        java.lang.Boolean viewModelIsRangesVisibleGetValue = null;

        // 0xff covers all eight input bits; when none is set, nothing is re-read and none of the
        // setters below run.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1: a full invalidation, a new view model or a loading
            // emission. If only the query changed (0x10), 0x10 & 0xc1 is 0, so loading is neither
            // re-read nor re-registered, and its views keep their state.
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelIsLoading = viewModel.getLoading();
                        }
                        // Runs whenever this block does, so slot 0 follows the current view
                        // model's loading flow; its emissions come back through onFieldChange with
                        // localFieldId 0.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoading);


                        // A null view model or flow leaves the Boolean null; safeUnbox then treats
                        // it as false, so the progress bar is hidden and the compass button
                        // enabled.
                        if (viewModelIsLoading != null) {
                            // read viewModel.loading.getValue()
                            viewModelIsLoadingGetValue1 = viewModelIsLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                        viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue1);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelIsLoadingGetValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModelIsLoadingGetValue
                    notViewModelIsLoadingGetValue = !viewModelIsLoadingGetValue;
            }
            // Predictions take the same steps in slot 1 under mask 0xc2; a null value also counts
            // as false and hides the list.
            if((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.predictionsVisibility
                            viewModelIsPredictionsVisible = viewModel.getPredictionsVisibility();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsPredictionsVisible);


                        if (viewModelIsPredictionsVisible != null) {
                            // read viewModel.predictionsVisibility.getValue()
                            viewModelIsPredictionsVisibleGetValue = viewModelIsPredictionsVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.predictionsVisibility.getValue())
                        boolean viewModelIsPredictionsVisibleViewDataBindingSafeUnboxViewModelPredictionsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPredictionsVisibleGetValue);
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelIsPredictionsVisibleViewDataBindingSafeUnboxViewModelPredictionsVisibilityGetValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.predictionsVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsPredictionsVisibleViewVISIBLEViewGONE = ((viewModelIsPredictionsVisibleViewDataBindingSafeUnboxViewModelPredictionsVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Recent searches use slot 2 and mask 0xc4, and a null value again hides the list.
            if((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.recentSearchesVisibility
                            viewModelIsRecentSearchesVisible = viewModel.getRecentSearchesVisibility();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsRecentSearchesVisible);


                        if (viewModelIsRecentSearchesVisible != null) {
                            // read viewModel.recentSearchesVisibility.getValue()
                            viewModelIsRecentSearchesVisibleGetValue = viewModelIsRecentSearchesVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recentSearchesVisibility.getValue())
                        boolean viewModelIsRecentSearchesVisibleViewDataBindingSafeUnboxViewModelRecentSearchesVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecentSearchesVisibleGetValue);
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelIsRecentSearchesVisibleViewDataBindingSafeUnboxViewModelRecentSearchesVisibilityGetValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recentSearchesVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsRecentSearchesVisibleViewVISIBLEViewGONE = ((viewModelIsRecentSearchesVisibleViewDataBindingSafeUnboxViewModelRecentSearchesVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Selected position uses slot 3 and mask 0xc8; its value is only tested for null,
            // never unboxed.
            if((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedPosition
                            viewModelSelectedPosition = viewModel.getSelectedPosition();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelSelectedPosition);


                        // Any non-null UserPosition enables apply; a null view model, flow or
                        // value leaves it disabled.
                        if (viewModelSelectedPosition != null) {
                            // read viewModel.selectedPosition.getValue()
                            viewModelSelectedPositionGetValue = viewModelSelectedPosition.getValue();
                        }


                        // read (viewModel.selectedPosition.getValue()) != (null)
                        viewModelSelectedPositionGetValueNotNull = (viewModelSelectedPositionGetValue) != (null);
            }
            // The query text uses slot 4 and mask 0xd0; being a MutableStateFlow, it also receives
            // the writes made by cityTextAttrChanged.
            if((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.queryText
                            viewModelQuery = viewModel.getQueryText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelQuery);


                        // With no view model or flow the text stays null, and it is still handed
                        // to city on this pass.
                        if (viewModelQuery != null) {
                            // read viewModel.queryText.getValue()
                            viewModelQueryGetValue = viewModelQuery.getValue();
                        }
            }
            // Ranges use slot 5 and mask 0xe0; one computed visibility serves both radii and
            // rangeTitle.
            if((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rangesVisibility
                            viewModelIsRangesVisible = viewModel.getRangesVisibility();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelIsRangesVisible);


                        if (viewModelIsRangesVisible != null) {
                            // read viewModel.rangesVisibility.getValue()
                            viewModelIsRangesVisibleGetValue = viewModelIsRangesVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rangesVisibility.getValue())
                        boolean viewModelIsRangesVisibleViewDataBindingSafeUnboxViewModelRangesVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRangesVisibleGetValue);
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(viewModelIsRangesVisibleViewDataBindingSafeUnboxViewModelRangesVisibilityGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rangesVisibility.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsRangesVisibleViewVISIBLEViewGONE = ((viewModelIsRangesVisibleViewDataBindingSafeUnboxViewModelRangesVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Each setter runs only when a bit from its inputs' mask is in the snapshot, so views
        // unrelated to the current change are not written.
        if ((dirtyFlags & 0xc8L) != 0) {

            // A non-null value emitted in slot 3 sets 0x8 and enables apply; going back to null
            // disables it again.
            this.apply.setEnabled(viewModelSelectedPositionGetValueNotNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The compass button and the progress bar move in opposite directions: while loading,
            // the button is disabled and the bar is VISIBLE.
            this.buttonCompass.setEnabled(notViewModelIsLoadingGetValue);
            this.mboundView3.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The setText adapter compares with the field's current contents before writing, which
            // keeps echoes of the user's typing from rewriting the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, viewModelQueryGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Guarded by 0x80 alone, so only invalidateAll attaches the watcher; the before, on
            // and after callbacks are null, and just the inverse listener is installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.city, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.predictions.setVisibility(viewModelIsPredictionsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Both views take the same value, so the range title and the radii list always appear
            // and disappear together.
            this.radii.setVisibility(viewModelIsRangesVisibleViewVISIBLEViewGONE);
            this.rangeTitle.setVisibility(viewModelIsRangesVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The recent searches list follows bit 0x4; a null flag hides it.
            this.recentLocations.setVisibility(viewModelIsRecentSearchesVisibleViewVISIBLEViewGONE);
        }
    }
}

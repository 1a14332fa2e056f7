/*
 * Connects a SurveyViewModel to the survey sheet's views through a set of dirty bits.
 * setViewModel, invalidateAll and the onChange handlers only set bits under the instance lock and
 * request a rebind. executeBindings later takes and clears the bits and re-reads whichever of the
 * four StateFlow properties (loading, canSubmit, survey, canGoBack) they call for. It re-registers
 * each of those flows for observation, then writes visibility, enabled state and text to the
 * views. Local field ids 0 to 3 tie each flow's observer back to its own bit, so an emission
 * refreshes only the views that depend on that flow.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;

public class BottomsheetSurveyBindingImpl extends BottomsheetSurveyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to fixed slots 6 to 8 in the bindings
     * array. Slots 0 to 5 are located through the tags the constructor clears afterward.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.footer, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomsheetSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 9 views, one per slot. The indexes
        // used by the private constructor must match these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomsheetSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observable local fields, matching the four cases in
        // onFieldChange. Each cast picks one slot; for example, close comes from slot 6 as
        // registered in sViewsWithIds.
        super(bindingComponent, root, 4
            , (com.obvonor.utils.UnderlinedTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to locate these views, so no binding tag is left on them.
        this.backButton.setTag(null);
        this.description.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendButton.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first pass reads every property even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all-bindings bit 0x20. Every block mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38) contains it, so a full pass follows.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left from setViewModel, a flow change or invalidateAll means executeBindings
            // has not yet run for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so callers can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.survey.SurveyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x10, which is in every block mask. The next pass
     * therefore re-reads and re-registers all four flows from the new model, or drops them when
     * the model is null.
     */
    public void setViewModel(@Nullable com.obvonor.ui.survey.SurveyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding that its viewModel property changed; this is separate
        // from scheduling the view update.
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateStateFlowRegistration: 0 loading, 1
        // canSubmit, 2 survey, 3 canGoBack. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 1 :
                return onChangeViewModelCanSubmit((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 2 :
                return onChangeViewModelSurvey((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 3 :
                return onChangeViewModelCanGoBack((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Returning true tells the caller that a
        // rebind is needed.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the loading handler, but with bit 0x4, so only the title and description are
     * rewritten.
     */
    private boolean onChangeViewModelSurvey(kotlinx.coroutines.flow.StateFlow<com.obvonor.model.Survey> ViewModelSurvey, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanGoBack(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanGoBack, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSurveyGetValueTitle = null;
        com.obvonor.ui.survey.SurveyViewModel viewModel = mViewModel;
        int viewModelCanGoBackViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelCanSubmitGetValue = null;
        int viewModelLoadingBooleanFalseViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanSubmit = null;
        java.lang.String viewModelSurveyGetValueDescription = null;
        kotlinx.coroutines.flow.StateFlow<com.obvonor.model.Survey> viewModelSurvey = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        java.lang.Boolean viewModelCanGoBackGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelCanGoBackGetValue = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelCanSubmitGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanGoBack = null;
        com.obvonor.model.Survey viewModelSurveyGetValue = null;

        // 0x3f covers bits 0 to 5, the only bits that mark a property for re-reading.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when loading changed (0x1), the model changed (0x10) or everything is invalid
            // (0x20). For example, a setViewModel call alone gives 0x10, which passes all four
            // masks.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registers the current flow under local field 0, replacing any earlier one. A
                    // null model gives a null flow here.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);


                    // A null flow leaves the value null, and safeUnbox turns null into false.
                    // Without a model, the spinner is therefore GONE.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // Records the branch taken only in the local copy of the flags. The views are
                // written further down, from the computed visibility.
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingBooleanFalseViewGONEViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Fires on bit 0x2, 0x10 or 0x20. If only canSubmit emitted, dirtyFlags is 0x2 and the
            // loading, survey and canGoBack blocks are skipped.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.getCanSubmit();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCanSubmit);


                    // A missing flow or a null value unboxes to false, which leaves the send
                    // button disabled.
                    if (viewModelCanSubmit != null) {
                        // read viewModel.canSubmit.getValue()
                        viewModelCanSubmitGetValue = viewModelCanSubmit.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSubmit.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelCanSubmitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSubmitGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.survey
                        viewModelSurvey = viewModel.getSurvey();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSurvey);


                    if (viewModelSurvey != null) {
                        // read viewModel.survey.getValue()
                        viewModelSurveyGetValue = viewModelSurvey.getValue();
                    }


                    // With no survey yet, title and description stay null and are written as null.
                    if (viewModelSurveyGetValue != null) {
                        // read viewModel.survey.getValue().getTitle()
                        viewModelSurveyGetValueTitle = viewModelSurveyGetValue.getTitle();
                        // read viewModel.survey.getValue().getDescription()
                        viewModelSurveyGetValueDescription = viewModelSurveyGetValue.getDescription();
                    }
            }
            // Mirrors the loading block with bit 0x8. True shows the back button; false or a
            // missing value hides it with GONE, so it takes no space.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canGoBack
                        viewModelCanGoBack = viewModel.getCanGoBack();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCanGoBack);


                    if (viewModelCanGoBack != null) {
                        // read viewModel.canGoBack.getValue()
                        viewModelCanGoBackGetValue = viewModelCanGoBack.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canGoBack.getValue())
                    androidXDatabindingViewDataBindingSafeUnboxViewModelCanGoBackGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanGoBackGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidXDatabindingViewDataBindingSafeUnboxViewModelCanGoBackGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canGoBack.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCanGoBackViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxViewModelCanGoBackGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view write sits under the same mask as the read that produced its value. A value
        // not read in this pass is never written.
        if ((dirtyFlags & 0x38L) != 0) {

            this.backButton.setVisibility(viewModelCanGoBackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless relayouts on repeated emissions.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelSurveyGetValueDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelSurveyGetValueTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.loading.setVisibility(viewModelLoadingBooleanFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Enabled state follows canSubmit directly.
            this.sendButton.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewModelCanSubmitGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.canSubmit
        flag 2 (0x4L): viewModel.survey
        flag 3 (0x8L): viewModel.canGoBack
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): all bindings invalidated
        flag 6 (0x40L): viewModel.canGoBack.getValue() is false
        flag 7 (0x80L): viewModel.canGoBack.getValue() is true
        flag 8 (0x100L): viewModel.loading.getValue() is false
        flag 9 (0x200L): viewModel.loading.getValue() is true
    flag mapping end*/
}

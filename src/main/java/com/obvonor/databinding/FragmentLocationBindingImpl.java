/*
 * Keeps the location screen's views in step with a PredictionsViewModel. The city field is bound
 * both ways to the view model's queryText state flow. The loading state flow decides whether the
 * compass button is enabled and whether a progress bar is shown. Setters, flow callbacks and
 * invalidateAll set bits in mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the flows whose bits are set,
 * re-registers them as observed fields 0 and 1, and writes the views. Text typed into the city
 * field goes back to the view model through the inverse listener.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;
import com.obvonor.ui.auth.location.PredictionsViewModel;

public class FragmentLocationBindingImpl extends FragmentLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. sViewsWithIds puts views that have an id but no binding
        // expression into slots 4 to 7 of the bindings array, after slots 0 to 3, which hold the
        // root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.where_label, 4);
        sViewsWithIds.put(R.id.button_layout, 5);
        sViewsWithIds.put(R.id.current_position, 6);
        sViewsWithIds.put(R.id.positions, 7);
    }
    // views
    @NonNull
    private final ProgressBar mboundView3;
    // listeners
    private InverseBindingListener cityandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the city field's text changes and copies the current text into queryText.
        // Nothing happens while no view model is set or its getQueryText returns null. The new
        // flow value comes back through onFieldChange as a queryText change, which schedules a
        // rebind of the field.
        @Override
        public void onChange() {
            // Inverse of predictionsViewModel.queryText
            // localize variables for thread safety
            // predictionsViewModel
            PredictionsViewModel predictionsViewModel = mPredictionsViewModel;
            // predictionsViewModel.getQueryText()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> predictionsViewModelQueryText = null;
            // predictionsViewModel != null
            boolean predictionsViewModelJavaLangObjectNull = false;
            // callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(city);
            predictionsViewModelJavaLangObjectNull = (predictionsViewModel) != (null);



            if (predictionsViewModelJavaLangObjectNull) {


                predictionsViewModelQueryText = predictionsViewModel.getQueryText();

                if (predictionsViewModelQueryText != null) {
                    // read predictionsViewModel.queryText.setValue(((java.lang.String) callbackArg_0))
                    predictionsViewModelQueryText.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set and is replaced by 0x8 in the constructor's invalidateAll. Bits
     * 0x1, 0x2 and 0x4 mark the loading flow, the queryText flow and the view model variable as
     * changed. Bit 0x8 marks a full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: indices 0 to 3 come from the views the layout tags for
        // binding, and 4 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two flow registrations with
        // ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags the layout placed on bound views so that mapBindings could find them;
        // setRootTag then tags the root with this binding.
        this.buttonCompass.setTag(null);
        this.city.setTag(null);
        this.locationContainer.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every view and installs
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x8 alone passes every mask tested in
                // executeBindings (0xd, 0xe and 0x8), so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false to report the variable as unknown.
        if (com.obvonor.BR.predictionsViewModel == variableId) {
            setPredictionsViewModel((com.obvonor.ui.auth.location.PredictionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass re-read and re-register both flows from the new view model. With
     * null, both registrations are made with null, loading reads as false and the city text is set
     * to null.
     */
    public void setPredictionsViewModel(@Nullable com.obvonor.ui.auth.location.PredictionsViewModel PredictionsViewModel) {
        this.mPredictionsViewModel = PredictionsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvonor.BR.predictionsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each flow was registered under in executeBindings: 0 for loading
        // and 1 for queryText. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangePredictionsViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePredictionsViewModelQueryText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePredictionsViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> PredictionsViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks its bit, here 0x1 for loading and 0x2 in the
        // queryText handler below. Returning true reports that a rebind is needed.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePredictionsViewModelQueryText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> PredictionsViewModelQueryText, int fieldId) {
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
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String predictionsViewModelQueryTextGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> predictionsViewModelLoading = null;
        java.lang.Boolean predictionsViewModelLoadingGetValue = null;
        com.obvonor.ui.auth.location.PredictionsViewModel predictionsViewModel = mPredictionsViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxPredictionsViewModelLoadingGetValue = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> predictionsViewModelQueryText = null;
        boolean predictionsViewModelLoadingBoolean = false;
        int predictionsViewModelLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPredictionsViewModelLoadingGetValue1 = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x8, 0x4 and 0x1: a full refresh, a new view model or a loading change.
                // Example: a loading change alone gives dirtyFlags 0x1. Then 0x1 & 0xd is nonzero,
                // so this branch runs, while 0x1 & 0xe is 0, so the city text is left untouched.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (predictionsViewModel != null) {
                                // read predictionsViewModel.loading
                                predictionsViewModelLoading = predictionsViewModel.getLoading();
                        }
                        // Registers under local field 0 even when the flow is null, so a replaced
                        // or cleared view model's old flow stops triggering rebinds.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, predictionsViewModelLoading);


                        // safeUnbox turns a missing view model, flow or value into false. Without
                        // data, the progress bar is therefore GONE and the compass button is
                        // enabled.
                        if (predictionsViewModelLoading != null) {
                                // read predictionsViewModel.loading.getValue()
                                predictionsViewModelLoadingGetValue = predictionsViewModelLoading.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(predictionsViewModel.loading.value)
                        androidxDatabindingViewDataBindingSafeUnboxPredictionsViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(predictionsViewModelLoadingGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxPredictionsViewModelLoadingGetValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(predictionsViewModel.loading.value)
                        predictionsViewModelLoadingBoolean = !androidxDatabindingViewDataBindingSafeUnboxPredictionsViewModelLoadingGetValue;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(predictionsViewModel.loading.value) ? View.VISIBLE : View.GONE
                        predictionsViewModelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPredictionsViewModelLoadingGetValue) ? (View.VISIBLE) : (View.GONE));


                        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(predictionsViewModel.loading.value))
                        androidxDatabindingViewDataBindingSafeUnboxPredictionsViewModelLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(predictionsViewModelLoadingBoolean);
                }
                // 0xe is 0x8, 0x4 and 0x2: a full refresh, a new view model or a queryText change.
                if ((dirtyFlags & 0xeL) != 0) {



                        if (predictionsViewModel != null) {
                                // read predictionsViewModel.queryText
                                predictionsViewModelQueryText = predictionsViewModel.getQueryText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, predictionsViewModelQueryText);


                        if (predictionsViewModelQueryText != null) {
                            // read predictionsViewModel.queryText.getValue()
                            predictionsViewModelQueryTextGetValue = predictionsViewModelQueryText.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The button is enabled exactly when loading is false, and the progress bar is visible
            // exactly when loading is true. Both are written in the same block, so they switch
            // together.
            this.buttonCompass.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPredictionsViewModelLoadingGetValue1);
            this.mboundView3.setVisibility(predictionsViewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Writes the view model's query into the city field; the inverse listener handles the
            // other direction.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, predictionsViewModelQueryTextGetValue);
        }
        // Only invalidateAll sets 0x8. The watcher that feeds edits back through
        // cityandroidTextAttrChanged is therefore installed on the first pass and after full
        // invalidations, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.city, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): predictionsViewModel.loading
        flag 1 (0x2L): predictionsViewModel.queryText
        flag 2 (0x4L): predictionsViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): predictionsViewModel.loading is false
        flag 5 (0x20L): predictionsViewModel.loading is true
    flag mapping end*/
}

/*
 * Keeps the feedback step's views in sync with two view models that expose their state as
 * coroutine StateFlows, and writes text typed into the edit field back into one of them. Setters
 * and flow-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads only the values whose bits are set, re-registers the
 * flows it read and writes the values to the views. A text-change listener closes the loop by
 * writing the field's text into the feedback flow, which marks that flow dirty again. Every change
 * to mDirtyFlags happens while holding this binding's lock.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;

public class FragmentLeaveReviewFeedbackStepBindingImpl extends FragmentLeaveReviewFeedbackStepBinding {

    /**
     * This layout includes no other layouts, so there are no nested bindings to create or to check
     * for pending work.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that are found by resource id to their slots in the bindings array;
        // mapBindings finds slots 0 to 3 through view tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.skipButton, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener feedbackEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.feedback.getValue()
            //         is viewModel.feedback.setValue(text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackEditText);
            com.obvonor.ui.home.reviews.leave_review.LeaveReviewFeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelFeedback = viewModel.getFeedback();
                if (viewModelFeedback != null) {
                    // Setting the flow fires onChangeViewModelFeedback, which sets bit 0x2 and
                    // leads back to setText on this same field; the adapter's setText leaves the
                    // view alone when the text is equal, so the round trip does not rewrite what
                    // the user typed.
                    viewModelFeedback.setValue(text);
                }
            }
        }
    };

    public FragmentLeaveReviewFeedbackStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: 0 root LinearLayout, 1 edit field, 2 counter, 3
        // submit button, 4 scroll view, 5 skip button, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLeaveReviewFeedbackStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed flows, one for each localFieldId handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (com.obvonor.utils.UnderlinedTextView) bindings[5]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.charactersCounter.setTag(null);
        this.feedbackEditText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // mDirtyFlags held all ones after field initialization; this sets it to 0x40 alone, which
        // still matches every mask in executeBindings, so the first pass binds all values and
        // attaches the text listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so this one bit forces a full
                // rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since there are no included bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two view-model variables, so the caller can tell
        // the variable was not accepted.
        boolean variableSet = true;
        if (com.obvonor.BR.reviewViewModel == variableId) {
            setReviewViewModel((com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel) variable);
        }
        else if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.home.reviews.leave_review.LeaveReviewFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference, sets bit 0x10 under the lock, notifies property observers and requests
     * a rebind, so the next executeBindings picks up the new model.
     */
    public void setReviewViewModel(@Nullable com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel ReviewViewModel) {
        this.mReviewViewModel = ReviewViewModel;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x58, so replacing this model re-reads only the submit
            // loading state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.obvonor.BR.reviewViewModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.obvonor.ui.home.reviews.leave_review.LeaveReviewFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in masks 0x61, 0x64 and 0x62, so replacing this model re-reads
            // validity, counter and feedback text but leaves the loading state alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration in executeBindings: 0
        // validity, 1 feedback, 2 counter, 3 submit loading; an unknown id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFeedbackValid((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedback((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCharactersCounter((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeReviewViewModelSubmitLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFeedbackValid(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsFeedbackValid, int fieldId) {
        // Only a BR._all change sets the bit; returning true tells the base class that a rebind is
        // needed.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedback(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelFeedback, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCharactersCounter(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelCharactersCounter, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReviewViewModelSubmitLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ReviewViewModelSubmitLoading, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel reviewViewModel = mReviewViewModel;
        com.obvonor.ui.home.reviews.leave_review.LeaveReviewFeedbackViewModel viewModel = mViewModel;
        java.lang.Boolean reviewViewModelSubmitLoadingGetValue = null;
        java.lang.String viewModelCharactersCounterGetValue = null;
        java.lang.String viewModelFeedbackGetValue = null;
        boolean viewModelIsFeedbackValidGetValueSafeUnboxViewModelIsFeedbackValidFalse = false;

        // Mask 0x61 is bits 0x40, 0x20 and 0x1. Example: after only setViewModel the flags are
        // 0x20; 0x20 & 0x61 = 0x20, so this block runs, while 0x20 & 0x58 = 0 skips the loading
        // block.
        if ((dirtyFlags & 0x61L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel != null ? viewModel.isFeedbackValid : null
                    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsFeedbackValid = null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFeedbackValid.getValue())
                    boolean viewModelIsFeedbackValidGetValueSafeUnbox = false;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelIsFeedbackValid = viewModel.isFeedbackValid();
                    }


                    // Registering on each read moves observation to the current flow, and passing
                    // null when there is no view model stops watching the previous one, so only
                    // the present models' flows can set bits.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsFeedbackValid);


                    if (viewModelIsFeedbackValid != null) {
                        // read viewModel.isFeedbackValid.getValue()
                        java.lang.Boolean viewModelIsFeedbackValidGetValue = null;


                        viewModelIsFeedbackValidGetValue = viewModelIsFeedbackValid.getValue();


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFeedbackValid.getValue())
                        viewModelIsFeedbackValidGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFeedbackValidGetValue);
                    }
            // safeUnbox turns a null value into false, and with no view model the default false
            // stays, so the submit button ends up disabled in both cases.
            viewModelIsFeedbackValidGetValueSafeUnboxViewModelIsFeedbackValidFalse = viewModelIsFeedbackValidGetValueSafeUnbox;
        }
        if ((dirtyFlags & 0x64L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel != null ? viewModel.charactersCounter : null
                    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCharactersCounter = null;
                    // read viewModel.charactersCounter.getValue()
                    java.lang.String viewModelCharactersCounterGetValue1 = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelCharactersCounter = viewModel.getCharactersCounter();
                    }


                    // Slot 2 is the counter flow and matches case 2 in onFieldChange.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCharactersCounter);


                    if (viewModelCharactersCounter != null) {


                        viewModelCharactersCounterGetValue1 = viewModelCharactersCounter.getValue();
                    }
            // When the view model or its counter flow is null, the counter gets null text.
            viewModelCharactersCounterGetValue = viewModelCharactersCounterGetValue1;
        }
        if ((dirtyFlags & 0x62L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel != null ? viewModel.feedback : null
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelFeedback = null;
                    // read viewModel.feedback.getValue()
                    java.lang.String viewModelFeedbackGetValue1 = null;


                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelFeedback = viewModel.getFeedback();
                    }


                    // Slot 1 is the feedback flow, the same flow the edit field's listener writes
                    // into.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelFeedback);


                    if (viewModelFeedback != null) {


                        viewModelFeedbackGetValue1 = viewModelFeedback.getValue();
                    }
            viewModelFeedbackGetValue = viewModelFeedbackGetValue1;
        }
        if ((dirtyFlags & 0x58L) != 0) {



                    // read reviewViewModel != null
                    boolean reviewViewModelJavaLangObjectNull = false;
                    // read reviewViewModel != null ? reviewViewModel.submitLoading : null
                    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> reviewViewModelSubmitLoading = null;
                    // read reviewViewModel.submitLoading.getValue()
                    java.lang.Boolean reviewViewModelSubmitLoadingGetValue1 = null;


                    reviewViewModelJavaLangObjectNull = (reviewViewModel) != (null);
                    if (reviewViewModelJavaLangObjectNull) {


                        reviewViewModelSubmitLoading = reviewViewModel.getSubmitLoading();
                    }


                    // Slot 3 belongs to the other view model, so this block is keyed to bit 0x10
                    // rather than 0x20.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, reviewViewModelSubmitLoading);


                    if (reviewViewModelSubmitLoading != null) {


                        reviewViewModelSubmitLoadingGetValue1 = reviewViewModelSubmitLoading.getValue();
                    }
            // Left as a nullable Boolean, so setLoading receives null when reviewViewModel or its
            // flow is missing.
            reviewViewModelSubmitLoadingGetValue = reviewViewModelSubmitLoadingGetValue1;
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Each write uses the same mask as the read block that computed its value, because
            // when that block is skipped the local is still null and must not reach the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.charactersCounter, viewModelCharactersCounterGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackEditText, viewModelFeedbackGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on the full-rebind bit 0x40, so the listener is attached on the first pass
            // and after invalidateAll, not on every text change; the other three callbacks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, feedbackEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            com.obvonor.widgets.loadingbutton.LoadingButton.setLoading(this.submitButton, reviewViewModelSubmitLoadingGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Reflects the unboxed validity value, so the button is enabled only when
            // isFeedbackValid currently holds true.
            this.submitButton.setEnabled(viewModelIsFeedbackValidGetValueSafeUnboxViewModelIsFeedbackValidFalse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isFeedbackValid
        flag 1 (0x2L): viewModel.feedback
        flag 2 (0x4L): viewModel.charactersCounter
        flag 3 (0x8L): reviewViewModel.submitLoading
        flag 4 (0x10L): reviewViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

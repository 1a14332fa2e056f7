/*
 * Binds a review questions-step view model to its layout. The up and down buttons are enabled from
 * the current question index, and a segmented progress bar shows the question count and how many
 * segments are completed. Setters and StateFlow change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of those bits and clears them under a lock.
 * It then reads the view model again, moves the StateFlow observer in slot 0 to the current flow,
 * and pushes only the values whose bits are set to the views.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;

public class FragmentLeaveReviewQuestionsStepBindingImpl extends FragmentLeaveReviewQuestionsStepBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Ids are mapped to binding slots 4 to 9. Slots 0 to 3 (root,
        // buttonUp, buttonDown, stepper) are the views with bound expressions, and they are found
        // by their layout tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.questionsList, 7);
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.continueButton, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLeaveReviewQuestionsStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total number of binding slots, numbered 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLeaveReviewQuestionsStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, for the currentQuestion StateFlow. The view casts follow the
        // superclass constructor's order, so buttonDown comes from slot 2 and buttonUp from slot
        // 1.
        super(bindingComponent, root, 1
            , (com.obvonor.widgets.DisablableImageButton) bindings[2]
            , (com.obvonor.widgets.DisablableImageButton) bindings[1]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // These views were located by their binding tags. The tags are cleared once the references
        // are held.
        this.buttonDown.setTag(null);
        this.buttonUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stepper.setTag(null);
        // Links this binding to the root view so it can be looked up from the root later.
        setRootTag(root);
        // Forces the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is part of both masks in executeBindings (0xd and 0xc), so this
                // single bit makes every block run. Assigning rather than OR-ing is enough because
                // of that.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare.
        if (com.obvonor.BR.reviewViewModel == variableId) {
            setReviewViewModel((com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel) variable);
        }
        else if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.home.reviews.leave_review.LeaveReviewQuestionsStepViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewViewModel(@Nullable com.obvonor.ui.home.reviews.leave_review.LeaveReviewViewModel ReviewViewModel) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mReviewViewModel = ReviewViewModel;
    }
    @Override
    public void setViewModel(@Nullable com.obvonor.ui.home.reviews.leave_review.LeaveReviewQuestionsStepViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The viewModel bit is in both masks, so a new view model refreshes the buttons, the
            // completed segments and the segment count.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        // The rebind is scheduled, not run here, so several setter calls made together are applied
        // in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the registration made by updateStateFlowRegistration(this, 0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentQuestion((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentQuestion(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelCurrentQuestion, int fieldId) {
        // Only a whole-object change marks the binding dirty. Returning true makes the framework
        // schedule a rebind.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    // 0x1 is inside 0xd but not 0xc, so a new question index refreshes the buttons
                    // and completed segments but leaves the segment count as it is.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock as the setters. A change that arrives
        // during binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.ui.home.reviews.leave_review.LeaveReviewQuestionsStepViewModel viewModel = mViewModel;
        java.lang.Integer viewModelCurrentQuestionGetValue = null;
        com.obvonor.model.ReviewQuestionsStep viewModelGetStep = null;
        int viewModelGetStepQuestionsSize = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelCurrentQuestion = null;
        java.util.List<com.obvonor.model.ReviewQuestion> viewModelGetStepQuestions = null;
        boolean viewModelCurrentQuestionValue = false;
        boolean viewModelCurrentQuestionValue1 = false;
        int viewModelCurrentQuestionInt1 = 0;
        int viewModelCurrentQuestionGetValueUnboxed = 0;

        // 0xd covers currentQuestion (0x1), viewModel (0x4) and invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentQuestion
                    viewModelCurrentQuestion = viewModel.getCurrentQuestion();
                    // read viewModel.step
                    viewModelGetStep = viewModel.getStep();
                }
                // If there is no view model, the flow is null and any earlier observer is dropped.
                // A different flow replaces the old one in slot 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCurrentQuestion);


                if (viewModelCurrentQuestion != null) {
                    // read viewModel.currentQuestion.getValue()
                    viewModelCurrentQuestionGetValue = viewModelCurrentQuestion.getValue();
                }
                if (viewModelGetStep != null) {
                    // read viewModel.step.questions
                    viewModelGetStepQuestions = viewModelGetStep.getQuestions();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentQuestion.getValue())
                viewModelCurrentQuestionGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentQuestionGetValue);


                if (viewModelGetStepQuestions != null) {
                    // read viewModel.step.questions.size()
                    viewModelGetStepQuestionsSize = viewModelGetStepQuestions.size();
                }


                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentQuestion.getValue())) != (0)
                viewModelCurrentQuestionValue = (viewModelCurrentQuestionGetValueUnboxed) != (0);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentQuestion.getValue())) < ((viewModel.step.questions.size())-(1))
                viewModelCurrentQuestionValue1 = (viewModelCurrentQuestionGetValueUnboxed) < ((viewModelGetStepQuestionsSize)-(1));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentQuestion.getValue())
                viewModelCurrentQuestionInt1 = viewModelCurrentQuestionGetValueUnboxed;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The "before last" result drives buttonDown, and the "not first" result drives
            // buttonUp.
            this.buttonDown.setEnabled(viewModelCurrentQuestionValue1);
            this.buttonUp.setEnabled(viewModelCurrentQuestionValue);
            // The number of completed segments equals the current index.
            com.obvonor.ui.utils.BindingAdaptersKt.setSegmentedProgressBarCompletedSegments(this.stepper, viewModelCurrentQuestionInt1);
        }
        // 0xc covers only viewModel and invalidateAll. The size computed above is applied only
        // when one of those bits is set.
        if ((dirtyFlags & 0xcL) != 0) {

            com.obvonor.ui.utils.BindingAdaptersKt.setSegmentedProgressBarSegmentCount(this.stepper, viewModelGetStepQuestionsSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentQuestion
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a rating-question view model to its layout with two-way bindings. The rating bar and
 * review text field write back into the model's MutableStateFlows through inverse listeners.
 * canSubmit, charactersCounter, rating and comment flows each have their own observer slot and
 * dirty bit. A change to one flow sets only its bit, and executeBindings then reads again and
 * applies only the views that depend on it. The inverse listeners are installed only when the
 * invalidate-all bit is set. Each time they fire, they read mViewModel, so they reach whichever
 * view model is current.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;

public class FragmentLeaveReviewRatingQuestionBindingImpl extends FragmentLeaveReviewRatingQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 5 to 14 are found by id. Slots 0 to 4 (root, ratingBar,
        // reviewEditText, charactersCounter, nextButton) are the bound views, found by their
        // layout tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.questionNumber, 6);
        sViewsWithIds.put(R.id.questionText, 7);
        sViewsWithIds.put(R.id.emoji, 8);
        sViewsWithIds.put(R.id.ratingDescription, 9);
        sViewsWithIds.put(R.id.emptyRatingDescription, 10);
        sViewsWithIds.put(R.id.mandatoryReviewTitle, 11);
        sViewsWithIds.put(R.id.optionalReviewTitle, 12);
        sViewsWithIds.put(R.id.reviewInstructions, 13);
        sViewsWithIds.put(R.id.backButton, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ratingBarinteractiveRatingBarRatingAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rating.value
            //         is viewModel.rating.setValue((Integer) callbackArg_0)
            int callbackArg_0 = com.obvonor.widgets.rating_bars.InteractiveRatingBar.getRating(ratingBar);
            // viewModel
            com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingQuestionViewModel viewModel = mViewModel;
            // viewModel.rating
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelRating = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.rating != null
            boolean viewModelRatingJavaLangObjectNull = false;



            // If the view model or its flow is missing, the user's rating is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRating = viewModel.getRating();

                viewModelRatingJavaLangObjectNull = (viewModelRating) != (null);
                if (viewModelRatingJavaLangObjectNull) {




                    viewModelRating.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires from the text watcher installed in executeBindings and copies the field's current text
     * into viewModel.comment. A missing view model or flow drops the edit.
     */
    private androidx.databinding.InverseBindingListener reviewEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.comment.value
            //         is viewModel.comment.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reviewEditText);
            // viewModel.comment
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelComment = null;
            // viewModel.comment != null
            boolean viewModelCommentJavaLangObjectNull = false;
            // viewModel
            com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingQuestionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The same null guards as the rating listener. The edit stays in the view only.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelComment = viewModel.getComment();

                viewModelCommentJavaLangObjectNull = (viewModelComment) != (null);
                if (viewModelCommentJavaLangObjectNull) {




                    viewModelComment.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentLeaveReviewRatingQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 binding slots, numbered 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLeaveReviewRatingQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots: 0 canSubmit, 1 charactersCounter, 2 rating, 3 comment. These ids
        // must match both the updateStateFlowRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 4
            , (com.obvonor.utils.UnderlinedTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.obvonor.widgets.rating_bars.InteractiveRatingBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[5]
            );
        // These views were found through their binding tags. The tags are cleared once the
        // references are held.
        this.charactersCounter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.ratingBar.setTag(null);
        this.reviewEditText.setTag(null);
        // Links the binding to the root view, then forces the first full bind, which also installs
        // the inverse listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, and it is the only bit in the
                // listener-install mask. Only this call causes the listeners to be attached again.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel belongs to this layout. Any other id returns false.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingQuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every value mask but not 0x20. A new view model refreshes all four
            // views and moves all four observers without attaching the listeners again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The same slot numbering used when registering the flows. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSubmit((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCharactersCounter((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelRating((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelComment((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
        // As in each handler below, only a whole-object change sets this flow's single bit (0x1,
        // 0x2, 0x4 or 0x8 in slot order). Returning true schedules a rebind.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCharactersCounter(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelCharactersCounter, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRating(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelRating, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelComment(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelComment, int fieldId) {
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
        // Pending bits are read and cleared under the setters' lock. Changes that arrive while
        // binding wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvonor.ui.home.reviews.leave_review.LeaveReviewRatingQuestionViewModel viewModel = mViewModel;
        java.lang.String viewModelCommentValue = null;
        java.lang.String viewModelCharactersCounterValue = null;
        java.lang.Integer viewModelRatingValue = null;
        java.lang.Boolean viewModelCanSubmitGetValue = null;
        boolean viewModelCanSubmitValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelCharactersCounter = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelRating = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelComment = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanSubmit = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each sub-block combines its own flow bit with viewModel (0x10) and invalidate-all
            // (0x20). For example, a rating change alone (0x4) matches only 0x34, so only the
            // rating flow is read again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canSubmit
                        viewModelCanSubmit = viewModel.getCanSubmit();
                    }
                // A null flow, as happens with no view model, drops the earlier observer in this
                // slot. Otherwise the observer moves to the current flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCanSubmit);


                if (viewModelCanSubmit != null) {
                    // read viewModel.canSubmit.getValue()
                    viewModelCanSubmitGetValue = viewModelCanSubmit.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canSubmit.getValue())
                viewModelCanSubmitValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSubmitGetValue);
            }
            // 0x32 is charactersCounter plus viewModel and invalidate-all.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.charactersCounter
                        viewModelCharactersCounter = viewModel.getCharactersCounter();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCharactersCounter);


                if (viewModelCharactersCounter != null) {
                    // read viewModel.charactersCounter.getValue()
                    viewModelCharactersCounterValue = viewModelCharactersCounter.getValue();
                }
            }
            // 0x34 is rating plus viewModel and invalidate-all.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rating
                        viewModelRating = viewModel.getRating();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelRating);


                if (viewModelRating != null) {
                    // read viewModel.rating.getValue()
                    viewModelRatingValue = viewModelRating.getValue();
                }
            }
            // 0x38 is comment plus viewModel and invalidate-all.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comment
                        viewModelComment = viewModel.getComment();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelComment);


                if (viewModelComment != null) {
                    // read viewModel.comment.getValue()
                    viewModelCommentValue = viewModelComment.getValue();
                }
            }
        }
        // The write masks match the read masks above, so each view is set only in a pass where its
        // value was read.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.charactersCounter, viewModelCharactersCounterValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.nextButton.setEnabled(viewModelCanSubmitValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The value goes to the rating bar's static adapter as a possibly null Integer.
            com.obvonor.widgets.rating_bars.InteractiveRatingBar.setRating(this.ratingBar, viewModelRatingValue);
        }
        // The rating listener and the text watcher are attached only in passes that follow
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            com.obvonor.widgets.rating_bars.InteractiveRatingBar.setListener(this.ratingBar, ratingBarinteractiveRatingBarRatingAttrChanged);
            // Only the inverse listener is supplied. The before, on-text and after callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reviewEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reviewEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when its text already
            // matches. Because of that, echoing the user's own typing back from the comment flow
            // does not reset the cursor or start a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewEditText, viewModelCommentValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.canSubmit
        flag 1 (0x2L): viewModel.charactersCounter
        flag 2 (0x4L): viewModel.rating
        flag 3 (0x8L): viewModel.comment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

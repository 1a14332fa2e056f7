/*
 * Keeps the add-friend-to-ticket screen and an AddFriendToTicketViewModel in step in both
 * directions. executeBindings reads five state flows from the view model and writes text, checked
 * state, the add button's enabled state and two visibilities into the views. Three inverse
 * listeners push edits of the two name fields and the age checkbox back into the mutable flows. A
 * bit mask, mDirtyFlags, records what changed: setViewModel, invalidateAll and the onChange
 * handlers set bits under the object lock, and executeBindings takes and clears the mask in one
 * step, then refreshes only the views whose bits are set.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Slots 0 to 6 of the mapped array get values or listeners from executeBindings (slots 3 and 6
 * through superclass fields); slots 7 to 13 are only handed to the superclass as plain references.
 */
public class FragmentAddFriendToTicketBindingImpl extends FragmentAddFriendToTicketBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns view ids to slots 7 to 13; executeBindings never writes to these views, and the
     * constructor passes them to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.eventDateTime, 10);
        sViewsWithIds.put(R.id.ageRangeTitle, 11);
        sViewsWithIds.put(R.id.maleView, 12);
        sViewsWithIds.put(R.id.femaleView, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1; its text follows viewModel.name, and edits return through nameTextAttrChanged.
     */
    @NonNull
    private final com.vicmikhailau.maskededittext.MaskedEditText nameInput;
    /**
     * Fires from the text watcher that executeBindings installs on a full rebind, and copies the
     * field's current text into viewModel.name; with a null view model or a null name flow the
     * edit is dropped and the field shows text that no flow holds.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener nameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.value
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.invitation.AddFriendToTicketViewModel viewModel = mViewModel;
            // viewModel.name
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelName = viewModel.getName();

                if (viewModelName != null) {
                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Slot 2; mirrors nameInput but is tied to viewModel.surname.
     */
    @NonNull
    private final com.vicmikhailau.maskededittext.MaskedEditText surnameInput;
    /**
     * Same path as nameTextAttrChanged but writes into viewModel.surname; a null view model or
     * flow drops the edit.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener surnameTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.surname.value
            //         is viewModel.surname.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(surnameInput);
            // localize variables for thread safety
            // viewModel.surname
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSurname = null;
            // viewModel
            com.obvonor.ui.invitation.AddFriendToTicketViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelSurname = viewModel.getSurname();

                if (viewModelSurname != null) {
                    viewModelSurname.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Slot 4; VISIBLE while viewModel.loading holds true, GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar loadingBar;
    /**
     * Slot 5; always takes the opposite visibility to loadingBar.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group ageRangeGroup;
    /**
     * Copies the checkbox state into viewModel.ageCheck whenever it changes; a null view model or
     * a null ageCheck flow leaves the change unrecorded.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener ageRangeCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ageCheck.value
            //         is viewModel.ageCheck.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = ageRangeCheck.isChecked();
            // localize variables for thread safety
            // viewModel
            com.obvonor.ui.invitation.AddFriendToTicketViewModel viewModel = mViewModel;
            // viewModel.ageCheck != null
            boolean viewModelAgeCheckJavaLangObjectNull = false;
            // viewModel.ageCheck
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAgeCheck = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAgeCheck = viewModel.getAgeCheck();

                viewModelAgeCheckJavaLangObjectNull = (viewModelAgeCheck) != (null);
                if (viewModelAgeCheckJavaLangObjectNull) {




                    viewModelAgeCheck.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 14-entry array (slots 0 to 13), with tagged views at their own index and
     * the ids in sViewsWithIds at slots 7 to 13, then hands it to the private constructor.
     */
    public FragmentAddFriendToTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAddFriendToTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local field ids, 0 to 4, under which executeBindings registers
        // flows and on which onFieldChange switches; the nine views passed here become superclass
        // fields such as addButton and ageRangeCheck.
        super(bindingComponent, root, 5
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.obvonor.widgets.GenderView) bindings[13]
            , (com.obvonor.widgets.GenderView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Each view taken from the array has its tag cleared once it sits in its field.
        this.addButton.setTag(null);
        this.ageRangeCheck.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameInput = (com.vicmikhailau.maskededittext.MaskedEditText) bindings[1];
        this.nameInput.setTag(null);
        this.surnameInput = (com.vicmikhailau.maskededittext.MaskedEditText) bindings[2];
        this.surnameInput.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[4];
        this.loadingBar.setTag(null);
        this.ageRangeGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.ageRangeGroup.setTag(null);
        setRootTag(root);
        // Comes last so every view and listener field is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x40, the full-rebind bit, which also replaces the all-ones start
     * value when the constructor calls this; every refresh mask in executeBindings contains 0x40,
     * so the next pass rereads all five flows and installs the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true from the moment any bit is recorded until executeBindings clears the mask.
     */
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
        // Any other id leaves the binding unchanged and returns false.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.invitation.AddFriendToTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which every flow mask in executeBindings contains (0x61, 0x62, 0x64, 0x68,
     * 0x70), so the next pass rereads and re-registers all five flows from the new model; the
     * listeners need no reinstall because they read mViewModel each time they fire.
     */
    @Override
    public void setViewModel(@Nullable com.obvonor.ui.invitation.AddFriendToTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes an emission by the local id its flow was registered under in executeBindings: 0
     * loading, 1 surname, 2 canAdd, 3 ageCheck, 4 name; any other id marks nothing and returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSurname((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCanAdd((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAgeCheck((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only when fieldId equals BR._all and then returns true to report
     * the change; any other fieldId returns false and leaves the mask as it was. Here the bit is
     * 0x1, which leads to a loading refresh.
     */
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 leads the next pass to reread surname and reset surnameInput's text.
     */
    private boolean onChangeViewModelSurname(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSurname, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 leads to rereading canAdd and resetting addButton's enabled state.
     */
    private boolean onChangeViewModelCanAdd(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanAdd, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads to rereading ageCheck and resetting the checkbox.
     */
    private boolean onChangeViewModelAgeCheck(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelAgeCheck, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 leads to rereading name and resetting nameInput's text.
     */
    private boolean onChangeViewModelName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: the surname flow emits, onFieldChange(1) sets 0x2, and here 0x2 & 0x7f is nonzero
     * but only the 0x62 tests pass, so only surname is reread, re-registered and written to
     * surnameInput while every other view is left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change recorded while this pass runs sets a
        // fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSurnameValue = null;
        boolean viewModelLoadingValue = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelCanAddValue = false;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelAgeCheckValue = false;
        java.lang.String viewModelNameValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSurname = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanAdd = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAgeCheck = null;
        com.obvonor.ui.invitation.AddFriendToTicketViewModel viewModel = mViewModel;

        // 0x7f spans bits 0 to 6, the five flows, the view model and the full-rebind bit; only
        // these need flow values read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is loading (0x1), view model (0x20) or full rebind (0x40). With a null view
            // model the flow stays null, safeUnbox gives false, and the views end with loadingBar
            // GONE and ageRangeGroup VISIBLE.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registering under id 0 routes this flow's emissions to onFieldChange case 0;
                    // it is repeated on each such pass because a new view model brings a different
                    // flow object.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);


                    // read viewModel.loading.value
                    viewModelLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelLoadingValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // true gives loadingBar VISIBLE and ageRangeGroup GONE; false gives the reverse.
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null view model or surname flow leaves the value null, and that null is what
            // surnameInput receives.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.surname
                        viewModelSurname = viewModel.getSurname();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSurname);


                    // read viewModel.surname.value
                    viewModelSurnameValue = viewModelSurname != null ? viewModelSurname.getValue() : null;
            }
            // An absent canAdd value unboxes to false, so addButton is disabled whenever there is
            // no view model.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canAdd
                        viewModelCanAdd = viewModel.getCanAdd();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCanAdd);


                    // read viewModel.canAdd.value
                    viewModelCanAddValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanAdd != null ? viewModelCanAdd.getValue() : null);
            }
            // An absent ageCheck value unboxes to false, leaving the checkbox unchecked.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageCheck
                        viewModelAgeCheck = viewModel.getAgeCheck();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelAgeCheck);


                    // read viewModel.ageCheck.value
                    viewModelAgeCheckValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgeCheck != null ? viewModelAgeCheck.getValue() : null);
            }
            // Registered under id 4; a null flow or model leaves the name text null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelName);


                    // read viewModel.name.value
                    viewModelNameValue = viewModelName != null ? viewModelName.getValue() : null;
            }
        }
        // All writes follow all reads, and each write uses the same mask as its read, so a view
        // changes only when its source or the view model changed or a full rebind is due.
        if ((dirtyFlags & 0x64L) != 0) {

            this.addButton.setEnabled(viewModelCanAddValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ageRangeCheck, viewModelAgeCheckValue);
        }
        // Only the full-rebind bit installs listeners, which the constructor triggers through
        // invalidateAll; the checkbox gets no plain OnCheckedChangeListener, only the inverse
        // listener.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ageRangeCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, ageRangeCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.surnameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, surnameTextAttrChanged);
        }
        // Same mask as the name read, so new text arrives only after name, the view model or a
        // full rebind changed.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surnameInput, viewModelSurnameValue);
        }
        // Both visibilities are set together from the one loading value, so the bar and the group
        // never show at once.
        if ((dirtyFlags & 0x61L) != 0) {

            this.loadingBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.ageRangeGroup.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.loading
//   flag 1 (0x2L): viewModel.surname
//   flag 2 (0x4L): viewModel.canAdd
//   flag 3 (0x8L): viewModel.ageCheck
//   flag 4 (0x10L): viewModel.name
//   flag 5 (0x20L): viewModel
//   flag 6 (0x40L): listeners, set on a full rebind
//   flag 7 (0x80L): viewModel.loading.value == true ? View.VISIBLE : View.GONE
//   flag 8 (0x100L): viewModel.loading.value == true ? View.VISIBLE : View.GONE
//   flag 9 (0x200L): viewModel.loading.value == true ? View.GONE : View.VISIBLE
//   flag 10 (0x400L): viewModel.loading.value == true ? View.GONE : View.VISIBLE

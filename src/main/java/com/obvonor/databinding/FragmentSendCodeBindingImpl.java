/*
 * Keeps the fragment_send_code views in two-way step with a SendCodeViewModel whose state lives in
 * Kotlin StateFlows. executeBindings reads the five character flows into the code fields and
 * derives enabled and visibility states from isCodeExpired, loading and canContinue. It subscribes
 * to each flow through updateStateFlowRegistration under a local field index. When a flow emits,
 * onFieldChange maps that index to one bit of mDirtyFlags, and the library schedules another
 * executeBindings that updates only the views whose bits are set. In the other direction, text
 * watchers attached on the first pass push each edited field back into its flow.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.obvonor.R;

public class FragmentSendCodeBindingImpl extends FragmentSendCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only textView is looked up by id, in slot 9; slots 1 to 8 are views with binding
        // expressions, which mapBindings finds through tags in the layout.
        sViewsWithIds.put(R.id.textView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener code1androidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change of code1 once executeBindings has attached it; the edit is
        // dropped when no view model is set or char1 is null, so typing before setViewModel has no
        // effect.
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.char1
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obvonor.ui.auth.send_code.SendCodeViewModel viewModel = mViewModel;
            // viewModel.char1
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelChar1 = null;
            // viewModel.char1 != null
            boolean viewModelChar1JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChar1 = viewModel.getChar1();

                viewModelChar1JavaLangObjectNull = (viewModelChar1) != (null);
                if (viewModelChar1JavaLangObjectNull) {




                    // MutableStateFlow emits only when the value differs; an emission marks bit
                    // 0x4 through onChangeViewModelChar1 and rebinds code1, where the adapter's
                    // setText skips equal text, so the round trip does not loop.
                    viewModelChar1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps as the code1 listener, here reading code2 and storing into char2 when both the
     * model and that flow are present.
     */
    private InverseBindingListener code2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.char2
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.obvonor.ui.auth.send_code.SendCodeViewModel viewModel = mViewModel;
            // viewModel.char2
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelChar2 = null;
            // viewModel.char2 != null
            boolean viewModelChar2JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChar2 = viewModel.getChar2();

                viewModelChar2JavaLangObjectNull = (viewModelChar2) != (null);
                if (viewModelChar2JavaLangObjectNull) {




                    viewModelChar2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps for code3 and char3.
     */
    private InverseBindingListener code3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.char3
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code3);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.char3
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelChar3 = null;
            // viewModel
            com.obvonor.ui.auth.send_code.SendCodeViewModel viewModel = mViewModel;
            // viewModel.char3 != null
            boolean viewModelChar3JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChar3 = viewModel.getChar3();

                viewModelChar3JavaLangObjectNull = (viewModelChar3) != (null);
                if (viewModelChar3JavaLangObjectNull) {




                    viewModelChar3.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps for code4 and char4.
     */
    private InverseBindingListener code4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.char4
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code4);
            // viewModel
            com.obvonor.ui.auth.send_code.SendCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.char4
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelChar4 = null;
            // viewModel.char4 != null
            boolean viewModelChar4JavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChar4 = viewModel.getChar4();

                viewModelChar4JavaLangObjectNull = (viewModelChar4) != (null);
                if (viewModelChar4JavaLangObjectNull) {




                    viewModelChar4.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps for code5 and char5.
     */
    private InverseBindingListener code5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to viewModel.char5
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(code5);
            // viewModel.char5 != null
            boolean viewModelChar5JavaLangObjectNull = false;
            // viewModel.char5
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelChar5 = null;
            // viewModel
            com.obvonor.ui.auth.send_code.SendCodeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelChar5 = viewModel.getChar5();

                viewModelChar5JavaLangObjectNull = (viewModelChar5) != (null);
                if (viewModelChar5JavaLangObjectNull) {




                    viewModelChar5.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentSendCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 10 slots: the root at 0 and the nine views the parent constructor
        // receives, cast by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSendCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 8 local fields: the five character flows plus isCodeExpired, loading and
        // canContinue, with the indices 0 to 7 that onFieldChange switches on.
        super(bindingComponent, root, 8
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags through which mapBindings found these views; textView was found by its
        // id and is not touched here.
        this.code1.setTag(null);
        this.code2.setTag(null);
        this.code3.setTag(null);
        this.code4.setTag(null);
        this.code5.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCountdown.setTag(null);
        this.textResend.setTag(null);
        setRootTag(root);
        // Comes last because the first pass touches every view field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is in every read mask (0x301, 0x302 and the rest) and is the only bit
                // that attaches the text watchers, so a full invalidation rereads all flows and
                // attaches the listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, whether from invalidation, a new view model or a flow
        // emission, until executeBindings clears the word.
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
        // Other ids return false without changing anything.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.auth.send_code.SendCodeViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.obvonor.ui.auth.send_code.SendCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every read mask, so the next pass fetches each flow again from the
            // new model and moves the registrations of the flows it reads to the new ones.
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners observing this binding's viewModel property before scheduling the
        // rebind.
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateStateFlowRegistration; each case casts the
        // object back to that flow's type and sets its bit, e.g. index 2 is char1 and sets 0x4. A
        // true result makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChar5((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChar3((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChar1((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsCodeExpired((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCanContinue((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelChar4((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelChar2((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        // Unknown indices report no change.
        return false;
    }
    private boolean onChangeViewModelChar5(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelChar5, int fieldId) {
        // A StateFlow emission arrives with fieldId BR._all; only that id sets the bit, and the
        // other seven handlers below follow the same pattern with their own bits.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChar3(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelChar3, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChar1(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelChar1, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in both 0x318 and 0x308, so it recomputes the enabled state of the inputs, the
     * countdown visibility and the resend visibility.
     */
    private boolean onChangeViewModelIsCodeExpired(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsCodeExpired, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 alone still enters the isCodeExpired block through 0x318, since that block decides
     * whether loading is read at all; it does not reach the resend mask 0x308.
     */
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanContinue(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanContinue, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChar4(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelChar4, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChar2(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelChar2, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the word under the lock, so a bit set by an emission during this pass
        // survives for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a flow is null: null text for the fields and
        // false for the booleans. With no model, that leaves the inputs enabled, textCountdown
        // VISIBLE, confirm disabled and textResend GONE.
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelChar5 = null;
        java.lang.String viewModelChar5Get = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelChar3 = null;
        java.lang.String viewModelChar3Get = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelChar1 = null;
        java.lang.String viewModelChar1Get = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsCodeExpired = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanContinue = null;
        int viewModelIsCodeExpiredViewVISIBLEViewGONE = 0;
        int expiredOrLoadingViewGONEViewVISIBLE = 0;
        // Read once into a local, so the whole pass works on the same model even if setViewModel
        // runs in between.
        com.obvonor.ui.auth.send_code.SendCodeViewModel viewModel = mViewModel;
        boolean viewModelLoadingBoolean = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelChar4 = null;
        java.lang.String viewModelChar4Get = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelChar2 = null;
        java.lang.String viewModelChar2Get = null;
        boolean viewModelCodeExpiredBoolean = false;
        boolean viewModelCanContinueBoolean = false;
        boolean codeInputEnabled = false;

        // 0x3ff covers bits 0 to 9: the eight flows, the model bit 0x100 and the invalidation bit
        // 0x200.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each read block tests its own flow bit plus 0x300, so it runs when that flow
            // emitted, the model was replaced or everything was invalidated; 0x301 is char5 (0x1)
            // with 0x100 and 0x200.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.char5
                        viewModelChar5 = viewModel.getChar5();
                    }
                // Called even when viewModelChar5 is null, so replacing the model with null drops
                // the index 0 subscription, and a different flow replaces the old one.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelChar5);

                    if (viewModelChar5 != null) {
                        // read viewModel.char5.get()
                        viewModelChar5Get = viewModelChar5.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.char3
                        viewModelChar3 = viewModel.getChar3();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelChar3);

                    if (viewModelChar3 != null) {
                        // read viewModel.char3.get()
                        viewModelChar3Get = viewModelChar3.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.char1
                        viewModelChar1 = viewModel.getChar1();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelChar1);

                    if (viewModelChar1 != null) {
                        // read viewModel.char1.get()
                        viewModelChar1Get = viewModelChar1.getValue();
                    }
            }
            // Mask 0x318 adds the loading bit 0x10 to isCodeExpired's 0x8, because the combined
            // state below needs a fresh isCodeExpired before loading can be judged.
            if ((dirtyFlags & 0x318L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCodeExpired
                        viewModelIsCodeExpired = viewModel.isCodeExpired();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelIsCodeExpired);

                    if (viewModelIsCodeExpired != null) {
                        // read viewModel.isCodeExpired.get()
                        viewModelCodeExpiredBoolean = ViewDataBinding.safeUnbox(viewModelIsCodeExpired.getValue());
                    }

                // These bits are set on the local copy only and steer the rest of this pass; 0x400
                // is the one the loading block tests.
                if(viewModelCodeExpiredBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // Mask 0x308 leaves out the loading bit, so a loading emission alone skips this
                // step and leaves textResend as it is.
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelCodeExpiredBoolean) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                    // read viewModel.isCodeExpired.get() ? View.VISIBLE : View.GONE
                    viewModelIsCodeExpiredViewVISIBLEViewGONE = ((viewModelCodeExpiredBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canContinue
                        viewModelCanContinue = viewModel.getCanContinue();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelCanContinue);

                    if (viewModelCanContinue != null) {
                        // read viewModel.canContinue.get()
                        viewModelCanContinueBoolean = ViewDataBinding.safeUnbox(viewModelCanContinue.getValue());
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.char4
                        viewModelChar4 = viewModel.getChar4();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelChar4);

                    if (viewModelChar4 != null) {
                        // read viewModel.char4.get()
                        viewModelChar4Get = viewModelChar4.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.char2
                        viewModelChar2 = viewModel.getChar2();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelChar2);

                    if (viewModelChar2 != null) {
                        // read viewModel.char2.get()
                        viewModelChar2Get = viewModelChar2.getValue();
                    }
            }
        }
        // loading is only read while the code has not expired
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            // Example: with isCodeExpired false and loading true, bit 0x400 was set above, so the
            // flow is read here and subscribed under index 4; combined below, that disables the
            // inputs and hides textCountdown.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }
        }

        // Example: expired true forces the flag true without loading being read, so the fields are
        // disabled and textCountdown is GONE. Expired false with loading false gives enabled
        // fields and a VISIBLE countdown.
        if ((dirtyFlags & 0x318L) != 0) {
            // viewModel.isCodeExpired.get() || viewModel.loading.get()
            if (viewModelCodeExpiredBoolean) {
                viewModelLoadingBoolean = true;
            }
            if(viewModelLoadingBoolean) {
                    dirtyFlags |= 0xa000L;
            }
            else {
                    dirtyFlags |= 0x5000L;
            }
            codeInputEnabled = !(viewModelLoadingBoolean);
            expiredOrLoadingViewGONEViewVISIBLE = ((viewModelLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applied under the same mask that computed the values, so a pass that skipped the
        // computation never writes the default false or 0.
        if ((dirtyFlags & 0x318L) != 0) {

            this.code1.setEnabled(codeInputEnabled);
            this.code2.setEnabled(codeInputEnabled);
            this.code3.setEnabled(codeInputEnabled);
            this.code4.setEnabled(codeInputEnabled);
            this.code5.setEnabled(codeInputEnabled);
            this.textCountdown.setVisibility(expiredOrLoadingViewGONEViewVISIBLE);
        }
        // The adapter's setText returns early when the text already matches, so the value the
        // code1 listener just stored does not rewrite the field.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code1, viewModelChar1Get);
        }
        // Runs only on passes carrying 0x200 from invalidateAll; setViewModel does not reattach
        // them, as each listener reads mViewModel at the moment of the change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, code1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, code2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, code3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, code4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.code5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, code5androidTextAttrChanged);
        }
        // code2 to code5 follow the same one-way write, each under its own flow bit with 0x300.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code2, viewModelChar2Get);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code3, viewModelChar3Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code4, viewModelChar4Get);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.code5, viewModelChar5Get);
        }
        // With no model or a null canContinue, the value stays false and confirm is disabled.
        if ((dirtyFlags & 0x320L) != 0) {

            this.confirm.setEnabled(viewModelCanContinueBoolean);
        }
        // VISIBLE only while isCodeExpired holds true; GONE otherwise, including when no model is
        // set.
        if ((dirtyFlags & 0x308L) != 0) {

            this.textResend.setVisibility(viewModelIsCodeExpiredViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.char5
        flag 1 (0x2L): viewModel.char3
        flag 2 (0x4L): viewModel.char1
        flag 3 (0x8L): viewModel.isCodeExpired
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.canContinue
        flag 6 (0x40L): viewModel.char4
        flag 7 (0x80L): viewModel.char2
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): !(viewModel.isCodeExpired.get())
        flag 11 (0x800L): viewModel.isCodeExpired.get()
    flag mapping end*/
}

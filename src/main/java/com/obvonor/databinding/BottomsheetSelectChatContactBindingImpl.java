/*
 * Keeps termInput's text and pagedViewModel.searchKey in step both ways. setPagedViewModel, a new
 * value of the searchKey flow and invalidateAll each set one bit of mDirtyFlags and ask for a
 * rebind. executeBindings claims those bits, re-registers the observer on the current flow, copies
 * its value into termInput and, after a full invalidate, attaches the text watcher. Each edit then
 * runs termInputandroidTextAttrChanged, which stores the text back into the flow.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Two-way binds termInput's text to pagedViewModel.searchKey, so typing starts a new search.
 * The other views are found by id.
 */
public class BottomsheetSelectChatContactBindingImpl extends BottomsheetSelectChatContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions are listed, at slots 2 to 5; the root and termInput, at 0
        // and 1, carry binding tags and are found that way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.emtpyState, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.networkRv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener termInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pagedViewModel.searchKey
            //         is pagedViewModel.getSearchKey().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(termInput);
            // localize variables for thread safety
            com.obvonor.ui.home.chat.contacts_list.ChatContactsViewModel pagedViewModel = mPagedViewModel;
            // Typing before a view model is set changes the field but no flow.
            if (pagedViewModel != null) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> pagedViewModelSearchKey = pagedViewModel.getSearchKey();
                if (pagedViewModelSearchKey != null) {
                    // A changed value comes back through onChangePagedViewModelSearchKey while the
                    // flow is observed, and the rebind writes the same string into termInput.
                    pagedViewModelSearchKey.setValue((((java.lang.String) callbackArg_0)));
                }
            }
        }
    };

    public BottomsheetSelectChatContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Views are handed to the base class in its parameter order, so termInput from slot 1 goes
     * last.
     */
    private BottomsheetSelectChatContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: pagedViewModel.searchKey (id 0).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        // Removes the binding tag from termInput and, below, from the root, once both are found.
        this.termInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, which every mask in executeBindings includes, and overwrites
                // the all-ones starting value.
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
        if (com.obvonor.BR.pagedViewModel == variableId) {
            setPagedViewModel((com.obvonor.ui.home.chat.contacts_list.ChatContactsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagedViewModel(@Nullable com.obvonor.ui.home.chat.contacts_list.ChatContactsViewModel PagedViewModel) {
        this.mPagedViewModel = PagedViewModel;
        synchronized(this) {
            // Flag 1 forces the next pass to call getSearchKey again, as a new view model may
            // return a different flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvonor.BR.pagedViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered, in executeBindings, so other ids fall
                // through to false.
                return onChangePagedViewModelSearchKey((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagedViewModelSearchKey(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> PagedViewModelSearchKey, int fieldId) {
        // Only BR._all, sent for a new flow value, marks flag 0; true makes the base class
        // schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock the setters use means a change during this pass is kept
            // for the next one.
            mDirtyFlags = 0;
        }
        com.obvonor.ui.home.chat.contacts_list.ChatContactsViewModel pagedViewModel = mPagedViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> pagedViewModelSearchKey = null;
        java.lang.String pagedViewModelSearchKeyGetValue = null;

        // All three flags lead to the same re-read: e.g. a fresh view model sets 0x2, and 0x2 &
        // 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (pagedViewModel != null) {
                    // read pagedViewModel.searchKey
                    pagedViewModelSearchKey = pagedViewModel.getSearchKey();
                }
                // Moves observer slot 0 to the current flow, or releases it when null, so an old
                // view model's searchKey stops triggering rebinds.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, pagedViewModelSearchKey);

                if (pagedViewModelSearchKey != null) {
                    // read pagedViewModel.searchKey.getValue()
                    pagedViewModelSearchKeyGetValue = pagedViewModelSearchKey.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termInput, pagedViewModelSearchKeyGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Flag 2 is raised only by invalidateAll, so the watcher isn't re-attached on every
            // search change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.termInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, termInputandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pagedViewModel.searchKey
        flag 1 (0x2L): pagedViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

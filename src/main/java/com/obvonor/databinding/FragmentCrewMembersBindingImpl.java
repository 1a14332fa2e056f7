/*
 * Binds the crew-members screen layout to a CrewDetailsMembersViewModel. It keeps the search
 * EditText in two-way sync with the view model's searchQuery MutableStateFlow, and it hides the
 * clear-search icon while the query is empty. Setting the view model, or an emission from the
 * observed flow, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits under the lock, subscribes to the current flow, and pushes values to the
 * views. Typing goes the other way through searchandroidTextAttrChanged, which writes the field's
 * text back into the flow.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvonor.R;
import com.obvonor.ui.home.menu.host.crew.chat.details.members.CrewDetailsMembersViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class FragmentCrewMembersBindingImpl extends FragmentCrewMembersBinding  {

    /**
     * No include map is passed to mapBindings; the loading screen in slot 4 is bound separately in
     * the constructor through BackgroundLoadingBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slot in the bindings array.
        // Slots 0 to 3 are the tagged views: root, search field, clear icon and frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingScreen, 4);
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbarBack, 6);
        sViewsWithIds.put(R.id.toolbarTitle, 7);
        sViewsWithIds.put(R.id.searchContainer, 8);
        sViewsWithIds.put(R.id.titleView, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public FragmentCrewMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 11 slots: 0 to 3 from view tags and 4 to 10
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCrewMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only searchQuery, under local field id 0.
        // A missing view in slot 4 leaves the loading-screen binding null instead of failing.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (bindings[4] != null) ? com.obvonor.databinding.BackgroundLoadingBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.clearSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.search.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass both sets the initial values
        // and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it in. 0x4 falls inside the 0x7 mask and also
                // passes the 0x4 test, so one pass with dirty = 0x4 refreshes text and visibility
                // and attaches the watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled.
        if (com.obvonor.BR.viewModel == variableId) {
            // A non-null variable of another type fails this cast with ClassCastException.
            setViewModel((com.obvonor.ui.home.menu.host.crew.chat.details.members.CrewDetailsMembersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.home.menu.host.crew.chat.details.members.CrewDetailsMembersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so a new view model refreshes text and visibility but
            // does not reattach the watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number matches the local field id passed to updateStateFlowRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchQuery((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchQuery(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelSearchQuery, int fieldId) {
        // Only a whole-value change marks the flag; returning true lets the base class schedule a
        // rebind.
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
            // Clearing inside the lock means a change that arrives during this pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchQueryGetValue = null;
        com.obvonor.ui.home.menu.host.crew.chat.details.members.CrewDetailsMembersViewModel viewModel = mViewModel;
        boolean viewModelSearchQueryGetValueEmpty = false;
        int viewModelSearchQueryGetValueEmptyViewGONEViewVISIBLE = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelSearchQuery = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                // Keeps the binding subscribed to whichever flow the current view model returns,
                // so that flow's emissions reach onFieldChange with id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSearchQuery);


                if (viewModelSearchQuery != null) {
                    // read viewModel.searchQuery.getValue()
                    viewModelSearchQueryGetValue = viewModelSearchQuery.getValue();
                }


                // read viewModel.searchQuery.getValue().empty, a null value counting as empty
                viewModelSearchQueryGetValueEmpty = viewModelSearchQueryGetValue == null || viewModelSearchQueryGetValue.length() == 0;
            // Records the chosen branch in the local copy only: 0x10 for an empty query and 0x8
            // otherwise, as listed in the flag mapping.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSearchQueryGetValueEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.searchQuery.getValue().empty ? View.GONE : View.VISIBLE
                viewModelSearchQueryGetValueEmptyViewGONEViewVISIBLE = ((viewModelSearchQueryGetValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a query of "" or null gives GONE, and a query of "ab" gives VISIBLE.
            this.clearSearch.setVisibility(viewModelSearchQueryGetValueEmptyViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText returns early when the text already matches, so the
            // value echoed back from the inverse listener does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.search, viewModelSearchQueryGetValue);
        }
        // This bit is only set by invalidateAll, so the watcher is attached once per full
        // invalidation rather than on every change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchQuery
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.searchQuery.getValue().empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.searchQuery.getValue().empty ? View.GONE : View.VISIBLE
    flag mapping end*/
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        // Pushing text into the flow causes an emission that marks flag 0x1 and triggers a rebind.
        // The rebind then finds matching text and updates only the clear icon's visibility.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchQuery.getValue()
            //         is viewModel.searchQuery.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(search);
            // viewModel
            CrewDetailsMembersViewModel viewModel = mViewModel;
            // With no view model, or a null flow, the typed text stays only in the view.
            if (viewModel != null) {
                // viewModel.searchQuery
                MutableStateFlow<java.lang.String> viewModelSearchQuery = viewModel.getSearchQuery();
                if (viewModelSearchQuery != null) {
                    viewModelSearchQuery.setValue(callbackArg_0);
                }
            }
        }
    };
}

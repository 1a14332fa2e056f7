/*
 * Binds the fragment_crew_home views to a CrewHomeViewModel and keeps them in step with four of
 * its LiveData values: loading state, chat button visibility, crew data and action bar visibility.
 * Construction maps the layout's 25 view slots into fields, clears the marker tags and calls
 * invalidateAll to schedule the first pass. setViewModel, LiveData changes reported through
 * onFieldChange, and invalidateAll each set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then snapshots and clears those bits, re-reads only the groups whose mask
 * matches, and pushes visibility, text and image values to the views. The nested linkLayout
 * binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.BR;
import com.obvonor.R;

public class FragmentCrewHomeBindingImpl extends FragmentCrewHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All 25 slots of the layout are numbered. The index-2 view, the LinearLayoutCompat,
        // contains an include of row_crew_details whose binding goes into slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(2, 
            new String[] {"row_crew_details"},
            new int[] {12},
            new int[] {com.obvonor.R.layout.row_crew_details});
        // Views located by resource id rather than by binding tag, mapped to their slots 11 and 13
        // to 24; slots 0 to 10 and 12 are found through tags or the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.obvonor.R.id.loadingScreen, 11);
        sViewsWithIds.put(com.obvonor.R.id.crew_name_label, 13);
        sViewsWithIds.put(com.obvonor.R.id.crew_members_label, 14);
        sViewsWithIds.put(com.obvonor.R.id.counter_events, 15);
        sViewsWithIds.put(com.obvonor.R.id.counter_admins, 16);
        sViewsWithIds.put(com.obvonor.R.id.counter_members, 17);
        sViewsWithIds.put(com.obvonor.R.id.founder_fragment, 18);
        sViewsWithIds.put(com.obvonor.R.id.upcoming_fragment, 19);
        sViewsWithIds.put(com.obvonor.R.id.toolbar_layout, 20);
        sViewsWithIds.put(com.obvonor.R.id.toolbar_top, 21);
        sViewsWithIds.put(com.obvonor.R.id.back_button, 22);
        sViewsWithIds.put(com.obvonor.R.id.more, 23);
        sViewsWithIds.put(com.obvonor.R.id.join_button, 24);
    }
    /**
     * Views that take bound values but have no public field: slots 0, 1, 2, 3, 5 and 7.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;

    public FragmentCrewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 25-element array indexed by slot, using sIncludes and
        // sViewsWithIds; the private constructor then reads views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCrewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five watched slots: 0 isLoading, 1 linkLayout, 2 chatButtonIsVisible, 3 crewLivedata, 4
        // actionBarIsVisible, matching the cases in onFieldChange. Slot 11 is wrapped with
        // BackgroundLoadingBinding.bind only when a view was found there; otherwise null is passed
        // for loadingScreen.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.obvonor.widgets.LikeView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (com.obvonor.widgets.CounterBlockView) bindings[16]
            , (com.obvonor.widgets.CounterBlockView) bindings[15]
            , (com.obvonor.widgets.CounterBlockView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.obvonor.widgets.ChatFloatingButton) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[24]
            , (com.obvonor.databinding.RowCrewDetailsBinding) bindings[12]
            , (bindings[11] != null) ? com.obvonor.databinding.BackgroundLoadingBinding.bind((android.view.View) bindings[11]) : null
            , (com.obvonor.widgets.LikeView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[19]
            );
        // Clears the tags the layout used to mark bound views, once mapping has found them.
        this.appBar.setTag(null);
        this.bottomCardView.setTag(null);
        this.fabLayout.setTag(null);
        // Registers linkLayout as a nested binding of this one, which ties it to watched slot 1.
        setContainedBinding(this.linkLayout);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rangeLabel.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Schedules the first pass; until it runs, the views still show the layout's static
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask that executeBindings checks (0x7d, 0x61, 0x64,
                // 0x68, 0x70), so the next pass re-reads every group. It also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        // The nested binding has dirty flags of its own, so it must be invalidated separately.
        linkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The nested binding is checked next because its
            // pending state is not tracked in these flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (linkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            // A value that is not a CrewHomeViewModel throws ClassCastException here.
            setViewModel((com.obvonor.ui.home.menu.host.crew.home.CrewHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obvonor.ui.home.menu.host.crew.home.CrewHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in all four group masks, so a new model, or null, makes every LiveData
            // be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the BR.viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the nested binding's LiveData is observed under the same
        // lifecycle as this one.
        linkLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or the nested binding's
        // slot. Returning true marks the change as handled, which leads to a rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLinkLayout((com.obvonor.databinding.RowCrewDetailsBinding) object, fieldId);
            case 2 :
                return onChangeViewModelChatButtonIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCrewLivedata((androidx.lifecycle.LiveData<com.obvonor.model.CrewResponse>) object, fieldId);
            case 4 :
                return onChangeViewModelActionBarIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // A LiveData change arrives as BR._all. Any other fieldId is ignored and returns false, so
        // no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinkLayout(com.obvonor.databinding.RowCrewDetailsBinding LinkLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 appears in none of the masks in executeBindings, so this bit alone only
                    // leaves a pass pending; that pass still runs executeBindingsOn(linkLayout).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatButtonIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChatButtonIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 selects the chat button group through mask 0x64.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCrewLivedata(androidx.lifecycle.LiveData<com.obvonor.model.CrewResponse> ViewModelCrewLivedata, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 selects the crew group through mask 0x68.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionBarIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelActionBarIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 selects the action bar group through mask 0x70.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that arrives during the pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass sees the same model even if setViewModel runs
        // concurrently.
        com.obvonor.ui.home.menu.host.crew.home.CrewHomeViewModel viewModel = mViewModel;
        int viewModelChatButtonIsVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelActionBarIsVisibleGetValue = null;
        com.obvonor.model.CrewResponse viewModelCrewLivedataGetValue = null;
        int viewModelIsLoadingBooleanViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.obvonor.model.CrewResponse> viewModelCrewLivedata = null;
        java.lang.Boolean viewModelActionBarIsVisibleGetValueBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelActionBarIsVisible = null;
        int viewModelActionBarIsVisibleBooleanViewVISIBLEViewGONE = 0;
        int viewModelCrewLivedataAgeMax = 0;
        java.lang.String viewModelCrewLivedataTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChatButtonIsVisible = null;
        java.lang.String viewModelCrewLivedataDescription = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        int viewModelCrewLivedataAgeMin = 0;
        java.lang.String viewModelCrewLivedataImageUrl = null;
        java.lang.Boolean viewModelChatButtonIsVisibleGetValueBoolean = null;
        java.lang.Boolean viewModelChatButtonIsVisibleGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValueBoolean = null;
        java.lang.String rangeLabelAndroidStringHomeWindowLabelsAgeYearsViewModelCrewLivedataAgeMinViewModelCrewLivedataAgeMaxRangeLabelAndroidStringHomeWindowLabelsAgeYearsViewModelCrewLivedataAgeMinViewModelCrewLivedataAgeMaxRangeLabelGetResourcesGetStringRObvoNorStringHomeWindowLabelsAgeYearsViewModelCrewLivedataAgeMinViewModelCrewLivedataAgeMaxJavaLangString = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;

        // 0x7d is the union of the four group masks. A pass with only 0x2 set skips all reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 = isLoading bit 0x1 + model bit 0x20 + invalidate-all bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Points slot 0 at the current LiveData, so its later changes return through
                    // onFieldChange case 0. When the model is null, null is passed.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a null model or unset value
                    // takes the not-loading branch: null to false to View.VISIBLE.
                    viewModelIsLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                // Records which branch was taken as bit 10 or bit 9, only in the local copy of the
                // flags.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsLoadingGetValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isLoading().getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsLoadingBooleanViewINVISIBLEViewVISIBLE = ((viewModelIsLoadingGetValueBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getChatButtonIsVisible()
                        viewModelChatButtonIsVisible = viewModel.getChatButtonIsVisible();
                    }
                    // Slot 2 now tracks the current chat-visibility LiveData.
                    updateLiveDataRegistration(2, viewModelChatButtonIsVisible);


                    if (viewModelChatButtonIsVisible != null) {
                        // read viewModel.getChatButtonIsVisible().getValue()
                        viewModelChatButtonIsVisibleGetValue = viewModelChatButtonIsVisible.getValue();
                    }

                    viewModelChatButtonIsVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChatButtonIsVisibleGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelChatButtonIsVisibleGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.getChatButtonIsVisible().getValue() ? View.VISIBLE : View.GONE
                    viewModelChatButtonIsVisibleViewVISIBLEViewGONE = ((viewModelChatButtonIsVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCrewLivedata()
                        viewModelCrewLivedata = viewModel.getCrewLivedata();
                    }
                    // Slot 3 now tracks the current crew LiveData.
                    updateLiveDataRegistration(3, viewModelCrewLivedata);


                    if (viewModelCrewLivedata != null) {
                        // read viewModel.getCrewLivedata().getValue()
                        viewModelCrewLivedataGetValue = viewModelCrewLivedata.getValue();
                    }


                    // With no crew value, title, description and image URL stay null and both ages
                    // stay 0.
                    if (viewModelCrewLivedataGetValue != null) {
                        // read viewModel.getCrewLivedata().getValue().getAge_max()
                        viewModelCrewLivedataAgeMax = viewModelCrewLivedataGetValue.getAge_max();
                        // read viewModel.getCrewLivedata().getValue().getTitle()
                        viewModelCrewLivedataTitle = viewModelCrewLivedataGetValue.getTitle();
                        // read viewModel.getCrewLivedata().getValue().getDescription()
                        viewModelCrewLivedataDescription = viewModelCrewLivedataGetValue.getDescription();
                        // read viewModel.getCrewLivedata().getValue().getImage_url()
                        viewModelCrewLivedataImageUrl = viewModelCrewLivedataGetValue.getImage_url();
                        // read viewModel.getCrewLivedata().getValue().getAge_min()
                        viewModelCrewLivedataAgeMin = viewModelCrewLivedataGetValue.getAge_min();
                    }

                    // read @string/home_window_labels_age_years
                    rangeLabelAndroidStringHomeWindowLabelsAgeYearsViewModelCrewLivedataAgeMinViewModelCrewLivedataAgeMaxRangeLabelAndroidStringHomeWindowLabelsAgeYearsViewModelCrewLivedataAgeMinViewModelCrewLivedataAgeMaxRangeLabelGetResourcesGetStringRObvoNorStringHomeWindowLabelsAgeYearsViewModelCrewLivedataAgeMinViewModelCrewLivedataAgeMaxJavaLangString = java.lang.String.format(rangeLabel.getResources().getString(R.string.home_window_labels_age_years, viewModelCrewLivedataAgeMin, viewModelCrewLivedataAgeMax));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActionBarIsVisible()
                        viewModelActionBarIsVisible = viewModel.getActionBarIsVisible();
                    }
                    // Slot 4 now tracks the current action-bar LiveData.
                    updateLiveDataRegistration(4, viewModelActionBarIsVisible);


                    if (viewModelActionBarIsVisible != null) {
                        // read viewModel.getActionBarIsVisible().getValue()
                        viewModelActionBarIsVisibleGetValue = viewModelActionBarIsVisible.getValue();
                    }

                    viewModelActionBarIsVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionBarIsVisibleGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelActionBarIsVisibleGetValueBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.getActionBarIsVisible().getValue() ? View.VISIBLE : View.GONE
                    viewModelActionBarIsVisibleBooleanViewVISIBLEViewGONE = ((viewModelActionBarIsVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The app bar and the scroll view, slot 1, share one visibility, so both hide together
            // while loading.
            this.appBar.setVisibility(viewModelIsLoadingBooleanViewINVISIBLEViewVISIBLE);
            this.mboundView1.setVisibility(viewModelIsLoadingBooleanViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The bottom card, not the toolbar, follows actionBarIsVisible.
            this.bottomCardView.setVisibility(viewModelActionBarIsVisibleBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.fabLayout.setVisibility(viewModelChatButtonIsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The crew title goes to both the slot-3 text view and titleView. The image at slot 7
            // is set through the app's loadFillImage adapter with a URL that may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCrewLivedataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCrewLivedataDescription);
            com.obvonor.widgets.DataBindingAdapters.loadFillImage(this.mboundView7, viewModelCrewLivedataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rangeLabel, rangeLabelAndroidStringHomeWindowLabelsAgeYearsViewModelCrewLivedataAgeMinViewModelCrewLivedataAgeMaxRangeLabelAndroidStringHomeWindowLabelsAgeYearsViewModelCrewLivedataAgeMinViewModelCrewLivedataAgeMaxRangeLabelGetResourcesGetStringRObvoNorStringHomeWindowLabelsAgeYearsViewModelCrewLivedataAgeMinViewModelCrewLivedataAgeMaxJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCrewLivedataTitle);
        }
        // Runs outside every flag check, so the nested binding gets a chance to apply its own
        // pending changes on every pass.
        executeBindingsOn(linkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): linkLayout
        flag 2 (0x4L): viewModel.chatButtonIsVisible
        flag 3 (0x8L): viewModel.crewLivedata
        flag 4 (0x10L): viewModel.actionBarIsVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.chatButtonIsVisible.getValue() is false
        flag 8 (0x100L): viewModel.chatButtonIsVisible.getValue() is true
        flag 9 (0x200L): viewModel.isLoading().getValue() is false
        flag 10 (0x400L): viewModel.isLoading().getValue() is true
        flag 11 (0x800L): viewModel.actionBarIsVisible.getValue() is false
        flag 12 (0x1000L): viewModel.actionBarIsVisible.getValue() is true
    flag mapping end*/
}

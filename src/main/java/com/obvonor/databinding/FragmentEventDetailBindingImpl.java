/*
 * Binds the event detail layout to an EventDetailViewModel by turning three StateFlow values into
 * view state. The loading flag switches between a loading view and the sections list plus
 * call-to-action container. A secondary loading flag drives the call-to-action button, and the
 * event's attributes set the follow button's checked state. setViewModel, invalidateAll and the
 * three onChange handlers set bits in mDirtyFlags under the object lock. executeBindings takes and
 * clears those bits, then re-reads and refreshes only the groups whose mask bits were set. The
 * constructor must end with invalidateAll so that the first pass refreshes every group.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvonor.R;

public class FragmentEventDetailBindingImpl extends FragmentEventDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id-only view its slot in the bindings array, slots 6 to 29. Slots 0 to 5 hold
        // the views that carry binding expressions, which mapBindings finds through their tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 6);
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.collapsingToolbar, 8);
        sViewsWithIds.put(R.id.cover, 9);
        sViewsWithIds.put(R.id.backgroundGradientBottom, 10);
        sViewsWithIds.put(R.id.backgroundGradientTop, 11);
        sViewsWithIds.put(R.id.leftBadge, 12);
        sViewsWithIds.put(R.id.rightBadge, 13);
        sViewsWithIds.put(R.id.backButton, 14);
        sViewsWithIds.put(R.id.shareButton, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.expandedSubtitle1, 17);
        sViewsWithIds.put(R.id.expandedSubtitle2, 18);
        sViewsWithIds.put(R.id.collapsedSubtitle, 19);
        sViewsWithIds.put(R.id.anchorsTabs, 20);
        sViewsWithIds.put(R.id.collapsedToolbarGuideline, 21);
        sViewsWithIds.put(R.id.fabChatContainer, 22);
        sViewsWithIds.put(R.id.chatFab, 23);
        sViewsWithIds.put(R.id.coHostInfo, 24);
        sViewsWithIds.put(R.id.ctaTopBarrier, 25);
        sViewsWithIds.put(R.id.ctaPriceLabel, 26);
        sViewsWithIds.put(R.id.ctaPrice, 27);
        sViewsWithIds.put(R.id.ctaLink, 28);
        sViewsWithIds.put(R.id.ctaBarrier, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEventDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 is the size of the bindings array: one slot per mapped view, indices 0 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentEventDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0, 1 and 2 in onFieldChange
        // and in the updateStateFlowRegistration calls.
        super(bindingComponent, root, 3
            , (com.obvonor.widgets.AutoScrollableTabLayout) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.obvonor.widgets.ChatFloatingButton) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[21]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.obvonor.utils.UnderlinedTextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.obvonor.widgets.HeartView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.obvonor.widgets.LoadingView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that marked the expression views in slots 0 to 5, now that mapping has
        // found them.
        this.ctaButton.setTag(null);
        this.ctaContainer.setTag(null);
        this.followButton.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sections.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Leaves only the invalidate-all bit 0x10 set. Every group mask includes that bit, so the
        // first executeBindings refreshes all three groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone already matches every group mask in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones starting value in place before the
        // constructor's invalidateAll.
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
        // Any other id returns false, so the caller can tell the variable is not part of this layout.
        if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.home.home.event.EventDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvonor.ui.home.home.event.EventDetailViewModel ViewModel) {
        // Bit 0x8 is in all three group masks, so a new view model makes the next pass re-read and
        // re-register loading, eventFlow and secondaryLoading. A null view model leaves all three
        // flows null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 is loading, 1 is
        // eventFlow and 2 is secondaryLoading. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEventFlow((kotlinx.coroutines.flow.StateFlow<com.obvonor.model.Event>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1, and returning true tells the base
        // class a rebind is needed. The eventFlow and secondaryLoading handlers follow the same
        // rule with bits 0x2 and 0x4.
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventFlow(kotlinx.coroutines.flow.StateFlow<com.obvonor.model.Event> ViewModelEventFlow, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelSecondaryLoading, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading = null;
        int viewModelLoadingBooleanLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingBoolean = false;
        kotlinx.coroutines.flow.StateFlow<com.obvonor.model.Event> viewModelEventFlow = null;
        com.obvonor.model.Event viewModelEventFlowValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelSecondaryLoading = null;
        com.obvonor.ui.home.home.event.EventDetailViewModel viewModel = mViewModel;
        boolean viewModelEventFlowAttributesFollowing = false;
        int viewModelLoadingBooleanLoadingViewVISIBLEViewGONE1 = 0;
        com.obvonor.model.EventAttributes viewModelEventFlowAttributes = null;
        java.lang.Boolean viewModelSecondaryLoadingBoolean = null;

        // 0x1f covers bits 0 to 4. If none of them is set, nothing is read, and since every later
        // view update needs one of these bits, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is invalidate-all, view model and loading. For example, a loading emission sets
            // only 0x1: 0x1 & 0x19 is 0x1, but 0x1 & 0x1a and 0x1 & 0x1c are 0, so only the
            // visibilities are refreshed.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.loading
                    viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Points local field 0 at the current flow so its emissions reach onFieldChange
                // case 0. safeUnbox then turns a null flow or null value into false, so with no
                // view model the loading view hides and the content shows.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    // Records which way the loading value went, as bits 6 and 8 for true or bits 5
                    // and 7 for false, per the flag mapping below.
                    if(viewModelLoadingBoolean) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }


                    // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingBooleanLoadingViewVISIBLEViewGONE = ((viewModelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingBooleanLoadingViewVISIBLEViewGONE1 = ((!viewModelLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0x1a is invalidate-all, view model and eventFlow. Each link of the viewModel, value,
            // attributes chain is null-checked, so any missing link leaves following false and the
            // follow button unchecked.
            if ((dirtyFlags & 0x1aL) != 0) {



                    // read viewModel.eventFlow
                    viewModelEventFlow = null;
                if (viewModel != null) {
                    // read viewModel.eventFlow
                    viewModelEventFlow = viewModel.getEventFlow();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelEventFlow);


                if (viewModelEventFlow != null) {
                    // read viewModel.eventFlow.getValue()
                    viewModelEventFlowValue = viewModelEventFlow.getValue();
                }


                if (viewModelEventFlowValue != null) {
                    // read viewModel.eventFlow.getValue().getAttributes()
                    viewModelEventFlowAttributes = viewModelEventFlowValue.getAttributes();
                }


                if (viewModelEventFlowAttributes != null) {
                    // read viewModel.eventFlow.getValue().getAttributes().getFollowing()
                    viewModelEventFlowAttributesFollowing = viewModelEventFlowAttributes.getFollowing();
                }
            }
            // 0x1c selects the secondaryLoading group. Unlike loading, its value is not unboxed,
            // so a null flow or null value is passed on as null to LoadingButton.setLoading.
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read viewModel.secondaryLoading
                    viewModelSecondaryLoading = null;
                if (viewModel != null) {
                    // read viewModel.secondaryLoading
                    viewModelSecondaryLoading = viewModel.getSecondaryLoading();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSecondaryLoading);


                if (viewModelSecondaryLoading != null) {
                    // read viewModel.secondaryLoading.getValue()
                    viewModelSecondaryLoadingBoolean = viewModelSecondaryLoading.getValue();
                }
            }
        }
        // batch finished
        if ((0x1cL & dirtyFlags) != 0) {

            com.obvonor.widgets.loadingbutton.LoadingButton.setLoading(this.ctaButton, viewModelSecondaryLoadingBoolean);
        }
        // Loading true makes the loading view VISIBLE and hides ctaContainer and sections. False
        // flips all three, so exactly one side is shown.
        if ((0x19L & dirtyFlags) != 0) {

            this.ctaContainer.setVisibility(viewModelLoadingBooleanLoadingViewVISIBLEViewGONE1);
            this.loading.setVisibility(viewModelLoadingBooleanLoadingViewVISIBLEViewGONE);
            this.sections.setVisibility(viewModelLoadingBooleanLoadingViewVISIBLEViewGONE1);
        }
        if ((0x1aL & dirtyFlags) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.followButton, viewModelEventFlowAttributesFollowing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.eventFlow
        flag 2 (0x4L): viewModel.secondaryLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L), flag 7 (0x80L): viewModel.loading.getValue() is false
        flag 6 (0x40L), flag 8 (0x100L): viewModel.loading.getValue() is true
    flag mapping end*/
}

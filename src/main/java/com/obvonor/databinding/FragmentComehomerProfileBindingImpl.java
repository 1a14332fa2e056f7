/*
 * Binds the profile screen's views to a ComehomerProfileViewModel and a preview flag. Setters and
 * StateFlow change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and recomputes only the view properties whose inputs changed.
 * Bits 0x1, 0x2 and 0x4 mark the loading, chatLoading and comehomer flows, 0x8 marks isPreview,
 * 0x10 the view model and 0x20 a full invalidation. Flag reads and writes happen under the
 * instance lock, while view updates run outside it.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvonor.R;
import com.obvonor.model.BaseComehomer;
import com.obvonor.model.ComehomerAttributes;
import com.obvonor.model.UserStatus;
import com.obvonor.model.comehomer_profile.ComehomerProfileBaseInfo;
import com.obvonor.model.comehomer_profile.ComehomerProfilePhoto;
import com.obvonor.ui.comehomer_profile.ComehomerProfileFollowButton;
import com.obvonor.ui.comehomer_profile.ComehomerProfileViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentComehomerProfileBindingImpl extends FragmentComehomerProfileBinding {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the array built by mapBindings. Slots 8 to 23 are filled
     * through this table; slots 0 to 7, whose tags the constructor clears, are located by their
     * view tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.gallery, 9);
        sViewsWithIds.put(R.id.backgroundGradientBottom, 10);
        sViewsWithIds.put(R.id.backgroundGradientTop, 11);
        sViewsWithIds.put(R.id.collapsedToolbarGuideline, 12);
        sViewsWithIds.put(R.id.backButton, 13);
        sViewsWithIds.put(R.id.shareButton, 14);
        sViewsWithIds.put(R.id.avatar, 15);
        sViewsWithIds.put(R.id.profileProgressContainer, 16);
        sViewsWithIds.put(R.id.profileProgress, 17);
        sViewsWithIds.put(R.id.profileProgressIcon, 18);
        sViewsWithIds.put(R.id.name, 19);
        sViewsWithIds.put(R.id.statusSuperhost, 20);
        sViewsWithIds.put(R.id.status, 21);
        sViewsWithIds.put(R.id.cardTop, 22);
        sViewsWithIds.put(R.id.nestedScrollView, 23);
    }
    /**
     * Held only by this class, not by the base binding. executeBindings keeps its visibility equal
     * to the follow button's.
     */
    @NonNull
    private final android.widget.FrameLayout followButtonContainer;

    /**
     * Collects the 24 views of the inflated layout into an array indexed as in sViewsWithIds, then
     * hands it to the private constructor.
     */
    public FragmentComehomerProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentComehomerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three StateFlow slots 0 to 2
        // used by updateStateFlowRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[22]
            , (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[7]
            , (android.view.View) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.obvonor.ui.comehomer_profile.ComehomerProfileFollowButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[1]
            , (com.obvonor.widgets.LoadingView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to find these views. Once setRootTag links the
        // root to this binding, invalidateAll schedules the first full bind.
        this.chatButton.setTag(null);
        this.coordinator.setTag(null);
        this.followButton.setTag(null);
        this.galleryPageIndicator.setTag(null);
        this.loading.setTag(null);
        this.followButtonContainer = (android.widget.FrameLayout) bindings[6];
        this.followButtonContainer.setTag(null);
        this.moreButton.setTag(null);
        this.sections.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x20 alone. Each check mask in executeBindings includes
     * 0x20, so the next pass recomputes every bound property.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, meaning a rebind was requested but executeBindings has not
     * consumed it yet.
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
        // Reports false for any id other than isPreview and viewModel, leaving that variable
        // unset.
        boolean variableSet = true;
        // isPreview unboxes to a primitive, so passing null for it throws.
        if (com.obvonor.BR.isPreview == variableId) {
            setIsPreview((boolean) variable);
        }
        else if (com.obvonor.BR.viewModel == variableId) {
            setViewModel((com.obvonor.ui.comehomer_profile.ComehomerProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag, marks bit 0x8, notifies property listeners and schedules a rebind. Bit 0x8
     * drives the moreButton and follow button visibility.
     */
    @Override
    public void setIsPreview(boolean IsPreview) {
        this.mIsPreview = IsPreview;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.obvonor.BR.isPreview);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every read mask, so a new view model makes the next pass re-read all three of
     * its flows and re-register observation on them.
     */
    @Override
    public void setViewModel(@Nullable com.obvonor.ui.comehomer_profile.ComehomerProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.obvonor.BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateStateFlowRegistration: 0 is loading, 1 is
     * chatLoading and 2 is comehomer. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelChatLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelComehomer((kotlinx.coroutines.flow.StateFlow<com.obvonor.model.comehomer_profile.ComehomerProfileBaseInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1. Other field ids return false, so nothing
     * is marked dirty.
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
     * Same rule for chatLoading, marking bit 0x2.
     */
    private boolean onChangeViewModelChatLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelChatLoading, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for comehomer, marking bit 0x4.
     */
    private boolean onChangeViewModelComehomer(kotlinx.coroutines.flow.StateFlow<com.obvonor.model.comehomer_profile.ComehomerProfileBaseInfo> ViewModelComehomer, int fieldId) {
        if (fieldId == com.obvonor.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the pending bits in one locked step. A change arriving during the pass
     * therefore sets fresh bits for a later rebind instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each derived local starts at false, 0 or null. With a null view model the flow reads
        // below fall back to these, so, for example, loading counts as false.
        boolean isPreview = mIsPreview;
        ComehomerProfileViewModel viewModel = mViewModel;
        StateFlow<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingValue = null;
        boolean safeUnboxViewModelLoadingValue = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        Boolean viewModelChatLoadingValue = null;
        String chatButtonText = null;
        boolean viewModelComehomerProfileAttributesFollower = false;
        int photosSizeEquals1ViewGONEViewVISIBLE = 0;
        int isPreviewViewGONEViewVISIBLE = 0;
        int isPreviewOrLoadingViewGONEViewVISIBLE = 0;

        // Mask 0x39 (invalidate, view model, isPreview or loading) covers every input of the
        // follow button visibility. Mask 0x28 (invalidate or isPreview) covers the moreButton.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (isPreview) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            // When not in preview, bit 0x400 is set so the block further down re-reads the loading
            // flow even if only isPreview changed.
            if ((dirtyFlags & 0x39L) != 0) {
                if (isPreview) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {
                // read isPreview ? View.GONE : View.VISIBLE
                isPreviewViewGONEViewVISIBLE = (isPreview) ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x37L) != 0) {
            // Mask 0x31 means invalidate, a new view model or a loading emission.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.loading
                viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                // Points observed slot 0 at the current loading flow, so its later emissions come
                // back through onFieldChange case 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);
                viewModelLoadingValue = (viewModelLoading != null) ? viewModelLoading.getValue() : null;
                // safeUnbox turns a null value into false. A missing flow or value therefore hides
                // the loading view and shows sections.
                safeUnboxViewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoadingValue);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (safeUnboxViewModelLoadingValue) {
                        dirtyFlags |= 0x2080L;
                    }
                    else {
                        dirtyFlags |= 0x1040L;
                    }
                }
                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = (safeUnboxViewModelLoadingValue) ? View.VISIBLE : View.GONE;
                // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = (safeUnboxViewModelLoadingValue) ? View.GONE : View.VISIBLE;
            }
            // Mask 0x32 means invalidate, a new view model or a chatLoading emission. The raw
            // Boolean is kept, null included, for LoadingButton.setLoading.
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.chatLoading
                StateFlow<Boolean> viewModelChatLoading = (viewModel != null) ? viewModel.getChatLoading() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelChatLoading);
                viewModelChatLoadingValue = (viewModelChatLoading != null) ? viewModelChatLoading.getValue() : null;
            }
            // Mask 0x34 means invalidate, a new view model or a comehomer emission. Each step of
            // the chain falls back to null, false or 0 when the previous value is null.
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.comehomer
                StateFlow<ComehomerProfileBaseInfo> viewModelComehomer = (viewModel != null) ? viewModel.getComehomer() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelComehomer);
                ComehomerProfileBaseInfo viewModelComehomerValue = (viewModelComehomer != null) ? viewModelComehomer.getValue() : null;
                BaseComehomer viewModelComehomerProfile = (viewModelComehomerValue != null) ? viewModelComehomerValue.getProfile() : null;
                List<ComehomerProfilePhoto> viewModelComehomerPhotos = (viewModelComehomerValue != null) ? viewModelComehomerValue.getPhotos() : null;
                UserStatus viewModelComehomerProfileStatus = (viewModelComehomerProfile != null) ? viewModelComehomerProfile.getStatus() : null;
                ComehomerAttributes viewModelComehomerProfileAttributes = (viewModelComehomerProfile != null) ? viewModelComehomerProfile.getAttributes() : null;
                // A null photo list counts as size 0.
                int viewModelComehomerPhotosSize = (viewModelComehomerPhotos != null) ? viewModelComehomerPhotos.size() : 0;
                boolean viewModelComehomerProfileStatusHost = (viewModelComehomerProfileStatus != null) ? viewModelComehomerProfileStatus.getHost() : false;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelComehomerProfileStatusHost) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                viewModelComehomerProfileAttributesFollower = (viewModelComehomerProfileAttributes != null) ? viewModelComehomerProfileAttributes.getFollower() : false;
                // Only exactly one photo hides the page indicator. One photo gives GONE, while 0
                // photos, a null list or 3 photos give VISIBLE.
                boolean viewModelComehomerPhotosSizeEquals1 = viewModelComehomerPhotosSize == 1;
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelComehomerPhotosSizeEquals1) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // read viewModel.comehomer.getValue().getProfile().getStatus().getHost() ? @string/chat_button_guest_title : @string/chat_cta
                chatButtonText = chatButton.getResources().getString(viewModelComehomerProfileStatusHost ? R.string.chat_button_guest_title : R.string.chat_cta);
                // read viewModel.comehomer.getValue().getPhotos().size() == 1 ? View.GONE : View.VISIBLE
                photosSizeEquals1ViewGONEViewVISIBLE = (viewModelComehomerPhotosSizeEquals1) ? View.GONE : View.VISIBLE;
            }
        }
        // Bit 0x400 is set above only when not in preview and a 0x39 input changed. Example:
        // isPreview turns false while loading is true. The block at the top leaves the unboxed
        // value false, but this read makes it true, so the follow button stays hidden.
        if ((dirtyFlags & 0x400L) != 0) {
            // not in preview: the follow button also depends on viewModel.loading
            StateFlow<Boolean> viewModelLoading1 = (viewModel != null) ? viewModel.getLoading() : viewModelLoading;
            // Registers slot 0 again on the view model's loading flow, the same flow the earlier
            // block registered when both blocks run.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading1);
            safeUnboxViewModelLoadingValue = ViewDataBinding.safeUnbox((viewModelLoading1 != null) ? viewModelLoading1.getValue() : viewModelLoadingValue);
            if ((dirtyFlags & 0x31L) != 0) {
                if (safeUnboxViewModelLoadingValue) {
                    dirtyFlags |= 0x2080L;
                }
                else {
                    dirtyFlags |= 0x1040L;
                }
            }
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Preview forces the follow button hidden whatever loading is; otherwise the button is
            // hidden while loading is true.
            boolean isPreviewOrLoading = (isPreview) ? true : safeUnboxViewModelLoadingValue;
            if ((dirtyFlags & 0x39L) != 0) {
                if (isPreviewOrLoading) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // read (isPreview || viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
            isPreviewOrLoadingViewGONEViewVISIBLE = (isPreviewOrLoading) ? View.GONE : View.VISIBLE;
        }
        // Views are written only after all values are computed. Each group uses the same mask that
        // guarded its computation, so a skipped computation never overwrites a view with a
        // default.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.chatButton, chatButtonText);
            // follower is false when the profile or its attributes are null.
            ComehomerProfileFollowButton.setFollowing(this.followButton, Boolean.valueOf(viewModelComehomerProfileAttributesFollower));
            this.galleryPageIndicator.setVisibility(photosSizeEquals1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LoadingButton.setLoading(this.chatButton, viewModelChatLoadingValue);
        }
        // The follow button and its container always receive the same visibility.
        if ((dirtyFlags & 0x39L) != 0) {
            this.followButton.setVisibility(isPreviewOrLoadingViewGONEViewVISIBLE);
            this.followButtonContainer.setVisibility(isPreviewOrLoadingViewGONEViewVISIBLE);
        }
        // The loading view and sections always get opposite visibility: one VISIBLE, the other
        // GONE.
        if ((dirtyFlags & 0x31L) != 0) {
            this.loading.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.sections.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.moreButton.setVisibility(isPreviewViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

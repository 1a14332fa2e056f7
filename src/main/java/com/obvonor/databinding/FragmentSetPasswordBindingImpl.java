/*
 * Implements the set-password binding by recording which bindable values changed in a bit set and
 * refreshing only the views that depend on them. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under a
 * lock, computes text, visibility and drawables from the stored values, and then applies them to
 * the matching views. The constructor maps the layout's views into a 16-slot array, hands them to
 * the abstract parent, and calls invalidateAll so that the first pass refreshes everything.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public class FragmentSetPasswordBindingImpl extends FragmentSetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 15 of the 16-entry bindings array. Slots 0 to 6 are not listed
     * here, so mapBindings finds them through the views' binding tags, which the constructor then
     * clears. There are no included layouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.password_layout, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.pwd_progress_1, 10);
        sViewsWithIds.put(R.id.pwd_progress_2, 11);
        sViewsWithIds.put(R.id.pwd_progress_3, 12);
        sViewsWithIds.put(R.id.textCaseAndNumber, 13);
        sViewsWithIds.put(R.id.textSpecial, 14);
        sViewsWithIds.put(R.id.textLenght, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root layout (slot 0) and the progress bar (slot 6) have no id in the map, so they are
     * kept only as private fields. mboundView6 is shown while loading is true.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;

    public FragmentSetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns 16 views indexed by slot. The
        // private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the position mapBindings assigned. For example, slot 5
        // becomes setPassword, slot 1 becomes textView and slot 9 becomes the password field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags on the tagged views once they are mapped.
        this.imageView4.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.setPassword.setTag(null);
        this.textView.setTag(null);
        // setRootTag stores this binding on the root view so that a later bind on that view can
        // return it. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing them in. Every mask in executeBindings (0x21,
     * 0x22, 0x24, 0x28, 0x30) includes 0x20, so the next pass refreshes all bound views. The
     * constructor's call replaces the initial all-ones value here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first pass, and again after any setter or
     * invalidateAll, until executeBindings clears the flags.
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

    /**
     * Routes a value by id to the matching typed setter, so both entry points set the same dirty
     * bit.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (com.obvonor.BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (com.obvonor.BR.pwdCaseAndNumber == variableId) {
            setPwdCaseAndNumber((Boolean) variable);
        }
        else if (com.obvonor.BR.user == variableId) {
            setUser((com.obvonor.model.User) variable);
        }
        else if (com.obvonor.BR.pwdSpecialChar == variableId) {
            setPwdSpecialChar((Boolean) variable);
        }
        else if (com.obvonor.BR.pwdLenght == variableId) {
            setPwdLenght((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value first and then sets its own bit: loading 0x1, pwdCaseAndNumber
     * 0x2, user 0x4, pwdSpecialChar 0x8, pwdLenght 0x10. It then notifies observers of this
     * binding and requests a rebind. Several setters called before one frame share a single pass.
     */
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags. A change made while a pass is running therefore keeps its bit for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvonor.BR.loading);
        super.requestRebind();
    }
    @Override
    public void setPwdCaseAndNumber(@Nullable Boolean PwdCaseAndNumber) {
        this.mPwdCaseAndNumber = PwdCaseAndNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvonor.BR.pwdCaseAndNumber);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.obvonor.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvonor.BR.user);
        super.requestRebind();
    }
    @Override
    public void setPwdSpecialChar(@Nullable Boolean PwdSpecialChar) {
        this.mPwdSpecialChar = PwdSpecialChar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.obvonor.BR.pwdSpecialChar);
        super.requestRebind();
    }
    @Override
    public void setPwdLenght(@Nullable Boolean PwdLenght) {
        this.mPwdLenght = PwdLenght;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.obvonor.BR.pwdLenght);
        super.requestRebind();
    }

    /**
     * Returns false for every field. The constructor registers 0 local observable fields, so there
     * are no field changes to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits as a local copy and zeros the shared field in one locked step. A
        // setter that runs after this sets its bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bindable field is read once into a local, so the whole pass works from one set of
        // values. The local flags copy decides which of those values are used.
        java.lang.Boolean loading = mLoading;
        java.lang.Boolean pwdCaseAndNumber = mPwdCaseAndNumber;
        com.obvonor.model.User user = mUser;
        java.lang.Boolean pwdSpecialChar = mPwdSpecialChar;
        java.lang.Boolean pwdLenght = mPwdLenght;

        java.lang.String loadingSetPasswordStringEmptySetPasswordStringCommonLabelsContinue = null;
        boolean loadingBoolean = false;
        java.lang.String textViewStringMergePasswordWindowTitleUserGetName = null;
        boolean pwdCaseAndNumberBoolean = false;
        java.lang.String userName = null;
        int loadingViewVISIBLEViewGONE = 0;
        boolean pwdSpecialCharBoolean = false;
        boolean pwdLenghtBoolean = false;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableImageView4ContextRDrawableCheckedAppCompatResourcesGetDrawableImageView4ContextRDrawableUnchecked = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableImageView5ContextRDrawableCheckedAppCompatResourcesGetDrawableImageView5ContextRDrawableUnchecked = null;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableImageView6ContextRDrawableCheckedAppCompatResourcesGetDrawableImageView6ContextRDrawableUnchecked = null;

        // Runs when loading changed (0x1) or after invalidateAll (0x20). A null loading counts as
        // false, which hides the progress bar (GONE) and gives the button the
        // common_labels_continue text. Example: setLoading(true) sets 0x1, and 0x1 & 0x21 is
        // nonzero, so the pass shows mboundView6 and sets the button text to R.string.empty.
        if ((dirtyFlags & 0x21L) != 0) {



                if (loading != null) {
                    // read loading
                    loadingBoolean = loading;
                }
            if((dirtyFlags & 0x21L) != 0) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read loading ? @string/empty : @string/common_labels_continue
                loadingSetPasswordStringEmptySetPasswordStringCommonLabelsContinue = ((loadingBoolean) ? (setPassword.getResources().getString(R.string.empty)) : (setPassword.getResources().getString(R.string.common_labels_continue)));
                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

            // Runs for a user change (0x4) or a full pass. With a null user, userName stays null
            // and is still passed as the format argument for merge_password_window_title, which is
            // resolved through textView's resources.
            if ((dirtyFlags & 0x24L) != 0) {



                    if (user != null) {
                        // read user.getName()
                        userName = user.getName();
                    }
                // read @string/merge_password_window_title(user.getName())
                textViewStringMergePasswordWindowTitleUserGetName = textView.getResources().getString(R.string.merge_password_window_title, userName);
            }

            // pwdCaseAndNumber chooses imageView4's icon: true loads R.drawable.checked, while
            // false or null loads R.drawable.unchecked. Both are loaded through AppCompatResources
            // with that view's context.
            if ((dirtyFlags & 0x22L) != 0) {



                    if (pwdCaseAndNumber != null) {
                        // read pwdCaseAndNumber
                        pwdCaseAndNumberBoolean = pwdCaseAndNumber;
                    }
                    if((dirtyFlags & 0x22L) != 0) {
                        if(pwdCaseAndNumberBoolean) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read pwdCaseAndNumber ? @drawable/checked : @drawable/unchecked
                    AppCompatResourcesGetDrawableImageView4ContextRDrawableCheckedAppCompatResourcesGetDrawableImageView4ContextRDrawableUnchecked = ((pwdCaseAndNumberBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView4.getContext(), R.drawable.checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView4.getContext(), R.drawable.unchecked)));
            }

            // The same rule applies to pwdSpecialChar and imageView5, triggered by 0x8 or 0x20.
            if ((dirtyFlags & 0x28L) != 0) {



                    if (pwdSpecialChar != null) {
                        // read pwdSpecialChar
                        pwdSpecialCharBoolean = pwdSpecialChar;
                    }
                    if((dirtyFlags & 0x28L) != 0) {
                        if(pwdSpecialCharBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read pwdSpecialChar ? @drawable/checked : @drawable/unchecked
                    AppCompatResourcesGetDrawableImageView5ContextRDrawableCheckedAppCompatResourcesGetDrawableImageView5ContextRDrawableUnchecked = ((pwdSpecialCharBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView5.getContext(), R.drawable.checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView5.getContext(), R.drawable.unchecked)));
            }

            // The same rule applies to pwdLenght and imageView6, triggered by 0x10 or 0x20.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (pwdLenght != null) {
                        // read pwdLenght
                        pwdLenghtBoolean = pwdLenght;
                    }
                    if((dirtyFlags & 0x30L) != 0) {
                        if(pwdLenghtBoolean) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read pwdLenght ? @drawable/checked : @drawable/unchecked
                    AppCompatResourcesGetDrawableImageView6ContextRDrawableCheckedAppCompatResourcesGetDrawableImageView6ContextRDrawableUnchecked = ((pwdLenghtBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView6.getContext(), R.drawable.checked)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView6.getContext(), R.drawable.unchecked)));
            }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            // Views are written only after all values are computed, and only where their mask
            // matched. For example, after setPwdSpecialChar alone the flags are 0x8, so imageView5
            // is the only view updated.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView4, AppCompatResourcesGetDrawableImageView4ContextRDrawableCheckedAppCompatResourcesGetDrawableImageView4ContextRDrawableUnchecked);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView5, AppCompatResourcesGetDrawableImageView5ContextRDrawableCheckedAppCompatResourcesGetDrawableImageView5ContextRDrawableUnchecked);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView6, AppCompatResourcesGetDrawableImageView6ContextRDrawableCheckedAppCompatResourcesGetDrawableImageView6ContextRDrawableUnchecked);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The progress bar's visibility and the button's text both follow loading, so they
            // share the 0x21 mask.
            this.mboundView6.setVisibility(loadingViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setPassword, loadingSetPasswordStringEmptySetPasswordStringCommonLabelsContinue);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // textView is rewritten only on a user change or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewStringMergePasswordWindowTitleUserGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one User to the merge success screen by writing a formatted, HTML-parsed title into
 * textView. setUser stores the user, sets a dirty bit and schedules a rebind. executeBindings
 * later takes and clears the bits under the lock and, if a new user or a full invalidate is
 * pending, rebuilds the title. Nothing is observed, so the title changes only when setUser or
 * invalidateAll runs.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.model.User;

public class FragmentMergeSuccessBindingImpl extends FragmentMergeSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only to_home, at binding index 2, is found by ID; the root (0) and textView (1) are
        // located through their binding tags.
        sViewsWithIds.put(R.id.to_home, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new user and 0x2 a full invalidate; the all-ones start is replaced by 0x2 in
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMergeSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMergeSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, so onFieldChange has no source to
        // report.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that was used to locate textView during mapping.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false.
        if (com.obvonor.BR.user == variableId) {
            // A non-User value throws ClassCastException in the cast; null clears the user.
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.obvonor.BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringFormatAndroidContentResourcesGetStringMergeFinishWindowTitleUserGetName = null;
        com.obvonor.model.User user = mUser;
        java.lang.CharSequence javaLangStringFormatAndroidContentResourcesGetStringMergeFinishWindowTitleUserGetNameAndroidTextHtmlFromHtmlStringFormatAndroidContentResourcesGetStringMergeFinishWindowTitleUserGetName = null;
        java.lang.String userGetName = null;

        // Mask 0x3 covers both bits, so either a new user or invalidateAll rebuilds the title.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, userGetName stays null and getString formats it as the text
                // null.
                if (user != null) {
                    // read user.name
                    userGetName = user.getName();
                }


                // read String.format(textView.getResources().getString(R.string.merge_finish_window_title, user.name))
                javaLangStringFormatAndroidContentResourcesGetStringMergeFinishWindowTitleUserGetName = java.lang.String.format("%s", textView.getResources().getString(com.obvonor.R.string.merge_finish_window_title, userGetName));


                // read Html.fromHtml(String.format(textView.getResources().getString(R.string.merge_finish_window_title, user.name)))
                javaLangStringFormatAndroidContentResourcesGetStringMergeFinishWindowTitleUserGetNameAndroidTextHtmlFromHtmlStringFormatAndroidContentResourcesGetStringMergeFinishWindowTitleUserGetName = android.text.Html.fromHtml(javaLangStringFormatAndroidContentResourcesGetStringMergeFinishWindowTitleUserGetName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, javaLangStringFormatAndroidContentResourcesGetStringMergeFinishWindowTitleUserGetNameAndroidTextHtmlFromHtmlStringFormatAndroidContentResourcesGetStringMergeFinishWindowTitleUserGetName);
        }
    }
}

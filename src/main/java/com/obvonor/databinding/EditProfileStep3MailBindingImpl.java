/*
 * Implements the step-3 mail bindable variables by recording which ones changed in a bitmask and
 * applying them to the views in executeBindings. Each setter stores its value, sets its bit
 * (alreadyVerified 0x2, expired 0x4, error 0x8; invalidateAll uses 0x10), notifies observers and
 * requests a rebind. executeBindings takes and clears the mask under the object lock and
 * recomputes only the view properties whose inputs changed. An expired or already-verified state
 * disables the five code fields and hides the countdown, and a non-null error shows the error
 * text.
 */
package com.obvonor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvonor.R;

public class EditProfileStep3MailBindingImpl extends EditProfileStep3MailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only textView is located by id, at slot 8 of the nine-slot array built by mapBindings;
        // slots 0 to 7 are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.textView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EditProfileStep3MailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EditProfileStep3MailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that served to locate these views; textView, found by id, needs no
        // reset.
        this.code1.setTag(null);
        this.code2.setTag(null);
        this.code3.setTag(null);
        this.code4.setTag(null);
        this.code5.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textCountdown.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then marks everything
        // dirty so the first pass writes every bound property.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough, because every block in
                // executeBindings tests a mask that includes it (0x16 and 0x18).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or invalidateAll and the next executeBindings, which zeroes
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false.
        if (com.obvonor.BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (com.obvonor.BR.alreadyVerified == variableId) {
            setAlreadyVerified((java.lang.Boolean) variable);
        }
        else if (com.obvonor.BR.expired == variableId) {
            setExpired((java.lang.Boolean) variable);
        }
        else if (com.obvonor.BR.error == variableId) {
            setError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mLoading, so changing it alters no view.
        this.mLoading = Loading;
    }
    @Override
    public void setAlreadyVerified(@Nullable java.lang.Boolean AlreadyVerified) {
        this.mAlreadyVerified = AlreadyVerified;
        // The bit is set under the same lock executeBindings uses to swap out the mask, so a
        // change made during a pass is kept for the next one instead of being lost.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvonor.BR.alreadyVerified);
        super.requestRebind();
    }
    @Override
    public void setExpired(@Nullable java.lang.Boolean Expired) {
        this.mExpired = Expired;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvonor.BR.expired);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable java.lang.String Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.obvonor.BR.error);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (count 0), so no field change ever calls
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask together means each pass applies exactly the changes
        // recorded before it started.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean alreadyVerified = mAlreadyVerified;
        java.lang.Boolean expired = mExpired;
        java.lang.String error = mError;
        boolean safeUnboxExpired = false;
        boolean safeUnboxAlreadyVerified = false;
        boolean errorNotNull = false;
        int errorVisibility = 0;
        boolean codesLocked = false;
        boolean codesEnabled = false;
        int countdownVisibility = 0;

        // 0x16 combines the expired (0x4), alreadyVerified (0x2) and invalidate-all (0x10) bits;
        // safeUnbox turns a null expired into false.
        if ((dirtyFlags & 0x16L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(expired)
                safeUnboxExpired = androidx.databinding.ViewDataBinding.safeUnbox(expired);
            if((dirtyFlags & 0x16L) != 0) {
                if(safeUnboxExpired) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // 0x18 is the error bit 0x8 plus 0x10, so error visibility is recomputed only when error
        // changed or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
                // read error != null
                errorNotNull = (error) != (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(errorNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read error != null ? View.VISIBLE : View.GONE
                errorVisibility = ((errorNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // alreadyVerified is only read when expired is false
        if ((dirtyFlags & 0x800L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(alreadyVerified)
                safeUnboxAlreadyVerified = androidx.databinding.ViewDataBinding.safeUnbox(alreadyVerified);
        }
        // Worked case: expired null and alreadyVerified true gives safeUnboxExpired false, so
        // 0x800 is set, alreadyVerified unboxes to true, codesLocked is true, the countdown
        // becomes GONE and the code fields are disabled.
        if ((dirtyFlags & 0x16L) != 0) {
                // read expired ? true : alreadyVerified
                codesLocked = ((safeUnboxExpired) ? (true) : (safeUnboxAlreadyVerified));
            if((dirtyFlags & 0x16L) != 0) {
                if(codesLocked) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read (expired ? true : alreadyVerified) ? View.GONE : View.VISIBLE
                countdownVisibility = ((codesLocked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                codesEnabled = !codesLocked;
        }

        if ((dirtyFlags & 0x16L) != 0) {
            this.code1.setEnabled(codesEnabled);
            this.code2.setEnabled(codesEnabled);
            this.code3.setEnabled(codesEnabled);
            this.code4.setEnabled(codesEnabled);
            this.code5.setEnabled(codesEnabled);
            this.textCountdown.setVisibility(countdownVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // When error is null the error view is hidden with GONE; otherwise it shows the
            // string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, error);
            this.errorText.setVisibility(errorVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the name form's three text fields and send button in step with a NameViewModel and a
 * loading flag. Setting model or loading, a change in any of the four observed live data, or a
 * full invalidate ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then swaps the
 * flags to zero under the lock and redoes only the reads and writes those bits reach. Text typed
 * by the user goes back through per-field inverse listeners into the model's live data, and those
 * listeners are attached only on a full invalidate.
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvonor.R;
import com.obvonor.ui.auth.NameViewModel;

/**
 * Binds NameViewModel: name, surname and birthdate are two-way with the model's live data, and
 * sendName is enabled while the form is valid and nothing is loading. Dirty bits: 0x1 name,
 * 0x2 surname, 0x4 birthdate, 0x8 isFormValid, 0x10 model, 0x20 loading, 0x40 full invalidate.
 */
public class FragmentNameBindingImpl extends FragmentNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression; the numbers are their slots in the bindings
        // array, after slots 0 to 4 for the root and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.birthdateLabel, 5);
        sViewsWithIds.put(R.id.btnLayout, 6);
        sViewsWithIds.put(R.id.disclaimer, 7);
        sViewsWithIds.put(R.id.nameLabel, 8);
        sViewsWithIds.put(R.id.title, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 alone.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final InverseBindingListener nameandroidTextAttrChanged = textListener(0);
    private final InverseBindingListener surnameandroidTextAttrChanged = textListener(1);
    private final InverseBindingListener birthdateandroidTextAttrChanged = textListener(2);

    /**
     * Writes the text of the field back into the model's live data of the same slot.
     */
    private InverseBindingListener textListener(final int slot) {
        return new InverseBindingListener() {
            @Override
            public void onChange() {
                // The model is read when the text changes, not when the listener is made, so a
                // model set later is used, while text typed before any model is set is dropped.
                NameViewModel model = mModel;
                if (model == null) {
                    return;
                }
                MutableLiveData<String> target;
                String text;
                if (slot == 0) {
                    target = model.getNameLiveData();
                    text = TextViewBindingAdapter.getTextString(name);
                } else if (slot == 1) {
                    target = model.getSurnameLiveData();
                    text = TextViewBindingAdapter.getTextString(surname);
                } else {
                    target = model.getBirthdateLiveData();
                    text = TextViewBindingAdapter.getTextString(birthdate);
                }
                if (target != null) {
                    target.setValue(text);
                }
            }
        };
    }

    public FragmentNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching the live data slots 0 to 3 registered
        // in executeBindings and accepted by onFieldChange.
        super(bindingComponent, root, 4
            , (com.vicmikhailau.maskededittext.MaskedEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.birthdate.setTag(null);
        this.name.setTag(null);
        this.sendName.setTag(null);
        this.surname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone makes every mask in executeBindings match,
                // because each of 0x51, 0x52, 0x54 and 0x78 contains it.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false and change nothing; a value of the wrong type for model or
        // loading throws ClassCastException.
        if (com.obvonor.BR.model == variableId) {
            setModel((NameViewModel) variable);
        }
        else if (com.obvonor.BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable NameViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so a new model re-reads and re-registers every
            // live data.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.obvonor.BR.model);
        super.requestRebind();
    }

    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // 0x20 appears only in the 0x78 mask, so a loading change recomputes just the send
            // button.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.obvonor.BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notices from slots 0 to 3 count; for slot 2 this sets 1 << 2 =
        // 0x4, the birthdate bit.
        if (fieldId != com.obvonor.BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NameViewModel model = mModel;
        java.lang.String nameValue = null;
        java.lang.String surnameValue = null;
        java.lang.String birthdateValue = null;
        boolean sendEnabled = false;

        // 0x51 is name 0x1 plus model 0x10 plus full invalidate 0x40; registration moves the
        // observer to the current model's live data, or to nothing when the model is null.
        if ((dirtyFlags & 0x51L) != 0) {
            LiveData<String> source = model != null ? model.getNameLiveData() : null;
            updateLiveDataRegistration(0, source);
            if (source != null) {
                nameValue = source.getValue();
            }
        }
        if ((dirtyFlags & 0x52L) != 0) {
            LiveData<String> source = model != null ? model.getSurnameLiveData() : null;
            updateLiveDataRegistration(1, source);
            if (source != null) {
                surnameValue = source.getValue();
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {
            LiveData<String> source = model != null ? model.getBirthdateLiveData() : null;
            updateLiveDataRegistration(2, source);
            if (source != null) {
                birthdateValue = source.getValue();
            }
        }
        // 0x78 combines isFormValid 0x8, model 0x10, loading 0x20 and full 0x40; for example,
        // setLoading alone leaves flags 0x20, and 0x20 & 0x78 = 0x20, so only this block and the
        // setEnabled below run.
        if ((dirtyFlags & 0x78L) != 0) {
            LiveData<Boolean> source = model != null ? model.isFormValid() : null;
            updateLiveDataRegistration(3, source);
            // safeUnbox treats null as false, so with no model, or before isFormValid has a value,
            // the button is disabled.
            java.lang.Boolean valid = source != null ? source.getValue() : null;
            // read model.isFormValid && !loading
            sendEnabled = ViewDataBinding.safeUnbox(valid) && !ViewDataBinding.safeUnbox(mLoading);
        }
        // Views are written only after all values are read, each under the same mask as its read,
        // so a view changes only when its value was recomputed.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.name, nameValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.surname, surnameValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.birthdate, birthdateValue);
        }
        if ((dirtyFlags & 0x78L) != 0) {
            this.sendName.setEnabled(sendEnabled);
        }
        // Watchers are attached only when 0x40 is set, that is, once per invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.name, null, null, null, nameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.surname, null, null, null, surnameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.birthdate, null, null, null, birthdateandroidTextAttrChanged);
        }
    }
}

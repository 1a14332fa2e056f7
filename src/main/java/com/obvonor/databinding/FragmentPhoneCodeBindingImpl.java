/*
 * Keeps the phone-code screen's next button enabled only while the view model reports a valid
 * code. Setting the view model, a change in the observed valid LiveData, or invalidateAll each set
 * a dirty bit and ask for a rebind. executeBindings then takes and clears those bits under a lock.
 * It re-reads viewModel.codeValidator.valid, re-registers that LiveData as observed slot 0, and
 * applies its unboxed value to btnNext. All dirty-bit reads and writes are guarded by
 * synchronized(this).
 */
package com.obvonor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obvonor.R;

public class FragmentPhoneCodeBindingImpl extends FragmentPhoneCodeBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// This maps each view id to its index in the bindings array that mapBindings fills. Index
		// 0 is the root FrameLayout, and btnNext sits at index 1 without an entry here.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.app_bar, 2);
		sViewsWithIds.put(R.id.toolbar, 3);
		sViewsWithIds.put(R.id.text, 4);
		sViewsWithIds.put(R.id.sms_code_view, 5);
		sViewsWithIds.put(R.id.text_verified, 6);
	}
	@NonNull
	private final FrameLayout mboundView0;

	public FragmentPhoneCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 7 is the size of the bindings array, which covers indexes 0 through 6 used by the
		// private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private FragmentPhoneCodeBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The 1 is the number of observed fields. It matches the single LiveData slot, 0, used in
		// onFieldChange and executeBindings.
		super(bindingComponent, root, 1
			, (com.google.android.material.appbar.AppBarLayout) bindings[2]
			, (com.obvonor.widgets.loadingbutton.LoadingButton) bindings[1]
			, (com.bellato.smsconfirmationview.SmsConfirmationView) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[6]
			, (androidx.appcompat.widget.Toolbar) bindings[3]
			);
		// Clearing the tags on btnNext and the root removes the markers the mapping step used.
		// setRootTag then records this binding on the root view.
		this.btnNext.setTag(null);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x4 on its own is enough to make executeBindings run its full body, because
				// that body checks against the mask 0x7.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit, including the all-ones starting value, means a rebind is still pending.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only the viewModel variable is recognised. Any other id leaves the binding unchanged and
		// returns false.
		if (com.obvonor.BR.viewModel == variableId) {
			setViewModel((com.obvonor.ui.home.profile.verify.PhoneCodeViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable com.obvonor.ui.home.profile.verify.PhoneCodeViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x2 is set under the lock before requestRebind, so the next executeBindings pass
			// is sure to see the new view model.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(com.obvonor.BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			// Slot 0 is the codeValidator.valid LiveData registered in executeBindings. Any other
			// slot reports no change.
			return onChangeViewModelCodeValidatorValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelCodeValidatorValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelCodeValidatorValid, int fieldId) {
		// 0: any property of the observed value changed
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
			// The bits are copied and cleared as one step under the lock. A change that arrives
			// while the bindings run sets fresh bits for the next pass and is not lost.
			mDirtyFlags = 0;
		}
		androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelCodeValidatorValid = null;
		java.lang.Boolean viewModelCodeValidatorValidGetValue = null;
		com.obvonor.utils.CodeValidator viewModelCodeValidator = null;
		com.obvonor.ui.home.profile.verify.PhoneCodeViewModel viewModel = mViewModel;
		boolean viewModelCodeValidatorValidUnboxed = false;

		if ((dirtyFlags & 0x7L) != 0) {



				if (viewModel != null) {
					// read viewModel.codeValidator
					viewModelCodeValidator = viewModel.getCodeValidator();
				}


				if (viewModelCodeValidator != null) {
					// read viewModel.codeValidator.valid
					viewModelCodeValidatorValid = viewModelCodeValidator.getValid();
				}
			// This is called even when the value is null. It replaces any earlier observation, so
			// slot 0 always tracks the current view model's LiveData.
			updateLiveDataRegistration(0, viewModelCodeValidatorValid);


				// If the view model, the validator or the LiveData is null, the value stays null.
				// safeUnbox then turns that null into false, so the button ends up disabled.
				if (viewModelCodeValidatorValid != null) {
					// read viewModel.codeValidator.valid.getValue()
					viewModelCodeValidatorValidGetValue = viewModelCodeValidatorValid.getValue();
				}


				// read safeUnbox(viewModel.codeValidator.valid.getValue())
				viewModelCodeValidatorValidUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCodeValidatorValidGetValue);
		}
		if ((dirtyFlags & 0x7L) != 0) {

			// The button is enabled only when valid holds Boolean.TRUE. A null or false value
			// disables it.
			this.btnNext.setEnabled(viewModelCodeValidatorValidUnboxed);
		}
	}
	/**
	 * All bits start set, so hasPendingBindings reports true until the first executeBindings pass
	 * clears them.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): viewModel.codeValidator.valid
		flag 1 (0x2L): viewModel
		flag 2 (0x4L): invalidate all
	flag mapping end*/
}

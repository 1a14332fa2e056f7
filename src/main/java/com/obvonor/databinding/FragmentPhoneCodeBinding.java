package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.home.profile.verify.PhoneCodeViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.bellato.smsconfirmationview.SmsConfirmationView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * This class is abstract. inflate and bind return the implementation that data binding registers
 * for R.layout.fragment_phone_code, and setViewModel is supplied there.
 */
@SuppressWarnings("unused")
public abstract class FragmentPhoneCodeBinding extends ViewDataBinding {
	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final LoadingButton btnNext;

	@NonNull
	public final SmsConfirmationView smsCodeView;

	@NonNull
	public final TextView text;

	@NonNull
	public final TextView textVerified;

	/**
	 * toolbar is the only view field here marked nullable, so callers must null-check it before
	 * use.
	 */
	@Nullable
	public final Toolbar toolbar;

	/**
	 * This is written only through setViewModel, which also schedules a rebind. Assigning the
	 * field directly would not refresh the views.
	 */
	@Bindable
	protected PhoneCodeViewModel mViewModel;

	/**
	 * _localFieldCount is the number of observable slots the binding tracks for change callbacks.
	 * The implementation passes 1.
	 */
	protected FragmentPhoneCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
			AppBarLayout appBar, LoadingButton btnNext, SmsConfirmationView smsCodeView,
			TextView text, TextView textVerified, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBar = appBar;
		this.btnNext = btnNext;
		this.smsCodeView = smsCodeView;
		this.text = text;
		this.textVerified = textVerified;
		this.toolbar = toolbar;
	}

	/**
	 * Binds the viewModel object.
	 *
	 * @param viewModel The view model read by the layout's binding expressions.
	 *
	 * @see PhoneCodeViewModel
	 */
	public abstract void setViewModel(@Nullable PhoneCodeViewModel viewModel);

	/**
	 * Returns the viewModel object.
	 *
	 * @return The view model read by the layout's binding expressions.
	 *
	 * @see PhoneCodeViewModel
	 */
	@Nullable
	public PhoneCodeViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Inflates the layout from an {@link LayoutInflater}.
	 *
	 * @param inflater Used to inflate the layout.
	 * @param parent Optional parent view of the layout.
	 * @param attachToParent If true, the inflated root view is attached to the given {@code parent}.
	 *
	 * @return Binding object for the layout.
	 */
	@NonNull
	public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The default component is whatever was set globally through DataBindingUtil, and it may
		// be null.
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates the layout from an {@link LayoutInflater}.
	 *
	 * @param inflater Used to inflate the layout.
	 * @param parent Optional parent view of the layout.
	 * @param attachToParent If true, the inflated root view is attached to the given {@code parent}.
	 * @param dataBindingComponent An optional bindingComponent used for binding expressions in the layout.
	 *
	 * @return Binding object for the layout.
	 *
	 * @deprecated Use the overload without a binding component.
	 */
	@Deprecated
	@NonNull
	public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent,
			@Nullable Object dataBindingComponent) {
		// Unlike the plain view bindings, attaching to the parent is left to inflateInternal.
		return ViewDataBinding.<FragmentPhoneCodeBinding>inflateInternal(inflater, R.layout.fragment_phone_code, parent, attachToParent, dataBindingComponent);
	}

	/**
	 * Inflates the layout from an {@link LayoutInflater}.
	 *
	 * @param inflater Used to inflate the layout.
	 *
	 * @return Binding object for the layout.
	 */
	@NonNull
	public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflates the layout from an {@link LayoutInflater}.
	 *
	 * @param inflater Used to inflate the layout.
	 * @param dataBindingComponent An optional bindingComponent used for binding expressions in the layout.
	 *
	 * @return Binding object for the layout.
	 *
	 * @deprecated Use the overload without a binding component.
	 */
	@Deprecated
	@NonNull
	public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object dataBindingComponent) {
		// No parent means the root's layout_ attributes are not applied.
		return ViewDataBinding.<FragmentPhoneCodeBinding>inflateInternal(inflater, R.layout.fragment_phone_code, null, false, dataBindingComponent);
	}

	/**
	 * Binds the given root view into an instance of the layout.
	 *
	 * @param view The root view to bind to.
	 *
	 * @return The binding instance.
	 */
	@NonNull
	public static FragmentPhoneCodeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Binds the given root view into an instance of the layout.
	 *
	 * @param view The root view to bind to.
	 * @param dataBindingComponent An optional bindingComponent used for binding expressions in the layout.
	 *
	 * @return The binding instance.
	 *
	 * @deprecated Use the overload without a binding component.
	 */
	@Deprecated
	@NonNull
	public static FragmentPhoneCodeBinding bind(@NonNull View view,
			@Nullable Object dataBindingComponent) {
		// The layout id tells data binding which binding class to build for the view. The cast
		// holds only for views inflated from fragment_phone_code.
		return (FragmentPhoneCodeBinding)bind(dataBindingComponent, view, R.layout.fragment_phone_code);
	}
}

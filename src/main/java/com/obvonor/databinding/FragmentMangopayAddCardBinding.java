/*
 * Declares the binding for the fragment_mangopay_add_card layout. Public final fields hold its
 * views, and two bindable fields hold the add-card and billing-data view models. Static inflate
 * and bind methods create instances. The subclass supplies the setters and the code that copies
 * view model state into the views.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.obvonor.R;
import com.obvonor.ui.mangopay.add_card.MangopayAddCardViewModel;
import com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.textinput.ChTextInputLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.vicmikhailau.maskededittext.MaskedEditText;

public abstract class FragmentMangopayAddCardBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaskedEditText cardNumber;
    @NonNull
    public final ChTextInputLayout cardNumberContainer;
    @NonNull
    public final MaskedEditText cvv;
    @NonNull
    public final ChTextInputLayout cvvContainer;
    @NonNull
    public final FragmentContainerView embeddedBillingDataFragment;
    @NonNull
    public final MaskedEditText expirationDate;
    @NonNull
    public final ChTextInputLayout expirationDateContainer;
    @NonNull
    public final LoadingButton registerCardButton;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Read through the getters below and assigned by the subclass setters, which also mark the
     * binding dirty and schedule a rebind.
     */
    @Bindable
    protected MangopayBillingDataViewModel mBillingDataViewModel;
    @Bindable
    protected MangopayAddCardViewModel mViewModel;
    protected FragmentMangopayAddCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appBar, MaskedEditText cardNumber,
            ChTextInputLayout cardNumberContainer, MaskedEditText cvv,
            ChTextInputLayout cvvContainer, FragmentContainerView embeddedBillingDataFragment,
            MaskedEditText expirationDate, ChTextInputLayout expirationDateContainer,
            LoadingButton registerCardButton, Toolbar toolbar) {
        // _localFieldCount is the number of observable fields the subclass tracks. The views
        // arrive already looked up by the subclass and are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cardNumber = cardNumber;
        this.cardNumberContainer = cardNumberContainer;
        this.cvv = cvv;
        this.cvvContainer = cvvContainer;
        this.embeddedBillingDataFragment = embeddedBillingDataFragment;
        this.expirationDate = expirationDate;
        this.expirationDateContainer = expirationDateContainer;
        this.registerCardButton = registerCardButton;
        this.toolbar = toolbar;
    }
    public abstract void setBillingDataViewModel(@Nullable MangopayBillingDataViewModel billingDataViewModel);
    @Nullable
    public MangopayAddCardViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable MangopayAddCardViewModel viewModel);
    @Nullable
    public MangopayBillingDataViewModel getBillingDataViewModel() {
        return mBillingDataViewModel;
    }
    @NonNull
    public static FragmentMangopayAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component set through
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMangopayAddCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the inflated view is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMangopayAddCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_mangopay_add_card and returns the binding that data binding creates
        // for that layout id, typed by the explicit type argument.
        return ViewDataBinding.<FragmentMangopayAddCardBinding>inflateInternal(inflater, R.layout.fragment_mangopay_add_card, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentMangopayAddCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent and no attaching.
        return ViewDataBinding.<FragmentMangopayAddCardBinding>inflateInternal(inflater, R.layout.fragment_mangopay_add_card, null, false, component);
    }
    @NonNull
    public static FragmentMangopayAddCardBinding bind(@NonNull View view) {
        // view must be the root of a fragment_mangopay_add_card hierarchy; the overload below
        // checks it against that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMangopayAddCardBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the binding produced for this layout id being of this type.
        return (FragmentMangopayAddCardBinding) bind(component, view, R.layout.fragment_mangopay_add_card);
    }
}

/*
 * Declares the typed view holder for the embedded billing-data layout. It keeps final references
 * to the text inputs and the terms link that the layout exposes, plus the bound
 * MangopayBillingDataViewModel. Static factories either inflate
 * fragment_embedded_mangopay_billing_data or attach to a view already inflated from it, always
 * through ViewDataBinding.inflateInternal or bind, and the concrete class returned there fills the
 * fields through the protected constructor. Setting the view model goes through the abstract
 * setViewModel so that the implementation can schedule a rebind, while getViewModel only reads the
 * stored field.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentEmbeddedMangopayBillingDataBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText country;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText surname;

  @NonNull
  public final UnderlinedTextView termsAndConditions;

  @NonNull
  public final TextInputEditText zipCode;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected MangopayBillingDataViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the views
   * arrive already located by the caller and are only stored.
   */
  protected FragmentEmbeddedMangopayBillingDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText address, TextInputEditText city,
      TextInputEditText country, TextInputEditText name, TextInputEditText surname,
      UnderlinedTextView termsAndConditions, TextInputEditText zipCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.city = city;
    this.country = country;
    this.name = name;
    this.surname = surname;
    this.termsAndConditions = termsAndConditions;
    this.zipCode = zipCode;
  }

  public abstract void setViewModel(@Nullable MangopayBillingDataViewModel viewModel);

  @Nullable
  public MangopayBillingDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmbeddedMangopayBillingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component set through DataBindingUtil; the four-argument form is
    // deprecated in favour of this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmbeddedMangopayBillingDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmbeddedMangopayBillingDataBinding>inflateInternal(inflater, R.layout.fragment_embedded_mangopay_billing_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmbeddedMangopayBillingDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmbeddedMangopayBillingDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmbeddedMangopayBillingDataBinding>inflateInternal(inflater, R.layout.fragment_embedded_mangopay_billing_data, null, false, component);
  }

  @NonNull
  public static FragmentEmbeddedMangopayBillingDataBinding bind(@NonNull View view) {
    // The view must be the root of this layout, because the fields are filled from that view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmbeddedMangopayBillingDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEmbeddedMangopayBillingDataBinding)bind(component, view, R.layout.fragment_embedded_mangopay_billing_data);
  }
}

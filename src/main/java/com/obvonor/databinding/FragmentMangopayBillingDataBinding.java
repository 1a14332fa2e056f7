/*
 * Declares typed handles to the views of the billing-data fragment layout plus its bindable view
 * model, and leaves the rebinding logic to a concrete subclass. Every static inflate and bind
 * factory ends in a base-class call that takes R.layout.fragment_mangopay_billing_data and uses
 * DataBindingUtil's default component when the caller gives none. The base class then creates the
 * subclass, whose constructor hands the located views to the protected constructor here. The view
 * model is written only through the abstract setViewModel and read back through getViewModel.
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
import com.obvonor.ui.mangopay.billing_data.MangopayBillingDataViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentMangopayBillingDataBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView embeddedFragment;

  @NonNull
  public final LoadingButton saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass setter can assign it before scheduling a rebind; it stays null until
   * a view model is set, and getViewModel returns it as is.
   */
  @Bindable
  protected MangopayBillingDataViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the subclass passes 1
   * for the single StateFlow it watches; the four view arguments are stored once and never
   * reassigned.
   */
  protected FragmentMangopayBillingDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FragmentContainerView embeddedFragment,
      LoadingButton saveButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.embeddedFragment = embeddedFragment;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MangopayBillingDataViewModel viewModel);

  @Nullable
  public MangopayBillingDataViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller attaches the returned root view itself.
   */
  @NonNull
  public static FragmentMangopayBillingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMangopayBillingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMangopayBillingDataBinding>inflateInternal(inflater, R.layout.fragment_mangopay_billing_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentMangopayBillingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMangopayBillingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMangopayBillingDataBinding>inflateInternal(inflater, R.layout.fragment_mangopay_billing_data, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast in the
   * overload below relies on the view really coming from that layout.
   */
  public static FragmentMangopayBillingDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMangopayBillingDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMangopayBillingDataBinding)bind(component, view, R.layout.fragment_mangopay_billing_data);
  }
}

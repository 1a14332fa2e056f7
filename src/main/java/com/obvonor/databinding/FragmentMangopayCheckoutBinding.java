/*
 * Declares typed handles to every view of the checkout fragment layout, plus its bindable view
 * model, for a concrete subclass to fill and update. Two fields are nested bindings for an
 * included payment-method item layout, so their inner views are reached through them rather than
 * directly. The static inflate and bind factories all pass R.layout.fragment_mangopay_checkout to
 * the base class, using DataBindingUtil's default component when none is given; the base class
 * builds the subclass, which supplies the located views through the protected constructor. The
 * view model changes only through the abstract setViewModel.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.mangopay.MangopayCheckoutViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentMangopayCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final UnderlinedTextView addBillingData;

  /**
   * Nested binding over an included payment-method item; the subclass builds it with
   * LayoutMangopayPaymentMethodItemBinding.bind on the included view.
   */
  @NonNull
  public final LayoutMangopayPaymentMethodItemBinding addPaymentMethod;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView billingAddress;

  @NonNull
  public final TextView billingDataTitle;

  @NonNull
  public final TextView billingSubject;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final UnderlinedTextView editBillingData;

  @NonNull
  public final UnderlinedTextView editPaymentMethod;

  @NonNull
  public final TextView eventDateTime;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView noBillingAddressIcon;

  @NonNull
  public final TextView noBillingDataSubtitle;

  @NonNull
  public final TextView noBillingDataTitle;

  @NonNull
  public final LoadingButton payButton;

  /**
   * A second nested binding of the same item type, built the same way from a different included
   * view.
   */
  @NonNull
  public final LayoutMangopayPaymentMethodItemBinding paymentMethod;

  @NonNull
  public final LinearLayout paymentMethodContainer;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final UnderlinedTextView receiptButton;

  @NonNull
  public final LinearLayout selectPaymentMethodContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final WebView webview;

  /**
   * Protected so the subclass setter can assign it; null until a view model is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected MangopayCheckoutViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 3, one
   * for each StateFlow it watches. Each view argument is stored once, in the order the subclass
   * casts them from its bindings array.
   */
  protected FragmentMangopayCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UnderlinedTextView addBillingData,
      LayoutMangopayPaymentMethodItemBinding addPaymentMethod, AppBarLayout appBar,
      TextView billingAddress, TextView billingDataTitle, TextView billingSubject,
      NestedScrollView content, UnderlinedTextView editBillingData,
      UnderlinedTextView editPaymentMethod, TextView eventDateTime, TextView eventLocation,
      TextView eventTitle, ImageView noBillingAddressIcon, TextView noBillingDataSubtitle,
      TextView noBillingDataTitle, LoadingButton payButton,
      LayoutMangopayPaymentMethodItemBinding paymentMethod, LinearLayout paymentMethodContainer,
      TextView paymentMethodTitle, UnderlinedTextView receiptButton,
      LinearLayout selectPaymentMethodContainer, Toolbar toolbar, TextView total,
      TextView totalLabel, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBillingData = addBillingData;
    this.addPaymentMethod = addPaymentMethod;
    this.appBar = appBar;
    this.billingAddress = billingAddress;
    this.billingDataTitle = billingDataTitle;
    this.billingSubject = billingSubject;
    this.content = content;
    this.editBillingData = editBillingData;
    this.editPaymentMethod = editPaymentMethod;
    this.eventDateTime = eventDateTime;
    this.eventLocation = eventLocation;
    this.eventTitle = eventTitle;
    this.noBillingAddressIcon = noBillingAddressIcon;
    this.noBillingDataSubtitle = noBillingDataSubtitle;
    this.noBillingDataTitle = noBillingDataTitle;
    this.payButton = payButton;
    this.paymentMethod = paymentMethod;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodTitle = paymentMethodTitle;
    this.receiptButton = receiptButton;
    this.selectPaymentMethodContainer = selectPaymentMethodContainer;
    this.toolbar = toolbar;
    this.total = total;
    this.totalLabel = totalLabel;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable MangopayCheckoutViewModel viewModel);

  @Nullable
  public MangopayCheckoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only provides layout
   * parameters and the caller attaches the returned view.
   */
  @NonNull
  public static FragmentMangopayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed to the base class unchanged; the overload above supplies
   * DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static FragmentMangopayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMangopayCheckoutBinding>inflateInternal(inflater, R.layout.fragment_mangopay_checkout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view receives no parent-derived layout
   * parameters.
   */
  @NonNull
  public static FragmentMangopayCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMangopayCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMangopayCheckoutBinding>inflateInternal(inflater, R.layout.fragment_mangopay_checkout, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating a new one.
   */
  public static FragmentMangopayCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMangopayCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_mangopay_checkout.
    return (FragmentMangopayCheckoutBinding)bind(component, view, R.layout.fragment_mangopay_checkout);
  }
}

/*
 * Holds typed references to the views of the fragment_mangopay_kyc layout, among them three nested
 * single-document bindings, plus one bindable view model slot. Instances come from the static
 * inflate and bind methods. The inflate variants reach ViewDataBinding.inflateInternal and the
 * bind variants reach the inherited bind, each with the fragment_mangopay_kyc layout id and with
 * the default binding component when none is passed. The concrete subclass implements setViewModel
 * to store into mViewModel and schedule a rebind, so getViewModel returns the last value set, or
 * null before any set.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.mangopay.kyc.MangopayKycViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentMangopayKycBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * One of three bindings for the same included single-document layout; the subclass registers
   * each one as a contained binding so they rebind together with this one.
   */
  @NonNull
  public final LayoutMangopayKycSingleDocumentBinding document1;

  @NonNull
  public final LayoutMangopayKycSingleDocumentBinding document2;

  @NonNull
  public final LayoutMangopayKycSingleDocumentBinding document3;

  @NonNull
  public final UnderlinedTextView guidelinesLink;

  @NonNull
  public final LoadingButton saveButton;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel is called; getViewModel reads it directly.
   */
  @Bindable
  protected MangopayKycViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks; the
   * view arguments arrive already located and cast by the subclass.
   */
  protected FragmentMangopayKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LayoutMangopayKycSingleDocumentBinding document1,
      LayoutMangopayKycSingleDocumentBinding document2,
      LayoutMangopayKycSingleDocumentBinding document3, UnderlinedTextView guidelinesLink,
      LoadingButton saveButton, LinearLayout selectContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.document1 = document1;
    this.document2 = document2;
    this.document3 = document3;
    this.guidelinesLink = guidelinesLink;
    this.saveButton = saveButton;
    this.selectContainer = selectContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MangopayKycViewModel viewModel);

  @Nullable
  public MangopayKycViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMangopayKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMangopayKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentMangopayKycBinding>inflateInternal(inflater, R.layout.fragment_mangopay_kyc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMangopayKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMangopayKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentMangopayKycBinding>inflateInternal(inflater, R.layout.fragment_mangopay_kyc, null, false, component);
  }

  @NonNull
  public static FragmentMangopayKycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMangopayKycBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_mangopay_kyc layout; the result of the base bind is
    // cast to this type.
    return (FragmentMangopayKycBinding)bind(component, view, R.layout.fragment_mangopay_kyc);
  }
}

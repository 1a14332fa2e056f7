/*
 * Declares the typed view fields and the VerifyProfileModel variable for the
 * fragment_verify_profile layout, and leaves setViewModel and the binding work to a subclass. The
 * inflate overloads build the view tree from that layout through ViewDataBinding.inflateInternal.
 * The bind overloads attach to a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component. Callers reach the views through the public final fields,
 * and model data reaches those views only after setViewModel has been called.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.home.profile.verify.VerifyProfileModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.textinput.ChTextInputLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentVerifyProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LoadingButton btnNext2;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final EditText phone2;

  @NonNull
  public final TextView phoneHint;

  @NonNull
  public final ChTextInputLayout phoneTextInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected VerifyProfileModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated tree; _localFieldCount
   * tells the base class how many observable slots it must track.
   */
  protected FragmentVerifyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LoadingButton btnNext2, TextView nameLabel, EditText phone2,
      TextView phoneHint, ChTextInputLayout phoneTextInputLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnNext2 = btnNext2;
    this.nameLabel = nameLabel;
    this.phone2 = phone2;
    this.phoneHint = phoneHint;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted, and the bound views
   * then fall back to default values.
   */
  public abstract void setViewModel(@Nullable VerifyProfileModel viewModel);

  @Nullable
  public VerifyProfileModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVerifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Saves callers from passing a component by using whatever DataBindingUtil holds as the
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the layout inflater, so the inflater itself attaches the
    // new tree to root.
    return ViewDataBinding.<FragmentVerifyProfileBinding>inflateInternal(inflater, R.layout.fragment_verify_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root element has no container to resolve its layout params
    // against.
    return ViewDataBinding.<FragmentVerifyProfileBinding>inflateInternal(inflater, R.layout.fragment_verify_profile, null, false, component);
  }

  public static FragmentVerifyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the existing view, and the result is cast
    // to this type.
    return (FragmentVerifyProfileBinding)bind(component, view, R.layout.fragment_verify_profile);
  }
}

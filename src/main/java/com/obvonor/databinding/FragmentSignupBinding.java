/*
 * Holds typed references to the sign-up layout's views and one bindable SignUpViewModel. Static
 * factories either inflate R.layout.fragment_signup or attach to a view already inflated from it.
 * setViewModel is abstract, so subclasses decide how the model reaches the views. getViewModel
 * returns mViewModel, which is null until one is stored. Callers reach the email and password
 * fields, both checkboxes, the three progress bars and the submit LoadingButton directly through
 * the public final fields.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.auth.sign_up.SignUpViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final AppCompatCheckBox marketingCheckYes;

  @NonNull
  public final AppCompatCheckBox partnerCheckbox;

  @NonNull
  public final TextView partnerTerms;

  @NonNull
  public final LinearLayout partnerTosContainer;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ProgressBar pwdProgress1;

  @NonNull
  public final ProgressBar pwdProgress2;

  @NonNull
  public final ProgressBar pwdProgress3;

  @NonNull
  public final LoadingButton submit;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  /**
   * Read back unchanged by getViewModel; null until a subclass setter assigns it.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * Stores each view as given, in parameter order, and forwards _localFieldCount to
   * ViewDataBinding unchanged.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText email, AppCompatCheckBox marketingCheckYes,
      AppCompatCheckBox partnerCheckbox, TextView partnerTerms, LinearLayout partnerTosContainer,
      TextInputEditText password, TextInputLayout passwordLayout, ProgressBar pwdProgress1,
      ProgressBar pwdProgress2, ProgressBar pwdProgress3, LoadingButton submit, TextView subtitle,
      TextView terms, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.marketingCheckYes = marketingCheckYes;
    this.partnerCheckbox = partnerCheckbox;
    this.partnerTerms = partnerTerms;
    this.partnerTosContainer = partnerTosContainer;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.pwdProgress1 = pwdProgress1;
    this.pwdProgress2 = pwdProgress2;
    this.pwdProgress3 = pwdProgress3;
    this.submit = submit;
    this.subtitle = subtitle;
    this.terms = terms;
    this.title = title;
  }

  /**
   * getViewModel returns mViewModel, so it reflects a model only once a subclass implementation
   * has stored it there.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the new layout is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed to inflateInternal as the binding component for the new instance. The
   * overloads that are not deprecated pass DataBindingUtil.getDefaultComponent() here instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a view
   * tree.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_signup, using the default binding
   * component.
   */
  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for the view and the fragment_signup
   * layout id.
   */
  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}

/*
 * Declares the abstract binding for the fragment_social_confirm_mail layout, holding final
 * references to its views and a bindable SocialConfirmMailViewModel. Its view set matches
 * FragmentSocialChangeMailBinding plus a changeMail text view. The static inflate and bind
 * factories return an instance for a new or existing view. The subclass fills the views when
 * setViewModel is called.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.auth.social_confirm.SocialConfirmMailViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public abstract class FragmentSocialConfirmMailBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeMail;

  @NonNull
  public final LoadingButton confirm;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final EditText email;

  @NonNull
  public final AppCompatCheckBox marketingCheckYes;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textView;

  /**
   * Set by the concrete subclass's setViewModel and returned by getViewModel. It stays null until
   * a model is supplied.
   */
  @Bindable
  protected SocialConfirmMailViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
   * registers. Each view argument is already cast by the caller.
   */
  protected FragmentSocialConfirmMailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeMail, LoadingButton confirm, TextView disclaimer,
      EditText email, AppCompatCheckBox marketingCheckYes, TextView terms, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeMail = changeMail;
    this.confirm = confirm;
    this.disclaimer = disclaimer;
    this.email = email;
    this.marketingCheckYes = marketingCheckYes;
    this.terms = terms;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable SocialConfirmMailViewModel viewModel);

  @Nullable
  public SocialConfirmMailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSocialConfirmMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to DataBindingUtil's default component before inflating.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialConfirmMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates fragment_social_confirm_mail and attaches it to parent only when attachToParent is
    // true.
    return ViewDataBinding.<FragmentSocialConfirmMailBinding>inflateInternal(inflater, R.layout.fragment_social_confirm_mail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSocialConfirmMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parent-less overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialConfirmMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentSocialConfirmMailBinding>inflateInternal(inflater, R.layout.fragment_social_confirm_mail, null, false, component);
  }

  public static FragmentSocialConfirmMailBinding bind(@NonNull View view) {
    // Binds to a view that already contains this layout rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialConfirmMailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic bind result, keyed by the layout id, is cast to this binding type.
    return (FragmentSocialConfirmMailBinding)bind(component, view, R.layout.fragment_social_confirm_mail);
  }
}

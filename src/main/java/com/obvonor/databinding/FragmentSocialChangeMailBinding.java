/*
 * Declares the abstract binding for the fragment_social_change_mail layout. It exposes the confirm
 * button, the email field, the marketing checkbox and three text views as final fields, and holds
 * the bindable SocialChangeMailViewModel. The static inflate and bind factories create an instance
 * from a LayoutInflater or an existing view. Pushing values into the views is left to the concrete
 * subclass through setViewModel.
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
import com.obvonor.ui.auth.social_change.SocialChangeMailViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public abstract class FragmentSocialChangeMailBinding extends ViewDataBinding {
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
   * Written by the subclass's setViewModel and read back by getViewModel. It is null until a model
   * is set.
   */
  @Bindable
  protected SocialChangeMailViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable field slots the subclass will
   * register. The view arguments arrive already cast from the bindings array.
   */
  protected FragmentSocialChangeMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton confirm, TextView disclaimer, EditText email,
      AppCompatCheckBox marketingCheckYes, TextView terms, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.disclaimer = disclaimer;
    this.email = email;
    this.marketingCheckYes = marketingCheckYes;
    this.terms = terms;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable SocialChangeMailViewModel viewModel);

  @Nullable
  public SocialChangeMailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSocialChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, which is null unless the app set one through
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // Inflates fragment_social_change_mail into parent. The view is attached to parent only when
    // attachToParent is true.
    return ViewDataBinding.<FragmentSocialChangeMailBinding>inflateInternal(inflater, R.layout.fragment_social_change_mail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSocialChangeMailBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less form delegates to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSocialChangeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentSocialChangeMailBinding>inflateInternal(inflater, R.layout.fragment_social_change_mail, null, false, component);
  }

  public static FragmentSocialChangeMailBinding bind(@NonNull View view) {
    // Wraps an existing view that must already hold this layout, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSocialChangeMailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id, and its result is cast to this type.
    return (FragmentSocialChangeMailBinding)bind(component, view, R.layout.fragment_social_change_mail);
  }
}

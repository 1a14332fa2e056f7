/*
 * Abstract data-binding base for fragment_password that holds five views and offers static inflate
 * and bind entry points. Each entry point defers to ViewDataBinding, which creates the concrete
 * subclass registered for this layout. The non-deprecated overloads supply DataBindingUtil's
 * default component and forward to the deprecated ones that take it explicitly.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

/**
 * Base binding for fragment_password: the e-mail shown, the password field and its layout, the
 * recover link and the submit button. It has no variables.
 */
public abstract class FragmentPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView recoverPwd;

  @NonNull
  public final LoadingButton submit;

  /**
   * Subclasses pass the mapped views here. _localFieldCount is the number of observable slots the
   * base tracks, which is zero for FragmentPasswordBindingImpl.
   */
  protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText email, TextInputEditText password, TextInputLayout passwordLayout,
      TextView recoverPwd, LoadingButton submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.recoverPwd = recoverPwd;
    this.submit = submit;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_password through data binding and returns the
    // generated binding cast to this type.
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, the same as calling the three-argument form with null and false.
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, null, false, component);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(Object, View, int) looks up the binding for this layout id. The cast
    // assumes the view was inflated from fragment_password.
    return (FragmentPasswordBinding)bind(component, view, R.layout.fragment_password);
  }
}

/*
 * Holds typed references to the views of the set-password layout and five bindable values that
 * drive it: a User and four Booleans. The static inflate and bind factories create an instance,
 * either by inflating R.layout.fragment_set_password or by attaching to a view already inflated
 * from it. Every setter is abstract, and FragmentSetPasswordBindingImpl implements them by storing
 * the value and scheduling a view refresh. Each getter returns the value stored last, or null
 * before any set.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.model.User;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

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
  public final Button setPassword;

  @NonNull
  public final TextView textCaseAndNumber;

  @NonNull
  public final TextView textLenght;

  @NonNull
  public final TextView textSpecial;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * These bindable backing fields are assigned by the setters in FragmentSetPasswordBindingImpl,
   * and the getters below read them back unchanged.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected Boolean mPwdCaseAndNumber;

  @Bindable
  protected Boolean mPwdSpecialChar;

  @Bindable
  protected Boolean mPwdLenght;

  @Bindable
  protected Boolean mLoading;

  /**
   * The constructor only stores what it is given. FragmentSetPasswordBindingImpl passes 0 for
   * _localFieldCount and passes the views already cast from its mapped view array.
   */
  protected FragmentSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, TextInputEditText password,
      TextInputLayout passwordLayout, ProgressBar pwdProgress1, ProgressBar pwdProgress2,
      ProgressBar pwdProgress3, Button setPassword, TextView textCaseAndNumber, TextView textLenght,
      TextView textSpecial, TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.pwdProgress1 = pwdProgress1;
    this.pwdProgress2 = pwdProgress2;
    this.pwdProgress3 = pwdProgress3;
    this.setPassword = setPassword;
    this.textCaseAndNumber = textCaseAndNumber;
    this.textLenght = textLenght;
    this.textSpecial = textSpecial;
    this.textView = textView;
    this.textView2 = textView2;
  }

  /**
   * FragmentSetPasswordBindingImpl implements this by storing the user, marking it changed and
   * scheduling a pass that rewrites textView from user.getName().
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setPwdCaseAndNumber(@Nullable Boolean pwdCaseAndNumber);

  @Nullable
  public Boolean getPwdCaseAndNumber() {
    return mPwdCaseAndNumber;
  }

  public abstract void setPwdSpecialChar(@Nullable Boolean pwdSpecialChar);

  @Nullable
  public Boolean getPwdSpecialChar() {
    return mPwdSpecialChar;
  }

  public abstract void setPwdLenght(@Nullable Boolean pwdLenght);

  @Nullable
  public Boolean getPwdLenght() {
    return mPwdLenght;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from R.layout.fragment_set_password, instead of
   * inflating a new one.
   */
  public static FragmentSetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSetPasswordBinding)bind(component, view, R.layout.fragment_set_password);
  }
}

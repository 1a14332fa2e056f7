/*
 * Declares the data binding for edit_profile_step_3_mail: five code fields, an error text, a
 * countdown text and another text view, plus four nullable bindable variables (expired, loading,
 * error, alreadyVerified). The setters are abstract and are implemented by a subclass that turns
 * them into view updates, while the getters here return the stored values. The static inflate and
 * bind methods create or attach the binding through ViewDataBinding with a binding component,
 * which defaults to DataBindingUtil's default.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public abstract class EditProfileStep3MailBinding extends ViewDataBinding {
  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final EditText code5;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textView;

  /**
   * These fields are boxed and nullable; each getter returns null until its setter has stored a
   * value.
   */
  @Bindable
  protected Boolean mExpired;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected String mError;

  @Bindable
  protected Boolean mAlreadyVerified;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, passed straight to
   * ViewDataBinding.
   */
  protected EditProfileStep3MailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code1, EditText code2, EditText code3, EditText code4, EditText code5,
      TextView errorText, TextView textCountdown, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.errorText = errorText;
    this.textCountdown = textCountdown;
    this.textView = textView;
  }

  public abstract void setExpired(@Nullable Boolean expired);

  @Nullable
  public Boolean getExpired() {
    return mExpired;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setError(@Nullable String error);

  @Nullable
  public String getError() {
    return mError;
  }

  public abstract void setAlreadyVerified(@Nullable Boolean alreadyVerified);

  @Nullable
  public Boolean getAlreadyVerified() {
    return mAlreadyVerified;
  }

  @NonNull
  public static EditProfileStep3MailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditProfileStep3MailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileStep3MailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<EditProfileStep3MailBinding>inflateInternal(inflater, R.layout.edit_profile_step_3_mail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditProfileStep3MailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditProfileStep3MailBinding>inflateInternal(inflater, R.layout.edit_profile_step_3_mail, null, false, component);
  }

  @NonNull
  public static EditProfileStep3MailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileStep3MailBinding bind(@NonNull View view, @Nullable Object component) {
    // Associates an already inflated view tree with this layout's binding through
    // ViewDataBinding.bind.
    return (EditProfileStep3MailBinding)bind(component, view, R.layout.edit_profile_step_3_mail);
  }
}

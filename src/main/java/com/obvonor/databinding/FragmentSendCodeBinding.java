/*
 * Gives typed access to the views of fragment_send_code: five code EditTexts, the LoadingButton
 * confirm and three TextViews, along with the bindable SendCodeViewModel. Every static inflate and
 * bind factory ends in the data binding library with R.layout.fragment_send_code. The library
 * creates the concrete subclass, which hands the located views to the protected constructor.
 * Callers set the model through the abstract setViewModel, and the subclass then keeps the views
 * and the model in step.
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
import com.obvonor.ui.auth.send_code.SendCodeViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public abstract class FragmentSendCodeBinding extends ViewDataBinding {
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
  public final LoadingButton confirm;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textResend;

  @NonNull
  public final TextView textView;

  /**
   * Written by the subclass's setViewModel and read by its bindings and text listeners; null until
   * one is set.
   */
  @Bindable
  protected SendCodeViewModel mViewModel;

  /**
   * The views arrive in the order the subclass reads them from its slot array; _localFieldCount is
   * how many observable fields it tracks.
   */
  protected FragmentSendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code1, EditText code2, EditText code3, EditText code4, EditText code5,
      LoadingButton confirm, TextView textCountdown, TextView textResend, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.confirm = confirm;
    this.textCountdown = textCountdown;
    this.textResend = textResend;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable SendCodeViewModel viewModel);

  @Nullable
  public SendCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take component let a caller choose a binding component other than the
   * default that the shorter forms use.
   */
  @NonNull
  @Deprecated
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendCodeBinding>inflateInternal(inflater, R.layout.fragment_send_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSendCodeBinding>inflateInternal(inflater, R.layout.fragment_send_code, null, false, component);
  }

  /**
   * Wraps an existing fragment_send_code view instead of inflating one, then casts the result to
   * this type.
   */
  @NonNull
  public static FragmentSendCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSendCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSendCodeBinding)bind(component, view, R.layout.fragment_send_code);
  }
}

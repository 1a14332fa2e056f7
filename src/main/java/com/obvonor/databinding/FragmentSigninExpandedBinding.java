/*
 * Holds the views of the expanded sign-in layout and one bindable Boolean, loading. Static
 * factories either inflate R.layout.fragment_signin_expanded or bind to a view already inflated
 * from it. setLoading is abstract; FragmentSigninExpandedBindingImpl stores the value and uses it
 * to enable or disable the sign-in controls. getLoading returns the value set last, or null before
 * any call.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public abstract class FragmentSigninExpandedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final EditText mailInput;

  @NonNull
  public final Button signFb;

  @NonNull
  public final Button signGoogle;

  @NonNull
  public final LoadingButton submit;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * Assigned by the setter in FragmentSigninExpandedBindingImpl. It is null until set, and that
   * class treats null as false.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * Only stores the views. FragmentSigninExpandedBindingImpl passes 0 as _localFieldCount, along
   * with views cast from its mapped array.
   */
  protected FragmentSigninExpandedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout controlsContainer, EditText mailInput, Button signFb,
      Button signGoogle, LoadingButton submit, TextView textView5, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsContainer = controlsContainer;
    this.mailInput = mailInput;
    this.signFb = signFb;
    this.signGoogle = signGoogle;
    this.submit = submit;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters, but the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentSigninExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigninExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSigninExpandedBinding>inflateInternal(inflater, R.layout.fragment_signin_expanded, root, attachToRoot, component);
  }

  /**
   * Has no parent, so the caller must add getRoot() to its own container.
   */
  @NonNull
  public static FragmentSigninExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigninExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSigninExpandedBinding>inflateInternal(inflater, R.layout.fragment_signin_expanded, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_signin_expanded.
   */
  public static FragmentSigninExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSigninExpandedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSigninExpandedBinding)bind(component, view, R.layout.fragment_signin_expanded);
  }
}

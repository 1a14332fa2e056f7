/*
 * Declares the data-binding holder for the signin_fragment layout: ten view references set once
 * through the constructor, plus a nullable loading variable that subclasses store through the
 * abstract setLoading. Every inflate and bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * Those overloads pass R.layout.signin_fragment to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public abstract class SigninFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView mailInput;

  @NonNull
  public final ImageView shape;

  @NonNull
  public final Button signFb;

  @NonNull
  public final Button signGoogle;

  @NonNull
  public final ConstraintLayout signin;

  @NonNull
  public final LoadingButton submit;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @Bindable
  protected Boolean mLoading;

  protected SigninFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controlsContainer, ImageView imageView, TextView mailInput, ImageView shape,
      Button signFb, Button signGoogle, ConstraintLayout signin, LoadingButton submit,
      TextView textView5, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsContainer = controlsContainer;
    this.imageView = imageView;
    this.mailInput = mailInput;
    this.shape = shape;
    this.signFb = signFb;
    this.signGoogle = signGoogle;
    this.signin = signin;
    this.submit = submit;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  /**
   * Each subclass decides how a new value is stored and whether any view is refreshed.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    // Returns null while no value has been set, so callers that unbox to boolean must check for
    // null first.
    return mLoading;
  }

  @NonNull
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SigninFragmentBinding>inflateInternal(inflater, R.layout.signin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SigninFragmentBinding>inflateInternal(inflater, R.layout.signin_fragment, null, false, component);
  }

  public static SigninFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SigninFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this view; the cast assumes the
    // view was inflated from signin_fragment.
    return (SigninFragmentBinding)bind(component, view, R.layout.signin_fragment);
  }
}

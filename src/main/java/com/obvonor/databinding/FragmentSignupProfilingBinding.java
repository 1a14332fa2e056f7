/*
 * Declares the binding for the fragment_signup_profiling layout: four view references plus a
 * SignupProfilingViewModel variable, whose setter a concrete subclass supplies. The static inflate
 * and bind overloads that take no component delegate to those that take one, passing
 * DataBindingUtil's default component, and those in turn call ViewDataBinding with this layout's
 * resource id.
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
import androidx.fragment.app.FragmentContainerView;

import com.obvonor.R;
import com.obvonor.ui.auth.location.SignupProfilingViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public abstract class FragmentSignupProfilingBinding extends ViewDataBinding {

  @NonNull
  public final TextView whereLabel;
  @NonNull
  public final EditText location;
  @NonNull
  public final FragmentContainerView eventPreferencesFragment;
  @NonNull
  public final LoadingButton continueButton;
  /**
   * Written by the subclass's setViewModel; getViewModel returns null until that has been called.
   */
  @Bindable
  protected SignupProfilingViewModel mViewModel;

  /**
   * Each view reference is assigned once here from views the data binding library has already
   * located, so the fields never change afterwards.
   */
  protected FragmentSignupProfilingBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final LoadingButton continueButton,
      @NonNull final FragmentContainerView eventPreferencesFragment,
      @NonNull final EditText location, @NonNull final TextView whereLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.eventPreferencesFragment = eventPreferencesFragment;
    this.location = location;
    this.whereLabel = whereLabel;
  }

  public abstract void setViewModel(@Nullable final SignupProfilingViewModel viewModel);

  @Nullable
  public SignupProfilingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignupProfilingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupProfilingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentSignupProfilingBinding>inflateInternal(inflater, R.layout.fragment_signup_profiling, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupProfilingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupProfilingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // The view is inflated with no parent and is not attached, so any layout parameters it
    // declares for a parent are not applied.
    return ViewDataBinding.<FragmentSignupProfilingBinding>inflateInternal(inflater, R.layout.fragment_signup_profiling, null, false, component);
  }

  @NonNull
  public static FragmentSignupProfilingBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupProfilingBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Looks up or creates the binding for a view already inflated from this layout and casts it to
    // this type.
    return (FragmentSignupProfilingBinding)bind(component, view, R.layout.fragment_signup_profiling);
  }
}

/*
 * Declares the data-binding contract for the fragment_tos layout: public references to an accept
 * button, a loading view, a logout text view and a RecyclerView, plus a TosViewModel slot.
 * setViewModel is abstract, and FragmentTosBindingImpl supplies it. The static inflate and bind
 * overloads all delegate to ViewDataBinding with R.layout.fragment_tos. The shorter forms pass
 * DataBindingUtil's default component to the deprecated forms, which take a component explicitly.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.tos.TosViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.LoadingView;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public abstract class FragmentTosBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton acceptButton;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final UnderlinedTextView logoutButton;

  @NonNull
  public final RecyclerView tosses;

  /**
   * Stays null until setViewModel runs. getViewModel returns whatever was set last, including
   * null.
   */
  @Bindable
  protected TosViewModel mViewModel;

  protected FragmentTosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton acceptButton, LoadingView loading, UnderlinedTextView logoutButton,
      RecyclerView tosses) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    // FragmentTosBindingImpl passes 2, one for the loading flow and one for the can-submit flow.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.loading = loading;
    this.logoutButton = logoutButton;
    this.tosses = tosses;
  }

  public abstract void setViewModel(@Nullable TosViewModel viewModel);

  @Nullable
  public TosViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tos under root, attaching it only when attachToRoot is true, and
    // returns the binding built for that layout.
    return ViewDataBinding.<FragmentTosBinding>inflateInternal(inflater, R.layout.fragment_tos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTosBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given here, so the view is inflated detached.
    return ViewDataBinding.<FragmentTosBinding>inflateInternal(inflater, R.layout.fragment_tos, null, false, component);
  }

  public static FragmentTosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTosBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view, and the result is cast to
    // this type.
    return (FragmentTosBinding)bind(component, view, R.layout.fragment_tos);
  }
}

/*
 * Declares the abstract binding for the fragment_confirm_merge layout. It exposes four views and a
 * nullable Boolean loading variable. A concrete subclass supplies setLoading and the binding
 * logic, while the static inflate and bind methods build an instance through ViewDataBinding.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public abstract class FragmentConfirmMergeBinding extends ViewDataBinding {
  @NonNull
  public final Button askCode;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewMerge;

  /**
   * May be null; the subclass treats null as false through safeUnbox.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * The views arrive already located from the layout, and _localFieldCount tells the base class
   * how many observable fields the subclass watches.
   */
  protected FragmentConfirmMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button askCode, EditText email, TextView textView, TextView textViewMerge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askCode = askCode;
    this.email = email;
    this.textView = textView;
    this.textViewMerge = textViewMerge;
  }

  /**
   * Left to the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentConfirmMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfirmMergeBinding>inflateInternal(inflater, R.layout.fragment_confirm_merge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no container layout params are applied.
    return ViewDataBinding.<FragmentConfirmMergeBinding>inflateInternal(inflater, R.layout.fragment_confirm_merge, null, false, component);
  }

  @NonNull
  public static FragmentConfirmMergeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConfirmMergeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_confirm_merge.
    return (FragmentConfirmMergeBinding)bind(component, view, R.layout.fragment_confirm_merge);
  }
}

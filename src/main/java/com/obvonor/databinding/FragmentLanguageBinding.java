/*
 * Declares the data-binding class for the fragment_language layout: final fields for six of its
 * views and a bindable Boolean named loading whose setter subclasses supply. Every static factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_language.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and the
 * ones taking a component are deprecated.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;

public abstract class FragmentLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView langLabel;

  @NonNull
  public final ConstraintLayout languageContainer;

  @NonNull
  public final EditText location;

  @NonNull
  public final Button sendLocAndLang;

  @NonNull
  public final RecyclerView toogles;

  @NonNull
  public final TextView whereLabel;

  @Bindable
  protected Boolean mLoading;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * subclass tracks.
   */
  protected FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView langLabel, ConstraintLayout languageContainer, EditText location,
      Button sendLocAndLang, RecyclerView toogles, TextView whereLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.langLabel = langLabel;
    this.languageContainer = languageContainer;
    this.location = location;
    this.sendLocAndLang = sendLocAndLang;
    this.toogles = toogles;
    this.whereLabel = whereLabel;
  }

  /**
   * FragmentLanguageBindingImpl stores the value in mLoading and schedules a rebind; getLoading
   * only reads the field back.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library builds the binding for this layout ID and the result is returned as this type.
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLanguageBinding>inflateInternal(inflater, R.layout.fragment_language, null, false, component);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating one; the layout ID tells the library
    // which binding to build for it.
    return (FragmentLanguageBinding)bind(component, view, R.layout.fragment_language);
  }
}

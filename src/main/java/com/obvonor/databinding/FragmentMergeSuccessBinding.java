/*
 * Holds typed references to the text and button views of fragment_merge_success and one bindable
 * User slot. The static inflate and bind variants all resolve to the base class with the
 * fragment_merge_success layout id, using the default binding component when none is given. The
 * concrete subclass implements setUser, and getUser returns the last user set, or null.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.model.User;

public abstract class FragmentMergeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final Button toHome;

  /**
   * Null until setUser runs; the subclass reads it to build the title text.
   */
  @Bindable
  protected User mUser;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observed
   * sources it tracks.
   */
  protected FragmentMergeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, Button toHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.toHome = toHome;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentMergeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<FragmentMergeSuccessBinding>inflateInternal(inflater, R.layout.fragment_merge_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMergeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMergeSuccessBinding>inflateInternal(inflater, R.layout.fragment_merge_success, null, false, component);
  }

  @NonNull
  public static FragmentMergeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_merge_success; the result of the base bind is cast to
    // this type.
    return (FragmentMergeSuccessBinding)bind(component, view, R.layout.fragment_merge_success);
  }
}

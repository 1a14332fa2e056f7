/*
 * Holds typed references to the views of the privacy layout plus one bindable Boolean loading
 * flag. The layout has a no checkbox, a yes checkbox and their labels for both the marketing
 * choice and the profiling choice. The static inflate and bind factories resolve
 * R.layout.fragment_privacy through the ViewDataBinding helpers. The shorter forms forward to
 * their siblings with the default component from DataBindingUtil. A concrete subclass implements
 * setLoading and turns the flag into view state; this class only stores the references it is
 * given.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Each view field is final and assigned once from the constructor, so it refers to the same view
 * while the binding lives.
 */
public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final Button accept;

  @NonNull
  public final MaterialCardView acceptLayout;

  @NonNull
  public final AppCompatCheckBox marketingCheckNo;

  @NonNull
  public final AppCompatCheckBox marketingCheckYes;

  @NonNull
  public final TextView marketingLabelNo;

  @NonNull
  public final TextView marketingLabelYes;

  @NonNull
  public final TextView marketingText;

  @NonNull
  public final TextView marketingTitle;

  @NonNull
  public final AppCompatCheckBox profilingCheckNo;

  @NonNull
  public final AppCompatCheckBox profilingCheckYes;

  @NonNull
  public final TextView profilingLabelNo;

  @NonNull
  public final TextView profilingLabelYes;

  @NonNull
  public final TextView profilingText;

  @NonNull
  public final TextView profilingTitle;

  @NonNull
  public final TextView textView3;

  /**
   * Boxed so that it can be null before setLoading is called. getLoading returns it unchanged.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * Arguments arrive in this parameter order, not in layout order, so a subclass must pass each
   * view to its matching slot.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accept, MaterialCardView acceptLayout, AppCompatCheckBox marketingCheckNo,
      AppCompatCheckBox marketingCheckYes, TextView marketingLabelNo, TextView marketingLabelYes,
      TextView marketingText, TextView marketingTitle, AppCompatCheckBox profilingCheckNo,
      AppCompatCheckBox profilingCheckYes, TextView profilingLabelNo, TextView profilingLabelYes,
      TextView profilingText, TextView profilingTitle, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.acceptLayout = acceptLayout;
    this.marketingCheckNo = marketingCheckNo;
    this.marketingCheckYes = marketingCheckYes;
    this.marketingLabelNo = marketingLabelNo;
    this.marketingLabelYes = marketingLabelYes;
    this.marketingText = marketingText;
    this.marketingTitle = marketingTitle;
    this.profilingCheckNo = profilingCheckNo;
    this.profilingCheckYes = profilingCheckYes;
    this.profilingLabelNo = profilingLabelNo;
    this.profilingLabelYes = profilingLabelYes;
    this.profilingText = profilingText;
    this.profilingTitle = profilingTitle;
    this.textView3 = textView3;
  }

  /**
   * The implementation stores the flag and schedules a rebind, which updates the accept button
   * text and a progress indicator's visibility.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the version of this method specific to your project instead of this version.
   */
  @Deprecated
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the caller to attach the root view.
   */
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the version of this method specific to your project instead of this version.
   */
  @Deprecated
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_privacy rather than inflating a new one.
   */
  public static FragmentPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the version of this method specific to your project instead of this version.
   */
  @Deprecated
  public static FragmentPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime return the binding that matches this layout, and the cast
    // then narrows it to this type.
    return (FragmentPrivacyBinding)bind(component, view, R.layout.fragment_privacy);
  }
}

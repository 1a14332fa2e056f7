/*
 * Binds the bottomsheet_home_filter_multi_choice layout through the data binding library rather
 * than plain view binding. The class is abstract and extends ViewDataBinding, so subclasses
 * construct it, and the library's inflateInternal and bind resolve the views. The public inflate
 * and bind overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that accept one. Unlike the view-binding classes beside it,
 * this class does no ID-by-ID lookup and throws no missing-view exception.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;

public abstract class BottomsheetHomeFilterMultiChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView filterValues;

  @NonNull
  public final LayoutHomeFiltersBottomsheetFooterBinding footer;

  @NonNull
  public final TextView title;

  /**
   * Hands the binding component, root view and count of locally observed fields to
   * ViewDataBinding, then stores the four child references.
   */
  protected BottomsheetHomeFilterMultiChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, RecyclerView filterValues,
      LayoutHomeFiltersBottomsheetFooterBinding footer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.filterValues = filterValues;
    this.footer = footer;
    this.title = title;
  }

  @NonNull
  public static BottomsheetHomeFilterMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through; attaching is left to the library call rather
    // than a manual addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetHomeFilterMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetHomeFilterMultiChoiceBinding>inflateInternal(inflater, R.layout.bottomsheet_home_filter_multi_choice, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetHomeFilterMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetHomeFilterMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetHomeFilterMultiChoiceBinding>inflateInternal(inflater, R.layout.bottomsheet_home_filter_multi_choice, null, false, component);
  }

  @NonNull
  public static BottomsheetHomeFilterMultiChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetHomeFilterMultiChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding for this layout ID, hence the cast to
    // this type.
    return (BottomsheetHomeFilterMultiChoiceBinding)bind(component, view, R.layout.bottomsheet_home_filter_multi_choice);
  }
}

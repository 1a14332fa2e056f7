/*
 * Declares the typed view references of the bottomsheet_home_filters layout: a close image, a
 * filters list and the included footer binding. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to their deprecated forms. Those forms delegate to
 * ViewDataBinding and return the concrete subclass for this layout.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;

public abstract class BottomsheetHomeFiltersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView filters;

  /**
   * Binding of the included footer layout; the footer's views are reached through it.
   */
  @NonNull
  public final LayoutHomeFiltersBottomsheetFooterBinding footer;

  /**
   * Fields are assigned once, here. The subclass supplies them already cast from its mapped view
   * array, with 1 local field for the footer.
   */
  protected BottomsheetHomeFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, RecyclerView filters,
      LayoutHomeFiltersBottomsheetFooterBinding footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.filters = filters;
    this.footer = footer;
  }

  @NonNull
  public static BottomsheetHomeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetHomeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetHomeFiltersBinding>inflateInternal(inflater, R.layout.bottomsheet_home_filters, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetHomeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetHomeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes have no container to be resolved against.
    return ViewDataBinding.<BottomsheetHomeFiltersBinding>inflateInternal(inflater, R.layout.bottomsheet_home_filters, null, false, component);
  }

  public static BottomsheetHomeFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetHomeFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (BottomsheetHomeFiltersBinding)bind(component, view, R.layout.bottomsheet_home_filters);
  }
}

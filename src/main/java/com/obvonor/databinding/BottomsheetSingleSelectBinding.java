/*
 * Declares the views and the filter variable of the single-select sheet's data binding, leaving
 * setFilter to a subclass, while each inflate and bind overload passes
 * R.layout.bottomsheet_single_select to ViewDataBinding, which creates the concrete binding for
 * that layout.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.model.ListSingle;

/**
 * Binding for bottomsheet_single_select. Its one variable, filter, gives the reset label.
 */
public abstract class BottomsheetSingleSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView reset;

  @NonNull
  public final RecyclerView rvValues;

  /**
   * Set through setFilter and read back by getFilter; null until a filter is set.
   */
  @Bindable
  protected ListSingle mFilter;

  /**
   * _localFieldCount counts the observable values the subclass tracks; reset and rvValues arrive
   * already located.
   */
  protected BottomsheetSingleSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView reset, RecyclerView rvValues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reset = reset;
    this.rvValues = rvValues;
  }

  /**
   * Implemented by the concrete binding class; getFilter returns mFilter, so an implementation has
   * to store the value there for it to be read back.
   */
  public abstract void setFilter(@Nullable ListSingle filter);

  @Nullable
  public ListSingle getFilter() {
    return mFilter;
  }

  @NonNull
  public static BottomsheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetSingleSelectBinding>inflateInternal(inflater, R.layout.bottomsheet_single_select, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, as in inflate(inflater, null, false).
    return ViewDataBinding.<BottomsheetSingleSelectBinding>inflateInternal(inflater, R.layout.bottomsheet_single_select, null, false, component);
  }

  public static BottomsheetSingleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetSingleSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and narrows the result to this type.
    return (BottomsheetSingleSelectBinding)bind(component, view, R.layout.bottomsheet_single_select);
  }
}

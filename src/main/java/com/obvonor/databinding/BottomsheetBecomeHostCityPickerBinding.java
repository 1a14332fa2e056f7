/*
 * Declares the data binding for the city picker bottom sheet, holding a RecyclerView of cities, a
 * close button and a title as final fields. The static inflate and bind methods all route to
 * ViewDataBinding with this layout's id and, unless the caller passes one, the default binding
 * component. A concrete subclass such as BottomsheetBecomeHostCityPickerBindingImpl supplies the
 * views through the protected constructor.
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

public abstract class BottomsheetBecomeHostCityPickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cities;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, which sizes its per-field observer tracking
   * from it.
   */
  protected BottomsheetBecomeHostCityPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cities, ImageView closeButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cities = cities;
    this.closeButton = closeButton;
    this.title = title;
  }

  @NonNull
  public static BottomsheetBecomeHostCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBecomeHostCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to inflateInternal unchanged; the non-deprecated overloads
    // pass DataBindingUtil.getDefaultComponent() here.
    return ViewDataBinding.<BottomsheetBecomeHostCityPickerBinding>inflateInternal(inflater, R.layout.bottomsheet_become_host_city_picker, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetBecomeHostCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBecomeHostCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetBecomeHostCityPickerBinding>inflateInternal(inflater, R.layout.bottomsheet_become_host_city_picker, null, false, component);
  }

  public static BottomsheetBecomeHostCityPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetBecomeHostCityPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the generic ViewDataBinding result
    // to this type.
    return (BottomsheetBecomeHostCityPickerBinding)bind(component, view, R.layout.bottomsheet_become_host_city_picker);
  }
}

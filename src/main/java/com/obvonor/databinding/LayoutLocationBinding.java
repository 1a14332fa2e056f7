/*
 * Holds typed references to the location row layout (two text views, an image and the
 * ConstraintLayout container) plus the bound GoogleResponseItem. Data enters through the abstract
 * setLocation, which a subclass implements, and getLocation returns what was last stored. The
 * static inflate and bind overloads pass R.layout.layout_location and either a given or the
 * default component to ViewDataBinding's helpers and cast the result to this type.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.repos.geolocation.GoogleResponseItem;

public abstract class LayoutLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityLocation;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout locationLayout;

  /**
   * Protected, so only a subclass writes it; null until setLocation is called.
   */
  @Bindable
  protected GoogleResponseItem mLocation;

  /**
   * Views come in already located and stay fixed; _localFieldCount is the number of observable
   * fields the base class will track.
   */
  protected LayoutLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityLocation, TextView cityName, ImageView imageView2,
      ConstraintLayout locationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityLocation = cityLocation;
    this.cityName = cityName;
    this.imageView2 = imageView2;
    this.locationLayout = locationLayout;
  }

  public abstract void setLocation(@Nullable GoogleResponseItem location);

  @Nullable
  public GoogleResponseItem getLocation() {
    return mLocation;
  }

  /**
   * root supplies layout params; attachToRoot decides whether the view is also added to it.
   */
  @NonNull
  public static LayoutLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLocationBinding>inflateInternal(inflater, R.layout.layout_location, root, attachToRoot, component);
  }

  /**
   * Parentless form: ends in the component overload, which inflates with null and false.
   */
  @NonNull
  public static LayoutLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLocationBinding>inflateInternal(inflater, R.layout.layout_location, null, false, component);
  }

  /**
   * view must be the root of a layout_location hierarchy; binding uses the default component.
   */
  public static LayoutLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLocationBinding)bind(component, view, R.layout.layout_location);
  }
}

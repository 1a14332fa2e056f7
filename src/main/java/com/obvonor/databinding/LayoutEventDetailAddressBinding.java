/*
 * Declares the six views of the event detail address section (five TextViews and a map ImageView)
 * as final fields of a data binding base class. A concrete subclass supplies them from its
 * constructor. The static inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward to the versions that take one. Those versions hand the layout id
 * to ViewDataBinding to inflate or bind.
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

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_address. The layout declares no variables.
 */
public abstract class LayoutEventDetailAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressAdditionalDetails;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressZone;

  @NonNull
  public final TextView contactDetails;

  @NonNull
  public final ImageView map;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it goes to the base
   * constructor unchanged.
   */
  protected LayoutEventDetailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, TextView addressAdditionalDetails, TextView addressLabel, TextView addressZone, TextView contactDetails, ImageView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressAdditionalDetails = addressAdditionalDetails;
    this.addressLabel = addressLabel;
    this.addressZone = addressZone;
    this.contactDetails = contactDetails;
    this.map = map;
  }

  @NonNull
  public static LayoutEventDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_event_detail_address into root, attaching only if
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<LayoutEventDetailAddressBinding>inflateInternal(inflater, R.layout.layout_event_detail_address, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailAddressBinding>inflateInternal(inflater, R.layout.layout_event_detail_address, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailAddressBinding bind(@NonNull View view) {
    // Binds a view that is already inflated rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding for this layout id and view, and the cast expects this type
    // or a subclass.
    return (LayoutEventDetailAddressBinding)bind(component, view, R.layout.layout_event_detail_address);
  }
}

/*
 * Wraps a LinearLayout row with two TextViews, cityLocation and cityName, so callers fill both
 * without their own lookups. inflate creates the row and hands it to bind, which requires both
 * children, throws naming the first absent one, and otherwise returns a new instance around the
 * root.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Binding for one address suggestion row.
 */
public final class LayoutAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityLocation;

  @NonNull
  public final TextView cityName;

  private LayoutAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView cityLocation, @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityLocation = cityLocation;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this step; attachment is left to the addView
    // below, which fails with NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cityLocation is looked up before cityName, so a row missing both reports cityLocation.
      id = R.id.cityLocation;
      TextView cityLocation = ViewBindings.findChildViewById(rootView, id);
      if (cityLocation == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutAddressBinding((LinearLayout) rootView, cityLocation, cityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

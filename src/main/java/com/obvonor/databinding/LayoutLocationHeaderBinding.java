/*
 * Wraps a layout whose root is itself a TextView, exposing that one view both as the root and as
 * locationHeader. inflate always inflates unattached, adds the view to the parent when asked, and
 * then calls bind, which only checks for null and casts.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class LayoutLocationHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView locationHeader;

  private LayoutLocationHeaderBinding(@NonNull TextView rootView, @NonNull TextView locationHeader) {
    this.rootView = rootView;
    this.locationHeader = locationHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView makes the inflated view the returned root rather than
    // the parent; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_location_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and locationHeader are the same object; a root that is not a TextView fails here
    // with ClassCastException.
    TextView locationHeader = (TextView) rootView;

    return new LayoutLocationHeaderBinding((TextView) rootView, locationHeader);
  }
}

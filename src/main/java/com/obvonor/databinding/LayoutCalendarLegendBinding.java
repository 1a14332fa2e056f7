/*
 * Wraps a LinearLayout root with no id-bearing children, so the binding exposes only getRoot;
 * inflate creates the legend and passes it to bind, which rejects null and casts.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

/**
 * Views of layout_calendar_legend: one TextView per weekday, filled in by the caller, with no ids.
 */
public final class LayoutCalendarLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCalendarLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is always the inflated root, since attachment happens afterwards through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_calendar_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarLegendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutCalendarLegendBinding((LinearLayout) rootView);
  }
}

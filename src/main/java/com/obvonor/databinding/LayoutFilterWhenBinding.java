/*
 * Holds typed references to the views of the layout_filter_when layout so callers avoid repeated
 * view lookups. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up each required child by id in a fixed order and builds the instance, and getRoot then
 * returns the ConstraintLayout root. The range child is wrapped in its own
 * LayoutFilterValueCheckBinding. If any required child is missing, binding stops with a
 * NullPointerException that names the id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;

public final class LayoutFilterWhenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final UnderlinedTextView openCalendar;

  @NonNull
  public final LayoutFilterValueCheckBinding range;

  @NonNull
  public final RecyclerView rvValues;

  private LayoutFilterWhenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterName,
      @NonNull UnderlinedTextView openCalendar, @NonNull LayoutFilterValueCheckBinding range,
      @NonNull RecyclerView rvValues) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.openCalendar = openCalendar;
    this.range = range;
    this.rvValues = rvValues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterWhenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterWhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and attaches
    // explicitly below; passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_filter_when, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterWhenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // that was not found, so the first missing view in lookup order is the one reported.
    missingId: {
      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.openCalendar;
      UnderlinedTextView openCalendar = ViewBindings.findChildViewById(rootView, id);
      if (openCalendar == null) {
        break missingId;
      }

      id = R.id.range;
      View range = ViewBindings.findChildViewById(rootView, id);
      if (range == null) {
        break missingId;
      }
      // The range view found above is wrapped in its nested binding type before the remaining
      // lookups run.
      LayoutFilterValueCheckBinding binding_range = LayoutFilterValueCheckBinding.bind(range);

      id = R.id.rv_values;
      RecyclerView rvValues = ViewBindings.findChildViewById(rootView, id);
      if (rvValues == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutFilterWhenBinding((ConstraintLayout) rootView, filterName, openCalendar,
          binding_range, rvValues);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

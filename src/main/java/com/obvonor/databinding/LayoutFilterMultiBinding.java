/*
 * Holds typed references to the views of the multi-value filter layout: an UnderlinedTextView
 * named expand, a filter-name text and a RecyclerView of values. inflate creates the root and
 * hands it to bind, which resolves the three children in order and builds the binding only when
 * all of them exist. A missing child raises a NullPointerException that names its resource.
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

public final class LayoutFilterMultiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UnderlinedTextView expand;

  @NonNull
  public final TextView filterName;

  @NonNull
  public final RecyclerView rvValues;

  private LayoutFilterMultiBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnderlinedTextView expand, @NonNull TextView filterName,
      @NonNull RecyclerView rvValues) {
    this.rootView = rootView;
    this.expand = expand;
    this.filterName = filterName;
    this.rvValues = rvValues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.layout_filter_multi, parent, false);
    // Callers passing true must give a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterMultiBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Checks run expand, then filterName, then rvValues, so with several views missing the
    // earliest one is named.
    missingId: {
      id = R.id.expand;
      UnderlinedTextView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      // This layout uses R.id.filterName, not the R.id.filter_name read by the single and date
      // filter bindings.
      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.rv_values;
      RecyclerView rvValues = ViewBindings.findChildViewById(rootView, id);
      if (rvValues == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new LayoutFilterMultiBinding((ConstraintLayout) rootView, expand, filterName,
          rvValues);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

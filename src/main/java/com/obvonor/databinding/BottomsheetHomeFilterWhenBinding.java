/*
 * Binds the views of the bottomsheet_home_filter_when layout into final fields using plain view
 * lookup, with no data binding. inflate creates the tree and hands its root to bind. bind looks up
 * six children by id in a fixed order, wraps the two included layouts in their own binding
 * classes, and then builds the object. If any lookup fails, bind throws instead of returning a
 * partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;

public final class BottomsheetHomeFilterWhenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView filterValues;

  @NonNull
  public final LayoutHomeFiltersBottomsheetFooterBinding footer;

  @NonNull
  public final UnderlinedTextView openCalendar;

  /**
   * Binding of an included layout, produced by LayoutFilterValueCheckBinding.bind on the range
   * view.
   */
  @NonNull
  public final LayoutFilterValueCheckBinding range;

  @NonNull
  public final TextView title;

  private BottomsheetHomeFilterWhenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView filterValues,
      @NonNull LayoutHomeFiltersBottomsheetFooterBinding footer,
      @NonNull UnderlinedTextView openCalendar, @NonNull LayoutFilterValueCheckBinding range,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.filterValues = filterValues;
    this.footer = footer;
    this.openCalendar = openCalendar;
    this.range = range;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetHomeFilterWhenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetHomeFilterWhenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind receives the layout's own root. The parent only supplies
    // layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_home_filter_when, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHomeFilterWhenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // resource id.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filterValues;
      RecyclerView filterValues = ViewBindings.findChildViewById(rootView, id);
      if (filterValues == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is an included layout, so its root view is turned into a
      // LayoutHomeFiltersBottomsheetFooterBinding before the next lookup.
      LayoutHomeFiltersBottomsheetFooterBinding footerBinding = LayoutHomeFiltersBottomsheetFooterBinding.bind(footer);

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
      LayoutFilterValueCheckBinding rangeBinding = LayoutFilterValueCheckBinding.bind(range);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException
      // here.
      return new BottomsheetHomeFilterWhenBinding((ConstraintLayout) rootView, closeButton,
          filterValues, footerBinding, openCalendar, rangeBinding, title);
    }
    // This point is reached only through a break, so id is the first id, in the order above, that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the date filter layout: a calendar, a cancel button,
 * filter-name and month-title texts, and an included legend that gets its own binding. inflate
 * creates the root and passes it to bind. bind resolves each required child in order and throws
 * NullPointerException naming the first missing id. The legend view is wrapped through
 * LayoutCalendarLegendBinding.bind, so any failure inside the legend comes from that nested call.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.kizitonwose.calendarview.CalendarView;

public final class LayoutFilterDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView filterName;

  /**
   * A nested binding for the included legend rather than a plain view.
   */
  @NonNull
  public final LayoutCalendarLegendBinding legendLayout;

  @NonNull
  public final TextView monthTitle;

  private LayoutFilterDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull Button cancel, @NonNull TextView filterName,
      @NonNull LayoutCalendarLegendBinding legendLayout, @NonNull TextView monthTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cancel = cancel;
    this.filterName = filterName;
    this.legendLayout = legendLayout;
    this.monthTitle = monthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflated root as the returned view; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_filter_date, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterDateBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The order of the checks decides which id is reported when several views are missing.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.filter_name;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Fetched as a plain View because only its presence is checked here; the nested bind
      // resolves its contents.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // Runs before monthTitle is checked, so if the legend's own bind throws, a missing
      // monthTitle is never reported.
      LayoutCalendarLegendBinding binding_legendLayout = LayoutCalendarLegendBinding.bind(legendLayout);

      id = R.id.monthTitle;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutFilterDateBinding((ConstraintLayout) rootView, calendarView, cancel,
          filterName, binding_legendLayout, monthTitle);
    }
    // id still holds the id whose lookup failed, and getResourceName gives it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

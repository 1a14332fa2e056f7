/*
 * Binds the bottomsheet_home_filter_date_select layout, a ConstraintLayout root with a calendar, a
 * close ImageView, a month title, a title, and two included layouts, a footer and a calendar
 * legend. bind looks the children up in field order. For the two includes it first finds the
 * included root View and then passes it to that layout's own bind, so the footer and legend are
 * exposed as nested binding objects. A returned object holds all six children non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.kizitonwose.calendarview.CalendarView;

public final class BottomsheetHomeFilterDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Month-based calendar widget from the com.kizitonwose.calendarview library; no calendar setup
   * happens here.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Nested binding for the included footer layout, the same type as the footer field of the
   * multi-choice filter sheet binding.
   */
  @NonNull
  public final LayoutHomeFiltersBottomsheetFooterBinding footer;

  @NonNull
  public final LayoutCalendarLegendBinding legendLayout;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final TextView title;

  private BottomsheetHomeFilterDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView closeButton,
      @NonNull LayoutHomeFiltersBottomsheetFooterBinding footer,
      @NonNull LayoutCalendarLegendBinding legendLayout, @NonNull TextView monthTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.closeButton = closeButton;
    this.footer = footer;
    this.legendLayout = legendLayout;
    this.monthTitle = monthTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetHomeFilterDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetHomeFilterDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true; the explicit addView
    // below attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_home_filter_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHomeFilterDateSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footer;
      // Found as a plain View because it is an included layout's root; its children are bound next
      // through the nested binding.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Only reached after footer was found non-null, so the nested bind receives an existing
      // view.
      LayoutHomeFiltersBottomsheetFooterBinding binding_footer = LayoutHomeFiltersBottomsheetFooterBinding.bind(footer);

      id = R.id.legendLayout;
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      LayoutCalendarLegendBinding binding_legendLayout = LayoutCalendarLegendBinding.bind(legendLayout);

      id = R.id.monthTitle;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor: calendar, close button, footer, legend, month
      // title, title.
      return new BottomsheetHomeFilterDateSelectBinding((ConstraintLayout) rootView, calendarView,
          closeButton, binding_footer, binding_legendLayout, monthTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

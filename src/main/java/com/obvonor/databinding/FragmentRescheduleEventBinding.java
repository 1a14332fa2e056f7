/*
 * Holds typed references to the reschedule-event layout's views under a ConstraintLayout root.
 * inflate creates the layout and hands it to bind. bind looks up each required view by id and
 * throws if any is absent, so no field of a returned binding is null. The legend area is wrapped
 * in its own LayoutCalendarLegendBinding, so its views are reached through a nested object.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendarview.CalendarView;

/**
 * Only looks views up once and keeps them; it does not observe data or update views itself.
 */
public final class FragmentRescheduleEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView bottomCardView;

  @NonNull
  public final LoadingButton button;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText end;

  @NonNull
  public final TextView labelEnd;

  @NonNull
  public final TextView labelStart;

  /**
   * A nested binding rather than a View, built in bind from the view found under
   * R.id.legendLayout.
   */
  @NonNull
  public final LayoutCalendarLegendBinding legendLayout;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final TextView reasonPicker;

  @NonNull
  public final TextView remainingEdits;

  @NonNull
  public final EditText start;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, which has checked each view for null first.
   */
  private FragmentRescheduleEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialCardView bottomCardView,
      @NonNull LoadingButton button, @NonNull CalendarView calendarView, @NonNull TextView cancel,
      @NonNull EditText end, @NonNull TextView labelEnd, @NonNull TextView labelStart,
      @NonNull LayoutCalendarLegendBinding legendLayout, @NonNull TextView monthTitle,
      @NonNull TextView reasonLabel, @NonNull TextView reasonPicker,
      @NonNull TextView remainingEdits, @NonNull EditText start, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomCardView = bottomCardView;
    this.button = button;
    this.calendarView = calendarView;
    this.cancel = cancel;
    this.end = end;
    this.labelEnd = labelEnd;
    this.labelStart = labelStart;
    this.legendLayout = legendLayout;
    this.monthTitle = monthTitle;
    this.reasonLabel = reasonLabel;
    this.reasonPicker = reasonPicker;
    this.remainingEdits = remainingEdits;
    this.start = start;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, matching the cast bind applies to the root.
    return rootView;
  }

  @NonNull
  public static FragmentRescheduleEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescheduleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout
    // root, not the parent; it is added by hand next. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reschedule_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRescheduleEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's descendants; a view with this id but an unrelated
      // type fails the cast with ClassCastException.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_card_view;
      MaterialCardView bottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardView == null) {
        break missingId;
      }

      id = R.id.button;
      LoadingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.end;
      EditText end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.label_end;
      TextView labelEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelEnd == null) {
        break missingId;
      }

      id = R.id.label_start;
      TextView labelStart = ViewBindings.findChildViewById(rootView, id);
      if (labelStart == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Kept as a plain View because here it is only checked for presence;
      // LayoutCalendarLegendBinding.bind then resolves the children inside it.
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

      id = R.id.reasonLabel;
      TextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.reasonPicker;
      TextView reasonPicker = ViewBindings.findChildViewById(rootView, id);
      if (reasonPicker == null) {
        break missingId;
      }

      id = R.id.remaining_edits;
      TextView remainingEdits = ViewBindings.findChildViewById(rootView, id);
      if (remainingEdits == null) {
        break missingId;
      }

      id = R.id.start;
      EditText start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRescheduleEventBinding((ConstraintLayout) rootView, appBar, bottomCardView,
          button, calendarView, cancel, end, labelEnd, labelStart, binding_legendLayout, monthTitle,
          reasonLabel, reasonPicker, remainingEdits, start, title, toolbar);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the id for
    // the message, and throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the crew-join block layout and exposes typed references to its arrow icon,
 * description and header labels, follow text and organizer view, with a LinearLayoutCompat as the
 * root. Both inflate overloads funnel into bind, which finds the five children one by one in a
 * fixed order. It throws a NullPointerException naming the first id it cannot find, so no binding
 * is built with a missing reference.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.OrganizerView;

public final class EventCrewJoinViewBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView cellArrow;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final TextView followOrganizer;

  @NonNull
  public final AppCompatTextView headerLabel;

  @NonNull
  public final OrganizerView organizerView;

  private EventCrewJoinViewBlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView cellArrow, @NonNull TextView descriptionLabel,
      @NonNull TextView followOrganizer, @NonNull AppCompatTextView headerLabel,
      @NonNull OrganizerView organizerView) {
    this.rootView = rootView;
    this.cellArrow = cellArrow;
    this.descriptionLabel = descriptionLabel;
    this.followOrganizer = followOrganizer;
    this.headerLabel = headerLabel;
    this.organizerView = organizerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCrewJoinViewBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCrewJoinViewBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; attaching, when
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.event_crew_join_view_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCrewJoinViewBlockBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id whose view was missing;
    // for example, if header_label is absent the message names that id and organizer_view is never
    // searched.
    int id;
    missingId: {
      id = R.id.cell_arrow;
      AppCompatImageView cellArrow = ViewBindings.findChildViewById(rootView, id);
      if (cellArrow == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.follow_organizer;
      TextView followOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (followOrganizer == null) {
        break missingId;
      }

      id = R.id.header_label;
      AppCompatTextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.organizer_view;
      OrganizerView organizerView = ViewBindings.findChildViewById(rootView, id);
      if (organizerView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the given root is not a LinearLayoutCompat, even when
      // all five children were found.
      return new EventCrewJoinViewBlockBinding((LinearLayoutCompat) rootView, cellArrow,
          descriptionLabel, followOrganizer, headerLabel, organizerView);
    }
    // The readable resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

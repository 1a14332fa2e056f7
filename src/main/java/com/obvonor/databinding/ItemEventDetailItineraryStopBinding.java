/*
 * Binds one itinerary stop row, a ConstraintLayout root with a line view, a point view, and a
 * title and description for the stop. inflate passes the new row to bind. bind resolves the four
 * children by id in order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class ItemEventDetailItineraryStopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as a plain View, so any view class under this id satisfies the lookup with
   * no cast failure.
   */
  @NonNull
  public final View line;

  /**
   * Like line, the field is a plain View; bind sets nothing on it, so its drawing comes from the
   * layout alone.
   */
  @NonNull
  public final View point;

  @NonNull
  public final TextView stopDescription;

  @NonNull
  public final TextView stopTitle;

  private ItemEventDetailItineraryStopBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull View point, @NonNull TextView stopDescription,
      @NonNull TextView stopTitle) {
    this.rootView = rootView;
    this.line = line;
    this.point = point;
    this.stopDescription = stopDescription;
    this.stopTitle = stopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailItineraryStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailItineraryStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout parameters without attaching. Attachment happens through
    // addView only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_event_detail_itinerary_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailItineraryStopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // line is searched first, so when every child is missing the message names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.stopDescription;
      TextView stopDescription = ViewBindings.findChildViewById(rootView, id);
      if (stopDescription == null) {
        break missingId;
      }

      id = R.id.stopTitle;
      TextView stopTitle = ViewBindings.findChildViewById(rootView, id);
      if (stopTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all four lookups, so a row with the right
      // children but another root type throws ClassCastException.
      return new ItemEventDetailItineraryStopBinding((ConstraintLayout) rootView, line, point,
          stopDescription, stopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

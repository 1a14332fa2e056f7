/*
 * Binds one row of the other departures list: six text views for date, duration, price, a
 * starting-from label, status and title, under a LinearLayout root. Both inflate overloads end in
 * bind. bind also accepts a tree inflated by other means. bind looks up the six ids in declaration
 * order and builds an instance only when all are present. Otherwise it throws, naming the first
 * missing one. The fields are final and set once by the private constructor.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of item_event_detail_other_departures_item, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailOtherDeparturesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView price;

  /**
   * A separate label view from price, so each can be updated or hidden on its own.
   */
  @NonNull
  public final TextView startingFromLabel;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * All six text arguments share one type, so their order here must match the order bind passes
   * them; swapping two would bind the wrong views without any error.
   */
  private ItemEventDetailOtherDeparturesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView duration, @NonNull TextView price, @NonNull TextView startingFromLabel, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.duration = duration;
    this.price = price;
    this.startingFromLabel = startingFromLabel;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailOtherDeparturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailOtherDeparturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the next step adds the root only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.item_event_detail_other_departures_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailOtherDeparturesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run date, duration, price, startingFromLabel, status, title; with price and status
      // both absent, price is reported since it comes first.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.startingFromLabel;
      TextView startingFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (startingFromLabel == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root of the tree is not a LinearLayout.
      return new ItemEventDetailOtherDeparturesItemBinding((LinearLayout) rootView, date, duration, price, startingFromLabel, status, title);
    }
    // The resource name of the first missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the itinerary section layout, a LinearLayout root with a button, a RecyclerView of stops
 * and a title. inflate delegates to bind, which resolves the three children by id in order. bind
 * returns a binding only when all three exist; otherwise it throws a NullPointerException with the
 * first missing id's name.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class ItemEventDetailItineraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button is only found here; bind attaches no click listener, so the caller must set one.
   */
  @NonNull
  public final Button discoverButton;

  /**
   * The stops list gets no adapter from bind. Each row could be bound with the stop layout
   * binding, but this class does not do so.
   */
  @NonNull
  public final RecyclerView stops;

  @NonNull
  public final TextView title;

  private ItemEventDetailItineraryBinding(@NonNull LinearLayout rootView,
      @NonNull Button discoverButton, @NonNull RecyclerView stops, @NonNull TextView title) {
    this.rootView = rootView;
    this.discoverButton = discoverButton;
    this.stops = stops;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the inflated root, not the parent, because attachToRoot is false. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_event_detail_itinerary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailItineraryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is button, stops, title. For example, with only the title missing, both
      // earlier lookups succeed and the message names title.
      id = R.id.discoverButton;
      Button discoverButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverButton == null) {
        break missingId;
      }

      id = R.id.stops;
      RecyclerView stops = ViewBindings.findChildViewById(rootView, id);
      if (stops == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all lookups, so a wrong root type throws
      // ClassCastException instead of a missing-view error.
      return new ItemEventDetailItineraryBinding((LinearLayout) rootView, discoverButton, stops,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

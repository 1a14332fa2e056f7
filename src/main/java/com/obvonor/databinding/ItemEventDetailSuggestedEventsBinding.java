/*
 * Binds the suggested-events layout: two TextViews, description and title, and a RecyclerView
 * named list. The inflate overloads lead into bind, which checks description, list and title in
 * that order, throws for the first absent one, and otherwise returns a binding holding the root
 * and the three views.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of item_event_detail_suggested_events, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailSuggestedEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * bind only finds this view, so nothing here gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ItemEventDetailSuggestedEventsBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailSuggestedEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailSuggestedEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_detail_suggested_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailSuggestedEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: with both list and title absent, the
      // break happens here and the message names list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, after every child has been found.
      return new ItemEventDetailSuggestedEventsBinding((LinearLayout) rootView, description, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

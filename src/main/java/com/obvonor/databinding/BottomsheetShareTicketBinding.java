/*
 * Wraps the inflated bottomsheet_share_ticket layout: inflate creates the views and passes the
 * root to bind, which locates close, eventDate, eventTitle and ticketList by id and keeps them
 * with the root.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of bottomsheet_share_ticket, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class BottomsheetShareTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final RecyclerView ticketList;

  /**
   * Private, so instances come only from bind, which makes sure each argument is a found view.
   */
  private BottomsheetShareTicketBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView eventDate, @NonNull TextView eventTitle, @NonNull RecyclerView ticketList) {
    this.rootView = rootView;
    this.close = close;
    this.eventDate = eventDate;
    this.eventTitle = eventTitle;
    this.ticketList = ticketList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetShareTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetShareTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new root, which bind needs, yet still uses
    // parent, if any, for its layout params.
    View root = inflater.inflate(R.layout.bottomsheet_share_ticket, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetShareTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.ticketList;
      RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      // All four children exist at this point; the cast of the root is the last check.
      return new BottomsheetShareTicketBinding((LinearLayout) rootView, close, eventDate, eventTitle, ticketList);
    }
    // The lookups run close, eventDate, eventTitle, ticketList and stop at the first miss, e.g. a
    // layout lacking eventDate and ticketList reports eventDate, by full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

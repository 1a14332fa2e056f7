/*
 * Wraps the inflated bottomsheet_share_ticket_after_buying layout: inflate builds the tree and
 * hands the root to bind, which fetches close, instructions and ticketList by id.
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
 * Typed references to the views of bottomsheet_share_ticket_after_buying, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class BottomsheetShareTicketAfterBuyingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final RecyclerView ticketList;

  /**
   * Called only from bind after all lookups succeed, so none of the fields is null.
   */
  private BottomsheetShareTicketAfterBuyingBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView instructions, @NonNull RecyclerView ticketList) {
    this.rootView = rootView;
    this.close = close;
    this.instructions = instructions;
    this.ticketList = ticketList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetShareTicketAfterBuyingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetShareTicketAfterBuyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params sized for parent while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.bottomsheet_share_ticket_after_buying, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetShareTicketAfterBuyingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.ticketList;
      RecyclerView ticketList = ViewBindings.findChildViewById(rootView, id);
      if (ticketList == null) {
        break missingId;
      }

      // Reached only when close, instructions and ticketList were all found; the root cast then
      // requires a LinearLayout.
      return new BottomsheetShareTicketAfterBuyingBinding((LinearLayout) rootView, close, instructions, ticketList);
    }
    // If instructions and ticketList are both absent, only instructions is named, since the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resolved resource name, not the raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

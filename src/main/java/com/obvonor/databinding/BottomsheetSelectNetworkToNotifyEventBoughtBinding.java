/*
 * Wraps an inflated network-selection sheet: inflate creates the view tree and passes its root to
 * bind, which finds confirm, networkRv and termInput by id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of bottomsheet_select_network_to_notify_event_bought, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class BottomsheetSelectNetworkToNotifyEventBoughtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final RecyclerView networkRv;

  @NonNull
  public final EditText termInput;

  /**
   * Reached only from bind once all three views exist, so every field holds a view.
   */
  private BottomsheetSelectNetworkToNotifyEventBoughtBinding(@NonNull LinearLayout rootView, @NonNull Button confirm, @NonNull RecyclerView networkRv, @NonNull EditText termInput) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.networkRv = networkRv;
    this.termInput = termInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSelectNetworkToNotifyEventBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSelectNetworkToNotifyEventBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given: the inflater then returns the new root,
    // not the parent, and addView below does the attaching.
    View root = inflater.inflate(R.layout.bottomsheet_select_network_to_notify_event_bought, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSelectNetworkToNotifyEventBoughtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.networkRv;
      RecyclerView networkRv = ViewBindings.findChildViewById(rootView, id);
      if (networkRv == null) {
        break missingId;
      }

      id = R.id.termInput;
      EditText termInput = ViewBindings.findChildViewById(rootView, id);
      if (termInput == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after the three lookups succeed.
      return new BottomsheetSelectNetworkToNotifyEventBoughtBinding((LinearLayout) rootView, confirm, networkRv, termInput);
    }
    // Checks stop at the first absent view, in the order confirm, networkRv, termInput;
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

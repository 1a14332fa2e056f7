/*
 * Binds bottomsheet_select_network under a MaterialCardView root, exposing a Button, a
 * RecyclerView, an EditText and a TextView. Callers start with inflate or bind, and both end in
 * the same lookup chain. That chain stops at the first ID it cannot find and throws
 * NullPointerException naming it, so a constructed binding holds all four views.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class BottomsheetSelectNetworkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button confirm;

  /**
   * The binding only stores the RecyclerView. It sets no adapter or layout manager, so the caller
   * must provide them.
   */
  @NonNull
  public final RecyclerView networkRv;

  /**
   * Held as EditText, so the input text is read from this field directly. A view with this ID that
   * is not an EditText fails the cast in bind.
   */
  @NonNull
  public final EditText termInput;

  @NonNull
  public final TextView title;

  private BottomsheetSelectNetworkBinding(@NonNull MaterialCardView rootView,
      @NonNull Button confirm, @NonNull RecyclerView networkRv, @NonNull EditText termInput,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.networkRv = networkRv;
    this.termInput = termInput;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSelectNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSelectNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root. It is added to parent
    // afterwards only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_select_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSelectNetworkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm, network_rv, term_input, title. When a view is missing, id still holds
    // its ID at the break, so the message names the earliest gap in that order.
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.network_rv;
      RecyclerView networkRv = rootView.findViewById(id);
      if (networkRv == null) {
        break missingId;
      }

      id = R.id.term_input;
      EditText termInput = rootView.findViewById(id);
      if (termInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the passed view is a MaterialCardView.
      return new BottomsheetSelectNetworkBinding((MaterialCardView) rootView, confirm, networkRv,
          termInput, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

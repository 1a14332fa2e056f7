/*
 * Holds the address field and suggestion list of fragment_invoice_address as typed fields over the
 * root LinearLayout. Control goes one way: inflate builds the tree and calls bind, which resolves
 * address, then rvPositions, and throws a NullPointerException naming the first one absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Binding for the invoice address search: the typed address and the list of suggestions.
 */
public final class FragmentInvoiceAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final RecyclerView rvPositions;

  private FragmentInvoiceAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText address, @NonNull RecyclerView rvPositions) {
    this.rootView = rootView;
    this.address = address;
    this.rvPositions = rvPositions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attachment happens just below when requested, and
    // then parent can't be null.
    View root = inflater.inflate(R.layout.fragment_invoice_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceAddressBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup id keeps the value of the view not found, so the message after this block
    // names it; if address is missing, rvPositions is never searched.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.rvPositions;
      RecyclerView rvPositions = ViewBindings.findChildViewById(rootView, id);
      if (rvPositions == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentInvoiceAddressBinding((LinearLayout) rootView, address, rvPositions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five TextViews of a credit row (amount, date, description, expiration
 * and type) held under a LinearLayout root. inflate creates the view tree and delegates to bind.
 * bind resolves every child by id in declaration order and returns a holder only when all five
 * exist; otherwise it throws an exception naming the first absent id.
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
 * Binding for one credits history row.
 */
public final class LayoutCreditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView type;

  private LayoutCreditItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull TextView date, @NonNull TextView description, @NonNull TextView expiration, @NonNull TextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.description = description;
    this.expiration = expiration;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the row is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the row is added by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_credit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup stops at the first null. With amount and date present but description absent, id
    // is left as R.id.description, and expiration and type are not searched.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutCreditItemBinding((LinearLayout) rootView, amount, date, description, expiration, type);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

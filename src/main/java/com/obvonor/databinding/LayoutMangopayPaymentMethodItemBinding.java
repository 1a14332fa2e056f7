/*
 * View-binding holder for a payment-method row rooted in a LinearLayout, with an icon, a name, a
 * selection image and a sub-type text. bind checks the ids in the order icon, name, selected,
 * subType and fails on the first absent one, naming its resource. inflate always inflates
 * unattached and then calls bind. The card-management row binding also uses it for its nested
 * card.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutMangopayPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView subType;

  private LayoutMangopayPaymentMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull ImageView selected,
      @NonNull TextView subType) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.selected = selected;
    this.subType = subType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMangopayPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMangopayPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the parent's layout params on the root while
    // still returning the row itself; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.layout_mangopay_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMangopayPaymentMethodItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path after a break can name it.
    int id;
    missingId: {
      id = R.id.icon;
      // findChildViewById searches the children of rootView, so rootView itself never matches.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.subType;
      TextView subType = ViewBindings.findChildViewById(rootView, id);
      if (subType == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new LayoutMangopayPaymentMethodItemBinding((LinearLayout) rootView, icon, name,
          selected, subType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

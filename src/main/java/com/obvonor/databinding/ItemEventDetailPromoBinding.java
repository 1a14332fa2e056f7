/*
 * Binds the promo layout's root and its two children, card and label. Either inflate overload
 * inflates the layout and passes the root to bind, which finds card first and label second and
 * throws naming whichever of the two it misses first.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of item_event_detail_promo, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView label;

  private ItemEventDetailPromoBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView card, @NonNull TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params; attaching is a separate addView step,
   * done only when attachToParent is true, and that case requires parent to be non-null.
   */
  @NonNull
  public static ItemEventDetailPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_detail_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Reached only if card was found; if label is then missing, id now holds R.id.label and the
      // error names label rather than card.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemEventDetailPromoBinding((LinearLayout) rootView, card, label);
    }
    // The label missingId and this local variable can share a name because Java keeps statement
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

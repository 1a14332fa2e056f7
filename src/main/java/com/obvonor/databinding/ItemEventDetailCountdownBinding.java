/*
 * Binds the countdown item layout, whose root is itself a MaterialCardView, and exposes that card
 * and its countdown text. inflate passes straight to bind, which needs only one child lookup
 * before building the binding.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemEventDetailCountdownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView countdown;

  private ItemEventDetailCountdownBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull TextView countdown) {
    this.rootView = rootView;
    this.card = card;
    this.countdown = countdown;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card, not the parent. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_event_detail_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailCountdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the card field, so card and getRoot return one object. A root of any
      // other type fails here with ClassCastException before any child is searched.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.countdown;
      // This is the only child lookup, so a failure message can only name the countdown id.
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      return new ItemEventDetailCountdownBinding((MaterialCardView) rootView, card, countdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the pricing layout into one object that holds its root and nine typed child views. Either
 * inflate overload inflates the layout and hands the new root to bind, and bind can also be called
 * directly on a root inflated elsewhere. bind looks the children up one at a time in a fixed order
 * and stops at the first one it cannot find, so a binding object exists only when every lookup
 * succeeded. Instances hold nothing but these references, and all fields are final.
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
 * Typed references to the views of item_event_detail_pricing, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailPricingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView button;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView initialPrice;

  @NonNull
  public final TextView installmentDescription;

  @NonNull
  public final TextView priceDescription;

  @NonNull
  public final TextView startingFromLabel;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without
   * checking them and relies on bind to have rejected nulls.
   */
  private ItemEventDetailPricingBinding(@NonNull LinearLayout rootView, @NonNull TextView badge, @NonNull TextView button, @NonNull MaterialCardView card, @NonNull TextView currentPrice, @NonNull TextView initialPrice, @NonNull TextView installmentDescription, @NonNull TextView priceDescription, @NonNull TextView startingFromLabel, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.button = button;
    this.card = card;
    this.currentPrice = currentPrice;
    this.initialPrice = initialPrice;
    this.installmentDescription = installmentDescription;
    this.priceDescription = priceDescription;
    this.startingFromLabel = startingFromLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so the call returns the layout's own root,
   * which bind needs. A non-null parent only supplies layout params here, and attaching is a
   * separate addView step. attachToParent true therefore needs a non-null parent, because addView
   * is called on it.
   */
  @NonNull
  public static ItemEventDetailPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_detail_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all nine lookups succeed, so a missing child is
   * reported before a wrong root type would surface as a ClassCastException.
   */
  @NonNull
  public static ItemEventDetailPricingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id in id, which lets the code after the block name the view
      // that was not found. For example, if badge and button are found but card is not, the break
      // leaves id equal to R.id.card. If card and title are both absent, card is named, because it
      // is looked up first.
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.currentPrice;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.initialPrice;
      TextView initialPrice = ViewBindings.findChildViewById(rootView, id);
      if (initialPrice == null) {
        break missingId;
      }

      id = R.id.installmentDescription;
      TextView installmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (installmentDescription == null) {
        break missingId;
      }

      id = R.id.priceDescription;
      TextView priceDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription == null) {
        break missingId;
      }

      id = R.id.startingFromLabel;
      TextView startingFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (startingFromLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemEventDetailPricingBinding((LinearLayout) rootView, badge, button, card, currentPrice, initialPrice, installmentDescription, priceDescription, startingFromLabel, title);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so the message ends in something like :id/card rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

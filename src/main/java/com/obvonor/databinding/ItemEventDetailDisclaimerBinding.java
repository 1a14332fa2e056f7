/*
 * Binds the disclaimer card layout, whose root is a MaterialCardView, to references for its icon,
 * body text and title. inflate hands the new card to bind. bind casts the root to a card, then
 * resolves the three children by id in order. A missing child causes a NullPointerException with
 * that id's resource name.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemEventDetailDisclaimerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemEventDetailDisclaimerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView icon, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card rather than the parent because attachToRoot is false.
    // Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_detail_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailDisclaimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // card is the root itself after a cast, so card and getRoot point to one object. A non-card
      // root throws ClassCastException before any child is searched.
      MaterialCardView card = (MaterialCardView) rootView;

      // The lookup order icon, text, title decides which id is reported when several are missing.
      // For example, with text and title both absent, id still holds the text id at the break.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemEventDetailDisclaimerBinding((MaterialCardView) rootView, card, icon, text,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

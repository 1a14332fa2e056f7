/*
 * Binds the interested-users card layout, whose root is a MaterialCardView, to its chevron, image,
 * subtitle and title. inflate passes the new card to bind. bind first casts the root to serve as
 * both root and card, then resolves the four children by id in a fixed order. The first missing
 * child stops binding with a NullPointerException naming its id.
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

public final class ItemEventDetailInterestedUsersBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * The chevron and image are both ImageViews, so each must sit under its own id; swapping the ids
   * in the layout would still bind without error.
   */
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ItemEventDetailInterestedUsersBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView chevron, @NonNull ImageView image,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.chevron = chevron;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailInterestedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailInterestedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the card its layout parameters without attaching it. addView
    // attaches it only when asked, and it then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_event_detail_interested_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailInterestedUsersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast to MaterialCardView runs before any lookup, so a root of another type throws
      // ClassCastException before any missing-child check.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // subTitle is checked before title, so when both are absent the message names subTitle.
      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and card are the same object, passed twice so getRoot and the card field agree.
      return new ItemEventDetailInterestedUsersBinding((MaterialCardView) rootView, card, chevron,
          image, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the card, moreCounter text and photo image inside the
 * item_comehomer_profile_events_photos_item layout, whose root is a ConstraintLayout. Each inflate
 * overload creates the tree and then calls bind. bind resolves every child by id before the
 * private constructor runs, so each public field is non-null once an instance exists. A layout
 * lacking any of the three ids makes bind throw, naming that id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemComehomerProfileEventsPhotosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView moreCounter;

  @NonNull
  public final ImageView photo;

  private ItemComehomerProfileEventsPhotosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull TextView moreCounter, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.card = card;
    this.moreCounter = moreCounter;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileEventsPhotosItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root has no container to take layout params from and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileEventsPhotosItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent
    // rather than the inflated root that bind expects. Adding to parent happens explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.item_comehomer_profile_events_photos_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; a null parent fails here
      // with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileEventsPhotosItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Only the first absent view is reported. For example, with card present and both moreCounter
    // and photo absent, the block is left at the moreCounter check, and the message shows that id.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.moreCounter;
      TextView moreCounter = ViewBindings.findChildViewById(rootView, id);
      if (moreCounter == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemComehomerProfileEventsPhotosItemBinding((ConstraintLayout) rootView, card,
          moreCounter, photo);
    }
    // The resource name, not the raw int, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

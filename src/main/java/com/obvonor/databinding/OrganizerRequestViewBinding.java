/*
 * Gives typed access to the organizer request row, a LinearLayoutCompat root containing an avatar
 * image, a card and a host name label. inflate creates the views and bind checks that avatar, card
 * and host_name all exist before building the object. Any caller holding an instance can therefore
 * use every field without null checks.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class OrganizerRequestViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView hostName;

  private OrganizerRequestViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView avatar, @NonNull MaterialCardView card,
      @NonNull TextView hostName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.hostName = hostName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizerRequestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizerRequestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated for parent's layout params but never attached here; addView below does
    // that only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.organizer_request_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizerRequestViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if both avatar and card are absent the exception names
      // avatar, the first one checked.
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so host_name may sit inside the card or
      // any nested container.
      id = R.id.host_name;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new OrganizerRequestViewBinding((LinearLayoutCompat) rootView, avatar, card, hostName);
    }
    // id still holds the id whose lookup returned null, because every check assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

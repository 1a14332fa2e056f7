/*
 * Holds typed references to the seven child views of the organizer review row and to its
 * LinearLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each view by id in a fixed order and constructs the instance only when every lookup
 * succeeds; otherwise it throws with the name of the first missing id. The fields never change
 * after construction and point at the views in the inflated hierarchy.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obvonor.widgets.rating_bars.StaticRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of layout_organizer_review, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class LayoutOrganizerReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final StaticRatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reprtButton;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutOrganizerReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView date, @NonNull StaticRatingBar ratingBar, @NonNull TextView ratingCount, @NonNull TextView ratingText, @NonNull TextView reprtButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.ratingText = ratingText;
    this.reprtButton = reprtButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: parent only resolves the root's layout
    // params, and the root is added afterwards so bind receives the row's own root rather than the
    // parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.layout_organizer_review, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizerReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // The order of these lookups decides which id is reported when several views are missing:
      // with both date and title absent, the message names date.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      StaticRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reprtButton;
      TextView reprtButton = ViewBindings.findChildViewById(rootView, id);
      if (reprtButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here,
      // and only after every child lookup has succeeded.
      return new LayoutOrganizerReviewBinding((LinearLayout) rootView, avatar, date, ratingBar, ratingCount, ratingText, reprtButton, title);
    }
    // getResourceName returns the full resource name, in the form package:id/entry, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the organizer review card layout: a MaterialCardView root holding host_description and
 * read_all texts, a ReviewsStatsView, and an included organizer_view block. bind resolves the
 * children in order. It binds the included block through EventOrganizerViewBlockBinding.bind, so
 * the block's own children are checked too, and it fails with the first missing id's resource
 * name. eventCard is not a child but the root itself, so eventCard and getRoot() return the same
 * card.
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
import com.obvonor.ui.home.profile.reviews.ReviewsStatsView;
import com.google.android.material.card.MaterialCardView;

public final class LayoutItemOrganizersReviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView eventCard;

  @NonNull
  public final TextView hostDescription;

  /**
   * Nested binding for the included block. Its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final EventOrganizerViewBlockBinding organizerView;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final ReviewsStatsView reviewsStats;

  private LayoutItemOrganizersReviewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView eventCard, @NonNull TextView hostDescription,
      @NonNull EventOrganizerViewBlockBinding organizerView, @NonNull TextView readAll,
      @NonNull ReviewsStatsView reviewsStats) {
    this.rootView = rootView;
    this.eventCard = eventCard;
    this.hostDescription = hostDescription;
    this.organizerView = organizerView;
    this.readAll = readAll;
    this.reviewsStats = reviewsStats;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrganizersReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrganizersReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root, not parent, comes back from the inflater.
    View root = inflater.inflate(R.layout.layout_item_organizers_review, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrganizersReviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing
    int id;
    missingId: {
      // Assigned before any id is set. If the root is not a MaterialCardView, the cast throws
      // ClassCastException, not the missing-view exception.
      MaterialCardView eventCard = (MaterialCardView) rootView;

      id = R.id.host_description;
      TextView hostDescription = ViewBindings.findChildViewById(rootView, id);
      if (hostDescription == null) {
        break missingId;
      }

      id = R.id.organizer_view;
      // Found as a plain View, since here only its presence is checked before it is handed to the
      // nested bind.
      View organizerView = ViewBindings.findChildViewById(rootView, id);
      if (organizerView == null) {
        break missingId;
      }
      // A missing view inside the included block throws from EventOrganizerViewBlockBinding.bind
      // directly, without passing through this block's break.
      EventOrganizerViewBlockBinding organizerViewBinding = EventOrganizerViewBlockBinding.bind(organizerView);

      id = R.id.read_all;
      TextView readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.reviewsStats;
      // findChildViewById is generic, so the result is cast to ReviewsStatsView. A view with this
      // id of another type would throw ClassCastException.
      ReviewsStatsView reviewsStats = ViewBindings.findChildViewById(rootView, id);
      if (reviewsStats == null) {
        break missingId;
      }

      return new LayoutItemOrganizersReviewBinding((MaterialCardView) rootView, eventCard,
          hostDescription, organizerViewBinding, readAll, reviewsStats);
    }
    // Reached only by a break, so id names the lookup that returned null, for example
    // R.id.read_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the two children of the item_comehomer_profile_reviews_stats layout: a
 * ReviewsStatsView and an UnderlinedTextView, under a ConstraintLayout root. Both inflate
 * overloads inflate the layout and defer to bind. bind returns a holder only when both ids
 * resolve, and otherwise throws with the missing id's name. Instances come only from bind, because
 * the constructor is private.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.ui.home.profile.reviews.ReviewsStatsView;
import com.obvonor.utils.UnderlinedTextView;

public final class ItemComehomerProfileReviewsStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReviewsStatsView reviewsStats;

  @NonNull
  public final UnderlinedTextView toAllReviews;

  private ItemComehomerProfileReviewsStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReviewsStatsView reviewsStats, @NonNull UnderlinedTextView toAllReviews) {
    this.rootView = rootView;
    this.reviewsStats = reviewsStats;
    this.toAllReviews = toAllReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileReviewsStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileReviewsStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the layout root, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout.item_comehomer_profile_reviews_stats, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileReviewsStatsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // reviewsStats is checked first. If both views are absent, the message names reviewsStats, not
    // toAllReviews.
    missingId: {
      id = R.id.reviewsStats;
      // The view under this id must be a ReviewsStatsView, or this assignment throws
      // ClassCastException.
      ReviewsStatsView reviewsStats = ViewBindings.findChildViewById(rootView, id);
      if (reviewsStats == null) {
        break missingId;
      }

      id = R.id.toAllReviews;
      UnderlinedTextView toAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (toAllReviews == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemComehomerProfileReviewsStatsBinding((ConstraintLayout) rootView, reviewsStats,
          toAllReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a LinearLayout row holding one ProgressBar and one TextView, so callers
 * can set the bar and its count without their own id lookups. Both inflate overloads end in bind,
 * which looks up the two children, throws if either is absent and otherwise wraps them with the
 * root in a new instance; the one-argument inflate builds a detached row.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Typed handles to the views of item_reviews_stats_counter: the bar and count of one star level.
 */
public final class ItemReviewsStatsCounterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which declares the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView reviewsNumber;

  private ItemReviewsStatsCounterBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull TextView reviewsNumber) {
    this.rootView = rootView;
    this.progress = progress;
    this.reviewsNumber = reviewsNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewsStatsCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewsStatsCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params; the row is attached by hand
    // afterwards, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_reviews_stats_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewsStatsCounterBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the missing child; with
    // progress found and reviewsNumber absent, the exception names reviewsNumber.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.reviewsNumber;
      TextView reviewsNumber = ViewBindings.findChildViewById(rootView, id);
      if (reviewsNumber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new ItemReviewsStatsCounterBinding((LinearLayout) rootView, progress, reviewsNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

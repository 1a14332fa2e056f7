/*
 * Binds the event_detail_reviews_fragment layout without data variables: inflate creates the view
 * tree and bind finds five required children by id, storing them with the root in final fields, or
 * throws if any is absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class EventDetailReviewsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayoutCompat because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView average;

  @NonNull
  public final ImageView averageBall;

  @NonNull
  public final TextView lastReviews;

  @NonNull
  public final TextView readAll;

  @NonNull
  public final RecyclerView reviewList;

  private EventDetailReviewsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView average, @NonNull ImageView averageBall, @NonNull TextView lastReviews,
      @NonNull TextView readAll, @NonNull RecyclerView reviewList) {
    this.rootView = rootView;
    this.average = average;
    this.averageBall = averageBall;
    this.lastReviews = lastReviews;
    this.readAll = readAll;
    this.reviewList = reviewList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EventDetailReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventDetailReviewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still takes layout parameters from parent, and the view is added
    // afterwards; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.event_detail_reviews_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventDetailReviewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves the
    // id of the first missing view for the error below.
    missingId: {
      id = R.id.average;
      TextView average = ViewBindings.findChildViewById(rootView, id);
      if (average == null) {
        break missingId;
      }

      id = R.id.average_ball;
      ImageView averageBall = ViewBindings.findChildViewById(rootView, id);
      if (averageBall == null) {
        break missingId;
      }

      id = R.id.last_reviews;
      TextView lastReviews = ViewBindings.findChildViewById(rootView, id);
      if (lastReviews == null) {
        break missingId;
      }

      id = R.id.read_all;
      TextView readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.review_list;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast fails if the root is not a
      // LinearLayoutCompat.
      return new EventDetailReviewsFragmentBinding((LinearLayoutCompat) rootView, average,
          averageBall, lastReviews, readAll, reviewList);
    }
    // Turns the numeric id into its resource name so the exception names the view, for example
    // read_all when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

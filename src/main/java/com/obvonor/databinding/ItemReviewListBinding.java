/*
 * Binds one review row: a LinearLayout root with eight required children. They are an ImageView
 * avatar, a StaticRatingBar ratingBar and six TextViews for name, date, rating value, event title,
 * review text and report button. inflate builds the row and passes its root to bind, which finds
 * the children one by one in field order and throws at the first absent one, naming its resource.
 * Only a complete set produces a binding, and its fields are final.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;
import com.obvonor.widgets.rating_bars.StaticRatingBar;

/**
 * Typed handles to the views of item_review_list: one review of a host.
 */
public final class ItemReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView reviewerName;

  @NonNull
  public final TextView date;

  @NonNull
  public final StaticRatingBar ratingBar;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final TextView review;

  /**
   * reportButton is typed TextView, so the view behind its id must be a TextView or a subclass;
   * since Button extends TextView, a Button also passes.
   */
  @NonNull
  public final TextView reportButton;

  /**
   * Six of the eight parameters are TextView, so their argument order is not checked by type; bind
   * passes them in field order.
   */
  private ItemReviewListBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView reviewerName, @NonNull TextView date, @NonNull StaticRatingBar ratingBar, @NonNull TextView ratingValue, @NonNull TextView eventTitle, @NonNull TextView review, @NonNull TextView reportButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.reviewerName = reviewerName;
    this.date = date;
    this.ratingBar = ratingBar;
    this.ratingValue = ratingValue;
    this.eventTitle = eventTitle;
    this.review = review;
    this.reportButton = reportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.reviewerName;
      TextView reviewerName = ViewBindings.findChildViewById(rootView, id);
      if (reviewerName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // ratingBar has a custom type; if the view with this id is of another class, the assignment
      // fails with a ClassCastException instead of the missing-view error.
      StaticRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingValue;
      TextView ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.reportButton;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // This is the only return in bind, reached once all eight lookups have succeeded; the root
      // is cast to LinearLayout only at this point.
      return new ItemReviewListBinding((LinearLayout) rootView, avatar, reviewerName, date, ratingBar, ratingValue, eventTitle, review, reportButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

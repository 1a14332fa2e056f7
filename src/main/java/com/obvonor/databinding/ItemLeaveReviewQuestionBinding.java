/*
 * Binds one row of the review questions: three TextViews for its number, text and description, and
 * two LikeDislikeView children, like and dislike. Either inflate overload inflates the row and
 * calls bind, which finds the five children in field order and stops at the first missing one,
 * throwing with its resource name. Only when all five exist is the root cast to LinearLayout and a
 * binding built, and its fields are final.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;
import com.obvonor.ui.home.profile.reviews.leave_review.LikeDislikeView;

/**
 * Typed handles to the views of item_leave_review_question: one yes/no question of a review.
 */
public final class ItemLeaveReviewQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView questionDescription;

  /**
   * like and dislike share the type LikeDislikeView but are found by separate ids.
   */
  @NonNull
  public final LikeDislikeView like;

  @NonNull
  public final LikeDislikeView dislike;

  /**
   * like and dislike have the same type, so swapping them in a call to this constructor would
   * compile; bind passes them in the order like, dislike.
   */
  private ItemLeaveReviewQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView questionNumber, @NonNull TextView questionText, @NonNull TextView questionDescription, @NonNull LikeDislikeView like, @NonNull LikeDislikeView dislike) {
    this.rootView = rootView;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
    this.questionDescription = questionDescription;
    this.like = like;
    this.dislike = dislike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveReviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveReviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leave_review_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveReviewQuestionBinding bind(@NonNull View rootView) {
    // Needs no initial value: every break follows an assignment to id, which satisfies the
    // compiler's definite-assignment check.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried, and a
    // complete set of lookups returns inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.questionNumber;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.questionDescription;
      TextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      id = R.id.like;
      LikeDislikeView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.dislike;
      LikeDislikeView dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      return new ItemLeaveReviewQuestionBinding((LinearLayout) rootView, questionNumber, questionText, questionDescription, like, dislike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

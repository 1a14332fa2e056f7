/*
 * Gives typed, non-null references to the views of the second review layout: the like and dislike
 * images, each with its own background view, plus a feedback input, text labels, a continue button
 * and the toolbar. inflate creates the hierarchy and always routes it through bind. bind checks
 * fourteen IDs in turn, builds the binding only if every lookup succeeds, and otherwise throws
 * with the name of the first ID it could not find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentReview2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button continuebtn;

  @NonNull
  public final ImageView dislike;

  @NonNull
  public final View dislikeBg;

  @NonNull
  public final TextView evaluateExperience;

  @NonNull
  public final TextInputLayout feedbackText;

  @NonNull
  public final ImageView like;

  @NonNull
  public final View likeBg;

  @NonNull
  public final TextView review2Text;

  @NonNull
  public final TextView review2Title;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView twoOfTwo;

  /**
   * Reachable only through bind, so no instance can hold a null view.
   */
  private FragmentReview2Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button continuebtn, @NonNull ImageView dislike, @NonNull View dislikeBg,
      @NonNull TextView evaluateExperience, @NonNull TextInputLayout feedbackText,
      @NonNull ImageView like, @NonNull View likeBg, @NonNull TextView review2Text,
      @NonNull TextView review2Title, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView twoOfTwo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.continuebtn = continuebtn;
    this.dislike = dislike;
    this.dislikeBg = dislikeBg;
    this.evaluateExperience = evaluateExperience;
    this.feedbackText = feedbackText;
    this.like = like;
    this.likeBg = likeBg;
    this.review2Text = review2Text;
    this.review2Title = review2Title;
    this.title = title;
    this.toolbar = toolbar;
    this.twoOfTwo = twoOfTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReview2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attaching. Adding the view afterwards keeps
    // the inflater's return value equal to the new root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_review2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReview2Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the block can report which view
    // was missing.
    int id;
    // A failed lookup jumps past the constructor call straight to the exception; success returns
    // from inside the block.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.continuebtn;
      Button continuebtn = rootView.findViewById(id);
      if (continuebtn == null) {
        break missingId;
      }

      id = R.id.dislike;
      ImageView dislike = rootView.findViewById(id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.dislike_bg;
      View dislikeBg = rootView.findViewById(id);
      if (dislikeBg == null) {
        break missingId;
      }

      id = R.id.evaluate_experience;
      TextView evaluateExperience = rootView.findViewById(id);
      if (evaluateExperience == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextInputLayout feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_bg;
      View likeBg = rootView.findViewById(id);
      if (likeBg == null) {
        break missingId;
      }

      id = R.id.review_2_text;
      TextView review2Text = rootView.findViewById(id);
      if (review2Text == null) {
        break missingId;
      }

      id = R.id.review_2_title;
      TextView review2Title = rootView.findViewById(id);
      if (review2Title == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.two_of_two;
      TextView twoOfTwo = rootView.findViewById(id);
      if (twoOfTwo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose top view is another type fails here
      // with ClassCastException.
      return new FragmentReview2Binding((ConstraintLayout) rootView, appBar, continuebtn, dislike,
          dislikeBg, evaluateExperience, feedbackText, like, likeBg, review2Text, review2Title,
          title, toolbar, twoOfTwo);
    }
    // The ID's resource name, not its number, goes into the message, so a missing view shows up by
    // its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

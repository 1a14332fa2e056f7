/*
 * Holds direct references to the views of the first review layout, each confirmed to exist at bind
 * time so callers can use the fields without null checks. inflate builds the hierarchy from the
 * layout resource and passes it to bind. bind looks up each required view by ID in a fixed order
 * and either returns a binding holding all of them or throws, naming the first ID it could not
 * find. The experience card is a nested layout, so bind wraps it in its own
 * LayoutExperienceBinding instead of storing the raw view.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentReview1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button continuebtn;

  @NonNull
  public final LayoutExperienceBinding experienceCard;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final TextView oneOfTwo;

  @NonNull
  public final View ratingBg;

  @NonNull
  public final RatingBar ratingStars;

  @NonNull
  public final TextInputLayout reviewText;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView textEvaluation;

  @NonNull
  public final TextView textWriteReview;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentReview1Binding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button continuebtn, @NonNull LayoutExperienceBinding experienceCard,
      @NonNull NestedScrollView nestedScrollView2, @NonNull TextView oneOfTwo,
      @NonNull View ratingBg, @NonNull RatingBar ratingStars,
      @NonNull TextInputLayout reviewText, @NonNull TextView skip,
      @NonNull TextView textEvaluation, @NonNull TextView textWriteReview,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.continuebtn = continuebtn;
    this.experienceCard = experienceCard;
    this.nestedScrollView2 = nestedScrollView2;
    this.oneOfTwo = oneOfTwo;
    this.ratingBg = ratingBg;
    this.ratingStars = ratingStars;
    this.reviewText = reviewText;
    this.skip = skip;
    this.textEvaluation = textEvaluation;
    this.textWriteReview = textWriteReview;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReview1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build LayoutParams from, so the root's
    // layout attributes that need them are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the new root itself. Passing the parent
    // still lets the inflater create LayoutParams for it; the view is added separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReview1Binding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on a break it holds the ID of the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this labeled block and falls through to the exception. Only a
    // complete set of views reaches the return.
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

      id = R.id.experienceCard;
      View experienceCard = rootView.findViewById(id);
      if (experienceCard == null) {
        break missingId;
      }
      // The included card gets its own binding object, built from its root view.
      LayoutExperienceBinding experienceCardBinding = LayoutExperienceBinding.bind(experienceCard);

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = rootView.findViewById(id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.one_of_two;
      TextView oneOfTwo = rootView.findViewById(id);
      if (oneOfTwo == null) {
        break missingId;
      }

      id = R.id.rating_bg;
      View ratingBg = rootView.findViewById(id);
      if (ratingBg == null) {
        break missingId;
      }

      id = R.id.rating_stars;
      RatingBar ratingStars = rootView.findViewById(id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.review_text;
      TextInputLayout reviewText = rootView.findViewById(id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.text_evaluation;
      TextView textEvaluation = rootView.findViewById(id);
      if (textEvaluation == null) {
        break missingId;
      }

      id = R.id.text_write_review;
      TextView textWriteReview = rootView.findViewById(id);
      if (textWriteReview == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentReview1Binding((ConstraintLayout) rootView, appBar, continuebtn,
          experienceCardBinding, nestedScrollView2, oneOfTwo, ratingBg, ratingStars, reviewText,
          skip, textEvaluation, textWriteReview, title, toolbar);
    }
    // getResourceName turns the numeric ID into its resource name, so the error message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

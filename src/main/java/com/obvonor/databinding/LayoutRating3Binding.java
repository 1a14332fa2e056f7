/*
 * Holds typed references to the five ImageViews with ids rating1 to rating5 in the layout_rating_3
 * layout, along with the layout's ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up each child under the root in turn and either builds an instance holding all of them or
 * throws an exception that names the first id it could not find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class LayoutRating3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rating1;

  @NonNull
  public final ImageView rating2;

  @NonNull
  public final ImageView rating3;

  @NonNull
  public final ImageView rating4;

  @NonNull
  public final ImageView rating5;

  private LayoutRating3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView rating1,
      @NonNull ImageView rating2, @NonNull ImageView rating3, @NonNull ImageView rating4,
      @NonNull ImageView rating5) {
    this.rootView = rootView;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRating3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRating3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params.
    // Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rating_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRating3Binding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that came back null.
    // For example, if rating1 and rating2 are found but rating3 is not, the message names
    // rating3's resource.
    int id;
    missingId: {
      id = R.id.rating1;
      ImageView rating1 = rootView.findViewById(id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      ImageView rating2 = rootView.findViewById(id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating3;
      ImageView rating3 = rootView.findViewById(id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating4;
      ImageView rating4 = rootView.findViewById(id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating5;
      ImageView rating5 = rootView.findViewById(id);
      if (rating5 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // all five children were found.
      return new LayoutRating3Binding((ConstraintLayout) rootView, rating1, rating2, rating3,
          rating4, rating5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

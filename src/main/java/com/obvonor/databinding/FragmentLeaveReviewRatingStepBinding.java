/*
 * View binding for the rating-step layout. The root is a FrameLayout that contains a ViewPager2
 * with the id questionsPager. inflate always inflates without attaching and adds the root to the
 * parent only when asked. bind looks up the pager and throws with the resource name if it is
 * absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvonor.R;

public final class FragmentLeaveReviewRatingStepBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 questionsPager;

  private FragmentLeaveReviewRatingStepBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 questionsPager) {
    this.rootView = rootView;
    this.questionsPager = questionsPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveReviewRatingStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveReviewRatingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_leave_review_rating_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveReviewRatingStepBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the exception below, which names the id
    // that was not found.
    missingId: {
      id = R.id.questionsPager;
      ViewPager2 questionsPager = ViewBindings.findChildViewById(rootView, id);
      if (questionsPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A root of any other type makes this cast throw.
      return new FragmentLeaveReviewRatingStepBinding((FrameLayout) rootView, questionsPager);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

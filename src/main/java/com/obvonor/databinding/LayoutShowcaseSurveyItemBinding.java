/*
 * Binds the layout_showcase_survey_item layout, a FrameLayout root with a single required
 * LottieAnimationView named celebration. Both inflate overloads route through bind, which throws a
 * NullPointerException naming the id if that view is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.obvonor.R;

public final class LayoutShowcaseSurveyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView celebration;

  private LayoutShowcaseSurveyItemBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView celebration) {
    this.rootView = rootView;
    this.celebration = celebration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; attaching,
    // when requested, happens through addView.
    View root = inflater.inflate(R.layout.layout_showcase_survey_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseSurveyItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id and throws.
    int id;
    missingId: {
      // Only one child is required, so the label block exits only from this check, and the id
      // reported is always celebration.
      id = R.id.celebration;
      LottieAnimationView celebration = ViewBindings.findChildViewById(rootView, id);
      if (celebration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutShowcaseSurveyItemBinding((FrameLayout) rootView, celebration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

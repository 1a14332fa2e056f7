/*
 * Binds fragment_onboarding: a ConstraintLayout root holding a MotionLayout, a ViewPager2, a
 * ProgressBar, an enter Button and a skip TextView. Both inflate paths create the tree and call
 * bind, and bind can also wrap a tree inflated elsewhere. All five ids are resolved in order
 * before the private constructor runs.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvonor.R;

/**
 * Views of fragment_onboarding.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button enter;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView skip;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button enter, @NonNull MotionLayout motionLayout, @NonNull ViewPager2 pager, @NonNull ProgressBar progressBar, @NonNull TextView skip) {
    this.rootView = rootView;
    this.enter = enter;
    this.motionLayout = motionLayout;
    this.pager = pager;
    this.progressBar = progressBar;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent: no container layout parameters and no
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is enter, motionLayout, pager, progressBar, skip. A missing view breaks out
    // with id set to it and skips the later lookups.
    missingId: {
      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.motionLayout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      // The search covers the root's descendants at any depth, so views nested in other containers
      // are found as well.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, enter, motionLayout, pager, progressBar, skip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

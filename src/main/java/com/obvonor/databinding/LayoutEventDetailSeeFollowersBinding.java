/*
 * Wraps the see-followers layout root in a view binding. inflate builds the tree and hands the
 * root to bind. bind only checks the root and casts it, since no child view is referenced.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

/**
 * Typed references to the views of layout_event_detail_see_followers, whose root must be a LinearLayout.
 * The layout has no child the code looks up.
 */
public final class LayoutEventDetailSeeFollowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEventDetailSeeFollowersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventDetailSeeFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDetailSeeFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build layout params from parent;
    // the attach itself happens below.
    View root = inflater.inflate(R.layout.layout_event_detail_see_followers, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDetailSeeFollowersBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null at run time, so the check fails early with the
    // parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutEventDetailSeeFollowersBinding((LinearLayout) rootView);
  }
}

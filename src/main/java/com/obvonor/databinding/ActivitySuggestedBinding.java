/*
 * Wraps activity_suggested, which gives the binding no child views, so the binding holds only its
 * FrameLayout root.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

/**
 * Typed handles to the views of activity_suggested.
 */
public final class ActivitySuggestedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySuggestedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_suggested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestedBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail first, so a null root is checked here and fails
    // with a NullPointerException that names it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class than FrameLayout throws ClassCastException here.
    return new ActivitySuggestedBinding((FrameLayout) rootView);
  }
}

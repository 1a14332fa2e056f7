/*
 * Wraps the loading item layout, whose FrameLayout root has no child views this binding needs, so
 * bind does no lookups and only checks and casts the root.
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

public final class LayoutItemLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutItemLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the result as the FrameLayout rather than parent.
    View root = inflater.inflate(R.layout.layout_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLoadingBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and yield a binding whose getRoot()
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new LayoutItemLoadingBinding((FrameLayout) rootView);
  }
}

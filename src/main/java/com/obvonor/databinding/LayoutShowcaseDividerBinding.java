/*
 * Wraps the showcase divider layout, whose LinearLayoutCompat root has no children to resolve.
 * Both inflate overloads parse the layout and pass the resulting view to bind, which only checks
 * and casts the root.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class LayoutShowcaseDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutShowcaseDividerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent only used for layout params. It is added to
    // the parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_showcase_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseDividerBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message names rootView, rather than
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayoutCompat makes this cast throw ClassCastException.
    return new LayoutShowcaseDividerBinding((LinearLayoutCompat) rootView);
  }
}

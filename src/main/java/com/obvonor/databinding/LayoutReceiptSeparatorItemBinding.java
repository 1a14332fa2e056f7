/*
 * Wraps the receipt separator layout, whose FrameLayout root has no child views to resolve. Both
 * inflate overloads parse the layout and pass the resulting view to bind, which only checks and
 * casts the root.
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

public final class LayoutReceiptSeparatorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutReceiptSeparatorItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptSeparatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptSeparatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The view is attached later, and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_receipt_separator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptSeparatorItemBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException whose message names rootView, before the
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for a root that is not a FrameLayout.
    return new LayoutReceiptSeparatorItemBinding((FrameLayout) rootView);
  }
}

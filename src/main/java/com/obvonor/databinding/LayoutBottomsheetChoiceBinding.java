/*
 * Wraps a layout whose root is a single TextView; inflate creates it and optionally attaches it
 * with addView, and bind checks for null and casts, with no child lookups.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

/**
 * Binding for one choice row of a list picker; the row is the text view itself.
 */
public final class LayoutBottomsheetChoiceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutBottomsheetChoiceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching needs a non-null parent at addView.
    View root = inflater.inflate(R.layout.layout_bottomsheet_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetChoiceBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, rather than
    // producing a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutBottomsheetChoiceBinding((TextView) rootView);
  }
}

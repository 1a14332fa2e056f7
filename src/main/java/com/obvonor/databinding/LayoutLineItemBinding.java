/*
 * Binds the line item layout, whose root is a single Button that serves both as the root and as
 * the line field. inflate inflates detached, attaches by hand when asked, and bind checks the root
 * for null and casts it.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class LayoutLineItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button line;

  private LayoutLineItemBinding(@NonNull Button rootView, @NonNull Button line) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the line button itself, so no child lookup is done; any other view type throws
    // ClassCastException.
    Button line = (Button) rootView;

    // The same object is passed twice, so getRoot() and line refer to one Button.
    return new LayoutLineItemBinding(line, line);
  }
}

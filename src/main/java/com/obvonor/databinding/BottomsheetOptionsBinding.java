/*
 * Exposes the copy, delete and reply rows of the bottomsheet_options layout, each a LinearLayout
 * inside a LinearLayout root. Both inflate overloads create the tree and pass it to bind, which
 * finds each row in turn and throws with the first missing ID, so a built object holds three
 * non-null rows.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class BottomsheetOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copy;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final LinearLayout reply;

  /**
   * Called only from bind once all three rows are found.
   */
  private BottomsheetOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout copy,
      @NonNull LinearLayout delete, @NonNull LinearLayout reply) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.reply = reply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches when requested and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id keeps the ID of the row being checked, so if copy and delete exist but reply does not,
    // the exception names R.id.reply.
    missingId: {
      id = R.id.copy;
      LinearLayout copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.reply;
      LinearLayout reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      // The rows are cast as LinearLayout, and the root cast fails with ClassCastException if it
      // is another type.
      return new BottomsheetOptionsBinding((LinearLayout) rootView, copy, delete, reply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

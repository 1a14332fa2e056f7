/*
 * Wraps the bottomsheet_match layout, rooted in a ConstraintLayout, and exposes its confirm
 * button, curve image, text and title as typed fields. inflate creates the tree and passes its
 * root to bind, which checks the four children in that order and builds the binding only when all
 * are present.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class BottomsheetMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView curveShape;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private BottomsheetMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView curveShape, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.curveShape = curveShape;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root; with attachToParent true, parent
    // must not be null for addView.
    View root = inflater.inflate(R.layout.bottomsheet_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMatchBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // The labeled block lets any failed lookup break out with id still set to that view's id,
    // while success returns from inside.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.curve_shape;
      ImageView curveShape = rootView.findViewById(id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BottomsheetMatchBinding((ConstraintLayout) rootView, confirmButton, curveShape,
          text, title);
    }
    // The message gives the resource name, not the number, for example one ending in title when
    // only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

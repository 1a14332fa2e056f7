/*
 * Binds the bottomsheet_follow_reason layout, a ConstraintLayout root with a curve ImageView, two
 * TextViews for title and body text, and a plain View. bind resolves the four children in the
 * order curve_shape, text, title, view2 and returns an instance only when all exist; otherwise it
 * throws with the first missing ID's name. Both inflate overloads route through bind.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class BottomsheetFollowReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView curveShape;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget class with ID view2 matches, and the binding offers no
   * type-specific methods for it.
   */
  @NonNull
  public final View view2;

  private BottomsheetFollowReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView curveShape, @NonNull TextView text, @NonNull TextView title,
      @NonNull View view2) {
    this.rootView = rootView;
    this.curveShape = curveShape;
    this.text = text;
    this.title = title;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFollowReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFollowReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attachment is deferred to the explicit addView, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.bottomsheet_follow_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFollowReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.curve_shape;
      ImageView curveShape = ViewBindings.findChildViewById(rootView, id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last lookup; id ends as R.id.view2 only if the three earlier children were found.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new BottomsheetFollowReasonBinding((ConstraintLayout) rootView, curveShape, text,
          title, view2);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

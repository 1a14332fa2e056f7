/*
 * Wraps the bottomsheet_leave_crew layout, whose LinearLayoutCompat root holds a cancel text, an
 * image and a leave loading button, as three final typed fields. Both inflate overloads inflate
 * the layout and then call bind. bind checks each child in a fixed order and throws with the first
 * missing ID, so a built object never holds a null view.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public final class BottomsheetLeaveCrewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView curveShape;

  @NonNull
  public final LoadingButton leave;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private BottomsheetLeaveCrewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView cancel, @NonNull ImageView curveShape, @NonNull LoadingButton leave) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.curveShape = curveShape;
    this.leave = leave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLeaveCrewBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a root with no parent that is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLeaveCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but with the parent's layout params; addView then attaches the
    // root only on request, which fails if parent is null.
    View root = inflater.inflate(R.layout.bottomsheet_leave_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLeaveCrewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id on the child that was not found. If cancel and curve_shape exist but leave
    // does not, the exception names R.id.leave.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.curve_shape;
      ImageView curveShape = ViewBindings.findChildViewById(rootView, id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.leave;
      LoadingButton leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new BottomsheetLeaveCrewBinding((LinearLayoutCompat) rootView, cancel, curveShape,
          leave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

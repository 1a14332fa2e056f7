/*
 * Binds the four children of bottomsheet_report_confirm (cancel, confirmButton2, reason and
 * title2) to typed fields under a LinearLayout root. Both inflate overloads go through bind. bind
 * checks each ID in turn and throws NullPointerException naming the first one not found, so a
 * constructed binding never has a null field.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomsheetReportConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button confirmButton2;

  /**
   * The field holds the TextInputLayout wrapper, not an EditText, so entered text has to be read
   * through the view inside it.
   */
  @NonNull
  public final TextInputLayout reason;

  @NonNull
  public final TextView title2;

  private BottomsheetReportConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull Button confirmButton2, @NonNull TextInputLayout reason, @NonNull TextView title2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmButton2 = confirmButton2;
    this.reason = reason;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetReportConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetReportConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attach false so that it returns the layout root. Attaching
    // happens separately below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.bottomsheet_report_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetReportConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancel, confirm_button2, reason, title2. The id left at the break
    // names the first absent view: a layout missing both reason and title2 reports reason.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_button2;
      Button confirmButton2 = rootView.findViewById(id);
      if (confirmButton2 == null) {
        break missingId;
      }

      id = R.id.reason;
      TextInputLayout reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all four children are present.
      return new BottomsheetReportConfirmBinding((LinearLayout) rootView, cancel, confirmButton2,
          reason, title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

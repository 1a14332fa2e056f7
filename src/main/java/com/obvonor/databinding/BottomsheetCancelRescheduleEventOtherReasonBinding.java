/*
 * Gives typed access to the root LinearLayout, the confirm LoadingButton and the reason
 * TextInputEditText of the bottomsheet_cancel_reschedule_event_other_reason layout. inflate
 * creates the layout and passes its root to bind, which resolves both children by id or throws.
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
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Use the {@link #inflate} static methods to ensure the correct bindings
 * execute.
 */
public final class BottomsheetCancelRescheduleEventOtherReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final TextInputEditText reason;

  private BottomsheetCancelRescheduleEventOtherReasonBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton confirmButton, @NonNull TextInputEditText reason) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCancelRescheduleEventOtherReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCancelRescheduleEventOtherReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root even when a parent is given.
    // The manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_cancel_reschedule_event_other_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCancelRescheduleEventOtherReasonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the view that was
    // absent; confirmButton is checked before reason.
    missingId: {
      id = R.id.confirmButton;
      LoadingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.reason;
      TextInputEditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomsheetCancelRescheduleEventOtherReasonBinding((LinearLayout) rootView,
          confirmButton, reason);
    }
    // getResourceName turns the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

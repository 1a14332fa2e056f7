/*
 * Binds the account-deleted bottom sheet, whose LinearLayout root holds a LoadingButton and a
 * subtitle TextView. Both inflate methods funnel into bind, which finds the two children by id and
 * builds the binding through the private constructor. If a child cannot be found, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public final class BottomsheetAccountDeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton button;

  @NonNull
  public final TextView deleteSubtitle;

  private BottomsheetAccountDeletedBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton button, @NonNull TextView deleteSubtitle) {
    this.rootView = rootView;
    this.button = button;
    this.deleteSubtitle = deleteSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAccountDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAccountDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout attributes but attaches only when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_account_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAccountDeletedBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The button is checked before delete_subtitle, so when both are missing the message names
    // button.
    missingId: {
      id = R.id.button;
      LoadingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.delete_subtitle;
      TextView deleteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteSubtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomsheetAccountDeletedBinding((LinearLayout) rootView, button, deleteSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

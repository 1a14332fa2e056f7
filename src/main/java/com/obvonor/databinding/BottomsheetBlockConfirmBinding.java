/*
 * Wraps the bottomsheet_block_confirm layout, rooted in a LinearLayout, and exposes its cancel
 * text, confirm button and title as typed fields. inflate creates the tree and hands its root to
 * bind, which resolves the three children by id in order and fails on the first one missing.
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

public final class BottomsheetBlockConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final Button confirmButton2;

  @NonNull
  public final TextView title2;

  private BottomsheetBlockConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull Button confirmButton2, @NonNull TextView title2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmButton2 = confirmButton2;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBlockConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBlockConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the sheet's own root for bind; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_block_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBlockConfirmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // id always names the lookup in progress, so the message after the block reports exactly the
    // view that was absent.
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

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new BottomsheetBlockConfirmBinding((LinearLayout) rootView, cancel, confirmButton2,
          title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

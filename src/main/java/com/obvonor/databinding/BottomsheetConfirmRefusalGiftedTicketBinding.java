/*
 * Wraps an inflated confirm-refusal sheet: inflate builds the view tree and hands its root to
 * bind, which looks up the four child views by id and returns them together with the root.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obvonor.widgets.loadingbutton.LoadingButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of bottomsheet_confirm_refusal_gifted_ticket, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class BottomsheetConfirmRefusalGiftedTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LoadingButton rejectButton;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each view has been found, so no field is ever null.
   */
  private BottomsheetConfirmRefusalGiftedTicketBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull ImageView close, @NonNull LoadingButton rejectButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.close = close;
    this.rejectButton = rejectButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetConfirmRefusalGiftedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetConfirmRefusalGiftedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the inflater build layout params
    // from parent, and it returns the inflated root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.bottomsheet_confirm_refusal_gifted_ticket, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetConfirmRefusalGiftedTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      LoadingButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only once every child is found, so a root of another type fails here with
      // ClassCastException.
      return new BottomsheetConfirmRefusalGiftedTicketBinding((LinearLayout) rootView, cancelButton, close, rejectButton, title);
    }
    // Lookups run in field order, so only the first absent view is reported; with close and title
    // both absent, the message names close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

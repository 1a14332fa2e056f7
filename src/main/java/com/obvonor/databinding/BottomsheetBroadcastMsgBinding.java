/*
 * Gives typed access to the views of the broadcast message bottom sheet layout. inflate builds the
 * layout and hands its root to bind. bind looks up five required children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Use the {@link #inflate} static methods to ensure the correct bindings
 * execute.
 */
public final class BottomsheetBroadcastMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View body;

  @NonNull
  public final ImageView curveShape;

  @NonNull
  public final EditText message;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView title;

  private BottomsheetBroadcastMsgBinding(@NonNull ConstraintLayout rootView, @NonNull View body,
      @NonNull ImageView curveShape, @NonNull EditText message, @NonNull Button send,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.curveShape = curveShape;
    this.message = message;
    this.send = send;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBroadcastMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBroadcastMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs. Attaching is then done by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottomsheet_broadcast_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBroadcastMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of the block leaves id naming the missing view
    // for the error message. Lookups run in the order body, curve_shape, message, send, title.
    missingId: {
      id = R.id.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.curve_shape;
      ImageView curveShape = ViewBindings.findChildViewById(rootView, id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomsheetBroadcastMsgBinding((ConstraintLayout) rootView, body, curveShape,
          message, send, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

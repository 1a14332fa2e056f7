/*
 * Binds the bottomsheet_directions layout, a FrameLayout root whose seven required children
 * include a chat TextView, a content LinearLayout, a directions MaterialButton, a directions
 * TextView, the app's OrganizerView and a ProgressBar. Callers obtain an instance through inflate,
 * which creates the view tree and hands its root to bind, or through bind on an existing tree.
 * bind checks each child in field order and fails fast with the missing ID's resource name, so a
 * returned object never holds a null view.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.OrganizerView;
import com.google.android.material.button.MaterialButton;

public final class BottomsheetDirectionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so the view with ID chat_btn must be a TextView or subclass; another
   * type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final TextView chatBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView curveShape;

  @NonNull
  public final MaterialButton directionBtn;

  @NonNull
  public final TextView eventDirections;

  @NonNull
  public final OrganizerView organizerView;

  @NonNull
  public final ProgressBar progressBar;

  private BottomsheetDirectionsBinding(@NonNull FrameLayout rootView, @NonNull TextView chatBtn,
      @NonNull LinearLayout container, @NonNull ImageView curveShape,
      @NonNull MaterialButton directionBtn, @NonNull TextView eventDirections,
      @NonNull OrganizerView organizerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.container = container;
    this.curveShape = curveShape;
    this.directionBtn = directionBtn;
    this.eventDirections = eventDirections;
    this.organizerView = organizerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attachToRoot gives the root layout params based on parent
    // without adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.bottomsheet_directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDirectionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for seven nested ifs: any break lands after it with id naming
    // the first absent child.
    missingId: {
      id = R.id.chat_btn;
      TextView chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.curve_shape;
      ImageView curveShape = ViewBindings.findChildViewById(rootView, id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.direction_btn;
      MaterialButton directionBtn = ViewBindings.findChildViewById(rootView, id);
      if (directionBtn == null) {
        break missingId;
      }

      id = R.id.event_directions;
      TextView eventDirections = ViewBindings.findChildViewById(rootView, id);
      if (eventDirections == null) {
        break missingId;
      }

      id = R.id.organizer_view;
      OrganizerView organizerView = ViewBindings.findChildViewById(rootView, id);
      if (organizerView == null) {
        break missingId;
      }

      // Looked up last, so a layout missing both chat_btn and progressBar reports chat_btn.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting rootView requires the inflated root to be a FrameLayout.
      return new BottomsheetDirectionsBinding((FrameLayout) rootView, chatBtn, container,
          curveShape, directionBtn, eventDirections, organizerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

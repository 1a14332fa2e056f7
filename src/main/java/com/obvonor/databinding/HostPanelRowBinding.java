/*
 * Gives typed handles to the five views of one row inflated from R.layout.host_panel_row: two
 * image views, two text views and a divider view. inflate passes the root to bind, which looks up
 * each id in order and either builds the instance or throws an exception naming the first absent
 * id.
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

public final class HostPanelRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView count;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  /**
   * Private, so only bind creates instances, after all five lookups have succeeded.
   */
  private HostPanelRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alert,
      @NonNull ImageView arrow, @NonNull TextView count, @NonNull View divider,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.alert = alert;
    this.arrow = arrow;
    this.count = count;
    this.divider = divider;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostPanelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostPanelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the row's own ConstraintLayout; a non-null
    // parent is needed when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.host_panel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostPanelRowBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported below.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id for the message below.
    missingId: {
      id = R.id.alert;
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new HostPanelRowBinding((ConstraintLayout) rootView, alert, arrow, count, divider,
          label);
    }
    // For example, if alert, arrow and count are found but divider is not, id is R.id.divider and
    // the message ends with its resource name, such as one ending in :id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

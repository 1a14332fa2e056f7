/*
 * View-binding holder for a large notification row: a LinearLayout root with a badge image, a
 * ShapeableImageView, and label, text and time views. bind checks the ids in the order badge, img,
 * label, text, time and stops at the first missing one. It reports that view's resource name in a
 * NullPointerException. inflate wraps LayoutInflater and then calls bind.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutNotificationLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge;

  /**
   * A Material Components image view, so the view with id img must be of that class, or the
   * assignment in bind fails.
   */
  @NonNull
  public final ShapeableImageView img;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  private LayoutNotificationLargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
      @NonNull ShapeableImageView img, @NonNull TextView label, @NonNull TextView text,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.badge = badge;
    this.img = img;
    this.label = label;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationLargeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out to the throw below and skips the constructor.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.img;
      // If img is some other view type, the generic return is cast on assignment and throws
      // ClassCastException instead of the missing-id error.
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null views.
      return new LayoutNotificationLargeBinding((LinearLayout) rootView, badge, img, label, text,
          time);
    }
    // For example, when text is absent, id still holds R.id.text, so text is the one reported even
    // if time is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

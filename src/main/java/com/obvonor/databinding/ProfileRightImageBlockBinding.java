/*
 * Holds direct references to the views of the profile block layout that has its image on the
 * right. inflate creates the layout without attaching it, adds it to the parent if asked, and then
 * calls bind. bind looks up guideline2, the background and right images, and the subtitle and
 * title by ID. It returns the holder, or throws a NullPointerException naming the first view not
 * found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class ProfileRightImageBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline of this layout, under its own ID guideline2 rather than guideline.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ProfileRightImageBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView imageBackground,
      @NonNull ImageView imageRight, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.imageBackground = imageBackground;
    this.imageRight = imageRight;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileRightImageBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileRightImageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below through addView,
    // which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.profile_right_image_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileRightImageBlockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID first, so a break leaves the ID of the first missing view for the
    // error message.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws a ClassCastException
      // otherwise.
      return new ProfileRightImageBlockBinding((ConstraintLayout) rootView, guideline2,
          imageBackground, imageRight, subtitle, title);
    }
    // The exception names the full resource name of the missing ID, which makes a layout and
    // binding mismatch easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the last-position layout, a ConstraintLayout root holding an image plus a title and
 * subtitle. inflate inflates detached, optionally adds the root to the parent, and then bind
 * resolves the children by id, stopping at the first one missing and reporting its resource name.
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

public final class LayoutLastPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private LayoutLastPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout locationLayout,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.locationLayout = locationLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the layout root; attachment, if asked, happens
    // just below, on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.layout_last_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastPositionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last searched for, which the error after the block reports.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // locationLayout is the root itself, so it is never looked up and cannot be the missing
      // view; it and rootView are the same object.
      ConstraintLayout locationLayout = (ConstraintLayout) rootView;

      // Checks run imageView2, subtitle, then title; e.g. if subtitle and title are both absent,
      // only subtitle is named.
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

      return new LayoutLastPositionBinding((ConstraintLayout) rootView, imageView2, locationLayout,
          subtitle, title);
    }
    // Reached only by a break; getResourceName gives the package-qualified name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

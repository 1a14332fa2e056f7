/*
 * Keeps typed references to the image and text children of the invite_block layout under its
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which finds both children
 * by ID before calling the private constructor. A missing child produces a NullPointerException
 * that names its ID.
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

public final class InviteBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView4;

  private InviteBlockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView12,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment happens below, so bind receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.invite_block, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // imageView12 is checked first, so if both children are absent the exception names
    // imageView12, not textView4.
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the inflated root to be that type; otherwise
      // ClassCastException is thrown here.
      return new InviteBlockBinding((ConstraintLayout) rootView, imageView12, textView4);
    }
    // id holds whichever lookup failed last before the break, and getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

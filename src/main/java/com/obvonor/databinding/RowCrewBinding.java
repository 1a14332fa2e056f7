/*
 * Wraps the row_crew layout in typed view references without data binding. Both inflate overloads
 * inflate the layout detached and then call bind. bind looks up six child views by id in a fixed
 * order and builds the holder only when all of them are found. The first missing id ends the
 * lookup and raises a NullPointerException carrying that id's resource name.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class RowCrewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView imageCrew;

  /**
   * A child FrameLayout found by R.id.row, separate from the root view that getRoot returns.
   */
  @NonNull
  public final FrameLayout row;

  @NonNull
  public final AppCompatTextView textCrewDescription;

  @NonNull
  public final AppCompatTextView textCrewStatus;

  @NonNull
  public final AppCompatTextView textCrewTitle;

  private RowCrewBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView imageCrew, @NonNull FrameLayout row,
      @NonNull AppCompatTextView textCrewDescription, @NonNull AppCompatTextView textCrewStatus,
      @NonNull AppCompatTextView textCrewTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageCrew = imageCrew;
    this.row = row;
    this.textCrewDescription = textCrewDescription;
    this.textCrewStatus = textCrewStatus;
    this.textCrewTitle = textCrewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the inflated row itself becomes the root; when attachToParent
    // is true it is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.row_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCrewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id;
    // the success path returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageCrew;
      ShapeableImageView imageCrew = ViewBindings.findChildViewById(rootView, id);
      if (imageCrew == null) {
        break missingId;
      }

      id = R.id.row;
      FrameLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.textCrewDescription;
      AppCompatTextView textCrewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textCrewDescription == null) {
        break missingId;
      }

      id = R.id.textCrewStatus;
      AppCompatTextView textCrewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCrewStatus == null) {
        break missingId;
      }

      id = R.id.textCrewTitle;
      AppCompatTextView textCrewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCrewTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new RowCrewBinding((FrameLayout) rootView, divider, imageCrew, row,
          textCrewDescription, textCrewStatus, textCrewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only textCrewStatus is absent, the first four lookups succeed, id stays
    // R.id.textCrewStatus, and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

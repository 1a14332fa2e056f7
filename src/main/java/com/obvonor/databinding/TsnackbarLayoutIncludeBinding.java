/*
 * Binds the action button, image and text of tsnackbar_layout_include. Its views are added
 * straight into a parent supplied by the caller, so that parent becomes the binding's root.
 * inflate therefore requires a non-null parent and binds it. bind finds the three views in a fixed
 * order and throws a NullPointerException that names the first missing id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * This class is used to access the views of the merged tsnackbar_layout_include layout.
 */
public final class TsnackbarLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button snackbarAction;

  @NonNull
  public final AppCompatImageView snackbarImage;

  @NonNull
  public final TextView snackbarText;

  private TsnackbarLayoutIncludeBinding(@NonNull View rootView, @NonNull Button snackbarAction,
      @NonNull AppCompatImageView snackbarImage, @NonNull TextView snackbarText) {
    this.rootView = rootView;
    this.snackbarAction = snackbarAction;
    this.snackbarImage = snackbarImage;
    this.snackbarText = snackbarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TsnackbarLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no root of its own to return, so a parent is required and a null one is
    // rejected right away.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the views join the parent's
    // existing children rather than being returned on their own.
    inflater.inflate(R.layout.tsnackbar_layout_include, parent);
    // Binding the parent means getRoot returns that container, not a view from this layout.
    return bind(parent);
  }

  @NonNull
  public static TsnackbarLayoutIncludeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.snackbar_action;
      Button snackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (snackbarAction == null) {
        break missingId;
      }

      id = R.id.snackbar_image;
      AppCompatImageView snackbarImage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarImage == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      return new TsnackbarLayoutIncludeBinding(rootView, snackbarAction, snackbarImage,
          snackbarText);
    }
    // id still holds the failed lookup; for example, a missing snackbar_image stops the block
    // before snackbar_text is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

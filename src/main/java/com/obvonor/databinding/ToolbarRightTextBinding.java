/*
 * Binds the toolbar_right_text layout to typed fields; its ConstraintLayout root doubles as the
 * app bar and holds a back icon, a LoadingButton on the right and a title. inflate inflates
 * detached, attaches to the parent only on request, and passes the view to bind. bind finds the
 * three children in order and throws a NullPointerException that names the first missing id.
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
import com.obvonor.widgets.loadingbutton.LoadingButton;

public final class ToolbarRightTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final LoadingButton toolbarRightText;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull ImageView toolbarBack,
      @NonNull LoadingButton toolbarRightText, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarBack = toolbarBack;
    this.toolbarRightText = toolbarRightText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.toolbar_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarRightTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the app bar, so appBar is the same object as rootView and is never searched
      // for.
      ConstraintLayout appBar = (ConstraintLayout) rootView;

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarRightText;
      // The found child is returned as a LoadingButton through the generic lookup; a child of
      // another type with this id would fail with ClassCastException.
      LoadingButton toolbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightText == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarRightTextBinding((ConstraintLayout) rootView, appBar, toolbarBack,
          toolbarRightText, toolbarTitle);
    }
    // id names whichever lookup failed last; for example, a missing toolbarBack stops the block
    // before the other two are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

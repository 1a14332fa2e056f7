/*
 * Binds the toolbar_crew_chat layout, whose root ConstraintLayout is also its app bar, to fields
 * for a back icon, a right-hand image, a subtitle and a title. inflate inflates the layout
 * detached, attaches it only when attachToParent is true, and hands the view to bind. bind
 * searches the root's children for the four ids in a fixed order. It builds the instance only when
 * all four exist and otherwise throws a NullPointerException that names the first id it could not
 * find.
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

public final class ToolbarCrewChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarRightImage;

  @NonNull
  public final TextView toolbarSubTitle;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarCrewChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull ImageView toolbarBack,
      @NonNull ImageView toolbarRightImage, @NonNull TextView toolbarSubTitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarBack = toolbarBack;
    this.toolbarRightImage = toolbarRightImage;
    this.toolbarSubTitle = toolbarSubTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCrewChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCrewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated view its layout params without attaching it; attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_crew_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCrewChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appBar is the root itself cast to ConstraintLayout, so it and rootView refer to the same
      // view and no lookup is made for it.
      ConstraintLayout appBar = (ConstraintLayout) rootView;

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarRightImage;
      ImageView toolbarRightImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightImage == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, which is what lets the code after the block
      // report exactly which view was absent.
      id = R.id.toolbarSubTitle;
      TextView toolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarCrewChatBinding((ConstraintLayout) rootView, appBar, toolbarBack,
          toolbarRightImage, toolbarSubTitle, toolbarTitle);
    }
    // For example, if toolbarRightImage and toolbarSubTitle are both missing, the block exits at
    // toolbarRightImage and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

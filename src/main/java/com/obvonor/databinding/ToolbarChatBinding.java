/*
 * Binds the toolbar_chat layout to fields for a back icon, a new-crew icon and a title; its root
 * ConstraintLayout serves as the app bar itself. inflate inflates the layout detached, attaches it
 * only when asked, then calls bind. bind checks the three children in order and throws a
 * NullPointerException that names the first id it cannot find.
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

public final class ToolbarChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarNewCrew;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarChatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appBar,
      @NonNull ImageView toolbarBack, @NonNull ImageView toolbarNewCrew,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarBack = toolbarBack;
    this.toolbarNewCrew = toolbarNewCrew;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.toolbar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the app bar, so appBar and rootView end up as the same object. The
      // findChildViewById calls below search only below the root, not the root itself.
      ConstraintLayout appBar = (ConstraintLayout) rootView;

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarNewCrew;
      ImageView toolbarNewCrew = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewCrew == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarChatBinding((ConstraintLayout) rootView, appBar, toolbarBack, toolbarNewCrew,
          toolbarTitle);
    }
    // id still holds the id of the failed lookup; for example, with no toolbarTitle child, the
    // message names the toolbarTitle resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

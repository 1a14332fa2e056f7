/*
 * Gives typed access to the five views of the sheet shown after an account switch: avatar, close
 * button, title, display name and mail, under a LinearLayout root. The inflate methods create the
 * tree from R.layout.bottomsheet_switch_account_completed and hand it to bind. bind resolves the
 * children in order and either builds the binding or throws for the first missing one.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomsheetSwitchAccountCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final LoadingButton closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userDisplayName;

  @NonNull
  public final TextView userMail;

  private BottomsheetSwitchAccountCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull LoadingButton closeButton,
      @NonNull TextView title, @NonNull TextView userDisplayName, @NonNull TextView userMail) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.closeButton = closeButton;
    this.title = title;
    this.userDisplayName = userDisplayName;
    this.userMail = userMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSwitchAccountCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSwitchAccountCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_switch_account_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSwitchAccountCompletedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so when the block breaks, id names the view that
    // was missing.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.closeButton;
      LoadingButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userDisplayName;
      TextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.userMail;
      TextView userMail = ViewBindings.findChildViewById(rootView, id);
      if (userMail == null) {
        break missingId;
      }

      // Only reached after all five lookups return non-null views. The root must be a LinearLayout
      // or the cast throws ClassCastException.
      return new BottomsheetSwitchAccountCompletedBinding((LinearLayout) rootView, avatar,
          closeButton, title, userDisplayName, userMail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if userDisplayName is absent, avatar, closeButton and title are found, and the
    // exception names the userDisplayName resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

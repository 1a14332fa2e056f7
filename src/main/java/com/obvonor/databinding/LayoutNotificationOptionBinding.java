/*
 * View-binding holder for one notification setting row: a category label, two divider views, mail
 * and push switches, and their labels inside a ConstraintLayout. bind resolves seven ids in a
 * fixed order, and the first absent one ends the labelled block and is reported by resource name.
 * inflate always inflates without attaching, then adds the view to the parent on request and
 * binds.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class LayoutNotificationOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  /**
   * Typed as a plain View, so any widget class satisfies this lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * A Material Components switch; a different class at switch_mail fails with ClassCastException
   * on assignment, not with the missing-id error.
   */
  @NonNull
  public final SwitchMaterial switchMail;

  @NonNull
  public final SwitchMaterial switchPush;

  @NonNull
  public final TextView textMail;

  @NonNull
  public final TextView textPush;

  private LayoutNotificationOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView category, @NonNull View divider1, @NonNull View divider2,
      @NonNull SwitchMaterial switchMail, @NonNull SwitchMaterial switchPush,
      @NonNull TextView textMail, @NonNull TextView textPush) {
    this.rootView = rootView;
    this.category = category;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.switchMail = switchMail;
    this.switchPush = switchPush;
    this.textMail = textMail;
    this.textPush = textPush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; false keeps inflate from returning the parent
    // instead of the row.
    View root = inflater.inflate(R.layout.layout_notification_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationOptionBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.divider_1;
      // The id divider_1 maps to the field divider1, and each snake_case id in this method maps to
      // a camelCase field in the same way.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.switch_mail;
      SwitchMaterial switchMail = ViewBindings.findChildViewById(rootView, id);
      if (switchMail == null) {
        break missingId;
      }

      id = R.id.switch_push;
      SwitchMaterial switchPush = ViewBindings.findChildViewById(rootView, id);
      if (switchPush == null) {
        break missingId;
      }

      // Order matters only for the error: with both text_mail and text_push absent, only text_mail
      // is reported.
      id = R.id.text_mail;
      TextView textMail = ViewBindings.findChildViewById(rootView, id);
      if (textMail == null) {
        break missingId;
      }

      id = R.id.text_push;
      TextView textPush = ViewBindings.findChildViewById(rootView, id);
      if (textPush == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a root that is not a ConstraintLayout
      // then fails with ClassCastException.
      return new LayoutNotificationOptionBinding((ConstraintLayout) rootView, category, divider1,
          divider2, switchMail, switchPush, textMail, textPush);
    }
    // getResourceName builds the package:type/entry form, so the message names the id exactly as
    // declared in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

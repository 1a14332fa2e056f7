/*
 * Wraps a LinearLayout row of arrow and avatar images, name, invitedBy, matchPill and
 * canceledNotRefunded texts, a followButton and an inner LinearLayout container. inflate creates
 * the row and optionally attaches it, then bind looks up all eight children in a fixed order,
 * throwing a NullPointerException for the first missing one, and only then builds the instance.
 * Callers read each child through a public field, and no field is null once bind returns.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of layout_comehomer, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class LayoutComehomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView canceledNotRefunded;

  /**
   * A child LinearLayout distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView invitedBy;

  @NonNull
  public final TextView matchPill;

  @NonNull
  public final TextView name;

  private LayoutComehomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull ImageView avatar, @NonNull TextView canceledNotRefunded, @NonNull LinearLayout container, @NonNull Button followButton, @NonNull TextView invitedBy, @NonNull TextView matchPill, @NonNull TextView name) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.avatar = avatar;
    this.canceledNotRefunded = canceledNotRefunded;
    this.container = container;
    this.followButton = followButton;
    this.invitedBy = invitedBy;
    this.matchPill = matchPill;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComehomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComehomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself; the addView below attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comehomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComehomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order is arrow, avatar, canceledNotRefunded, container, followButton, invitedBy,
      // matchPill, name; a row lacking both followButton and name reports followButton only.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.canceledNotRefunded;
      TextView canceledNotRefunded = ViewBindings.findChildViewById(rootView, id);
      if (canceledNotRefunded == null) {
        break missingId;
      }

      // The search covers only views below rootView, so this finds a nested view with the
      // container id and never the root itself.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.invitedBy;
      TextView invitedBy = ViewBindings.findChildViewById(rootView, id);
      if (invitedBy == null) {
        break missingId;
      }

      id = R.id.matchPill;
      TextView matchPill = ViewBindings.findChildViewById(rootView, id);
      if (matchPill == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups, so a non-LinearLayout root throws
      // ClassCastException only when every child was found.
      return new LayoutComehomerBinding((LinearLayout) rootView, arrow, avatar, canceledNotRefunded, container, followButton, invitedBy, matchPill, name);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

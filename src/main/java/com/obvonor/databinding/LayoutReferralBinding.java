/*
 * Wraps the referral row layout with six required children: credit arrow, avatar and point images,
 * a divider, and name and status texts. All six are exposed as typed fields. Both inflate
 * overloads parse the layout and pass the root to bind. bind looks up each child in a fixed order
 * and either builds the binding or throws for the first child it cannot find.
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

public final class LayoutReferralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowCredits;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView status;

  private LayoutReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowCredits, @NonNull ImageView avatar, @NonNull View divider,
      @NonNull TextView name, @NonNull ImageView point, @NonNull TextView status) {
    this.rootView = rootView;
    this.arrowCredits = arrowCredits;
    this.avatar = avatar;
    this.divider = divider;
    this.name = name;
    this.point = point;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the parent only shapes layout params. The view is added
    // afterwards only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferralBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. For example, if both avatar and status are
      // absent, the message names avatar, because its check comes second and breaks out before
      // status is reached.
      id = R.id.arrow_credits;
      ImageView arrowCredits = ViewBindings.findChildViewById(rootView, id);
      if (arrowCredits == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as plain View, so any view type with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new LayoutReferralBinding((ConstraintLayout) rootView, arrowCredits, avatar, divider,
          name, point, status);
    }
    // The break leaves id at the failing lookup, and getResourceName turns it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_showcase_user_item layout, a ConstraintLayout root with twelve required
 * children: an avatar image, four CardView views, a header FrameLayout, a StaticRatingBar and five
 * text views. Both inflate overloads end in bind, which looks the children up one by one in a
 * fixed order, checks each against its declared type and throws on the first one missing. All
 * twelve references are public final fields set once in the private constructor, so a binding is
 * either complete or never created.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.rating_bars.StaticRatingBar;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutShowcaseUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final CardView baloonExternalBig;

  @NonNull
  public final CardView baloonExternalSmall;

  @NonNull
  public final CardView baloonInternalBig;

  @NonNull
  public final CardView baloonInternalSmall;

  /**
   * Declared as a plain TextView, unlike the other text fields, so bind accepts any TextView for
   * events_count.
   */
  @NonNull
  public final TextView eventsCount;

  @NonNull
  public final FrameLayout headerView;

  /**
   * bind only requires the view with id ratingBar to be a StaticRatingBar.
   */
  @NonNull
  public final StaticRatingBar ratingBar;

  @NonNull
  public final AppCompatTextView userDescription;

  @NonNull
  public final AppCompatTextView userDisplayName;

  @NonNull
  public final AppCompatTextView userInvitedCount;

  @NonNull
  public final AppCompatTextView userSubtitle;

  private LayoutShowcaseUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull CardView baloonExternalBig,
      @NonNull CardView baloonExternalSmall, @NonNull CardView baloonInternalBig,
      @NonNull CardView baloonInternalSmall, @NonNull TextView eventsCount,
      @NonNull FrameLayout headerView, @NonNull StaticRatingBar ratingBar,
      @NonNull AppCompatTextView userDescription, @NonNull AppCompatTextView userDisplayName,
      @NonNull AppCompatTextView userInvitedCount, @NonNull AppCompatTextView userSubtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.baloonExternalBig = baloonExternalBig;
    this.baloonExternalSmall = baloonExternalSmall;
    this.baloonInternalBig = baloonInternalBig;
    this.baloonInternalSmall = baloonInternalSmall;
    this.eventsCount = eventsCount;
    this.headerView = headerView;
    this.ratingBar = ratingBar;
    this.userDescription = userDescription;
    this.userDisplayName = userDisplayName;
    this.userInvitedCount = userInvitedCount;
    this.userSubtitle = userSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root itself. The parent
    // only provides layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.layout_showcase_user_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseUserItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id and throws.
    int id;
    // Lookups run in the order the fields are declared. When several children are absent, only the
    // first in this order is reported.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Ids mix snake_case, as here, with camelCase, as in R.id.ratingBar, while every field name
      // is camelCase. Check the id form in this method when renaming a view in the layout.
      id = R.id.baloon_external_big;
      CardView baloonExternalBig = ViewBindings.findChildViewById(rootView, id);
      if (baloonExternalBig == null) {
        break missingId;
      }

      id = R.id.baloon_external_small;
      CardView baloonExternalSmall = ViewBindings.findChildViewById(rootView, id);
      if (baloonExternalSmall == null) {
        break missingId;
      }

      id = R.id.baloon_internal_big;
      CardView baloonInternalBig = ViewBindings.findChildViewById(rootView, id);
      if (baloonInternalBig == null) {
        break missingId;
      }

      id = R.id.baloon_internal_small;
      CardView baloonInternalSmall = ViewBindings.findChildViewById(rootView, id);
      if (baloonInternalSmall == null) {
        break missingId;
      }

      id = R.id.events_count;
      // The generic lookup result is checked against TextView on assignment. A view with this id
      // of another type therefore throws ClassCastException instead of breaking out.
      TextView eventsCount = ViewBindings.findChildViewById(rootView, id);
      if (eventsCount == null) {
        break missingId;
      }

      id = R.id.header_view;
      FrameLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      StaticRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.userDescription;
      AppCompatTextView userDescription = ViewBindings.findChildViewById(rootView, id);
      if (userDescription == null) {
        break missingId;
      }

      id = R.id.userDisplayName;
      AppCompatTextView userDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayName == null) {
        break missingId;
      }

      id = R.id.user_invited_count;
      AppCompatTextView userInvitedCount = ViewBindings.findChildViewById(rootView, id);
      if (userInvitedCount == null) {
        break missingId;
      }

      id = R.id.userSubtitle;
      AppCompatTextView userSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubtitle == null) {
        break missingId;
      }

      // With twelve arguments of several shared types, the argument order must match the
      // constructor's parameter order exactly. Swapping two CardView arguments, for example,
      // compiles but binds the wrong cards.
      return new LayoutShowcaseUserItemBinding((ConstraintLayout) rootView, avatar,
          baloonExternalBig, baloonExternalSmall, baloonInternalBig, baloonInternalSmall,
          eventsCount, headerView, ratingBar, userDescription, userDisplayName, userInvitedCount,
          userSubtitle);
    }
    // Example: if header_view is absent but all children before it exist, id holds
    // R.id.header_view here and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

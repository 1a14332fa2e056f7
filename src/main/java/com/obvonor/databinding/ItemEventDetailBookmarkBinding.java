/*
 * Inflates or wraps the bookmark item layout and keeps typed references to its nine child views
 * under a LinearLayout root. Either inflate overload passes the new view to bind, which finds each
 * child by id in a fixed order and hands them all to the private constructor. bind can also take a
 * view tree inflated elsewhere. The binding holds only these final references, so one instance
 * stays tied to a single view tree. If any child is missing, bind throws a NullPointerException
 * that names the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class ItemEventDetailBookmarkBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bellBadge;

  @NonNull
  public final Button followButton;

  @NonNull
  public final ImageView image;

  /**
   * Both guidelines are looked up like ordinary children, so the layout must declare each one
   * under its id or bind fails, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline imageMiddleHorizontalGuideline;

  @NonNull
  public final Guideline imageMiddleVerticalGuideline;

  @NonNull
  public final ImageView messageBadge;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button unfollowButton;

  private ItemEventDetailBookmarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView bellBadge,
      @NonNull Button followButton, @NonNull ImageView image,
      @NonNull Guideline imageMiddleHorizontalGuideline,
      @NonNull Guideline imageMiddleVerticalGuideline, @NonNull ImageView messageBadge,
      @NonNull TextView text, @NonNull TextView title, @NonNull Button unfollowButton) {
    this.rootView = rootView;
    this.bellBadge = bellBadge;
    this.followButton = followButton;
    this.image = image;
    this.imageMiddleHorizontalGuideline = imageMiddleHorizontalGuideline;
    this.imageMiddleVerticalGuideline = imageMiddleVerticalGuideline;
    this.messageBadge = messageBadge;
    this.text = text;
    this.title = title;
    this.unfollowButton = unfollowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout parameters at inflate time and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With a parent given, the inflater still
    // applies that parent's layout parameters and returns the inflated root rather than the
    // parent, which is the view bind needs. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_event_detail_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout happens only after all nine children are found, so a wrong root type
   * throws ClassCastException instead of a missing-view error.
   */
  @NonNull
  public static ItemEventDetailBookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id still naming
    // that view. For example, if bellBadge is present but followButton is absent, the message
    // names followButton and the later ids are never searched.
    missingId: {
      id = R.id.bellBadge;
      ImageView bellBadge = ViewBindings.findChildViewById(rootView, id);
      if (bellBadge == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageMiddleHorizontalGuideline;
      Guideline imageMiddleHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageMiddleHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.imageMiddleVerticalGuideline;
      Guideline imageMiddleVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageMiddleVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.messageBadge;
      ImageView messageBadge = ViewBindings.findChildViewById(rootView, id);
      if (messageBadge == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unfollowButton;
      Button unfollowButton = ViewBindings.findChildViewById(rootView, id);
      if (unfollowButton == null) {
        break missingId;
      }

      return new ItemEventDetailBookmarkBinding((LinearLayout) rootView, bellBadge, followButton,
          image, imageMiddleHorizontalGuideline, imageMiddleVerticalGuideline, messageBadge, text,
          title, unfollowButton);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user list row layout to typed references for its five child views. Either inflate
 * overload loads the layout and passes the root to bind. bind looks up each child by id and builds
 * an immutable holder, or throws a NullPointerException naming the first id it cannot find.
 * Callers that already have an inflated view can call bind directly.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.rating_bars.StaticRatingBar;

public final class UserListLayoutViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otherTextView;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final StaticRatingBar ratingBar;

  @NonNull
  public final LinearLayoutCompat ratingContainer;

  @NonNull
  public final TextView superhostLabel;

  private UserListLayoutViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView otherTextView, @NonNull LinearLayout previewContainer,
      @NonNull StaticRatingBar ratingBar, @NonNull LinearLayoutCompat ratingContainer,
      @NonNull TextView superhostLabel) {
    this.rootView = rootView;
    this.otherTextView = otherTextView;
    this.previewContainer = previewContainer;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.superhostLabel = superhostLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is left
    // false and done by addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.user_list_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListLayoutViewBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // Each lookup sets id before it runs, so a break leaves id holding the id that failed: if
    // other_text_view is found but preview_container is not, id is R.id.preview_container.
    missingId: {
      id = R.id.other_text_view;
      TextView otherTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherTextView == null) {
        break missingId;
      }

      id = R.id.preview_container;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      StaticRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayoutCompat ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.superhost_label;
      TextView superhostLabel = ViewBindings.findChildViewById(rootView, id);
      if (superhostLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // all five children were found.
      return new UserListLayoutViewBinding((LinearLayout) rootView, otherTextView, previewContainer,
          ratingBar, ratingContainer, superhostLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

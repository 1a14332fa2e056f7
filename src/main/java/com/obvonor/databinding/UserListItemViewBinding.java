/*
 * Binds the user_list_item_view layout, a FrameLayout root with a MaterialCardView and a
 * ShapeableImageView, to typed fields. inflate inflates detached, attaches to the parent only when
 * asked, then calls bind. bind looks up card before previewItem and throws a NullPointerException
 * that names the first id it cannot find. The root is cast to FrameLayout only once both views are
 * found.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class UserListItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView previewItem;

  private UserListItemViewBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull ShapeableImageView previewItem) {
    this.rootView = rootView;
    this.card = card;
    this.previewItem = previewItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.user_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.preview_item;
      ShapeableImageView previewItem = ViewBindings.findChildViewById(rootView, id);
      if (previewItem == null) {
        break missingId;
      }

      return new UserListItemViewBinding((FrameLayout) rootView, card, previewItem);
    }
    // For example, if card is missing, the block exits before previewItem is searched, so the
    // message names card even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

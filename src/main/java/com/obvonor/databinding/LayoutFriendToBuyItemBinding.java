/*
 * Wraps the layout_friend_to_buy_item layout, a LinearLayout root holding a delete CardView and a
 * friend TextView. inflate produces the view tree and passes it to bind, which finds both children
 * by id, in that order, before constructing the binding. A missing child produces a
 * NullPointerException naming the id that was not found. After that, callers use the public fields
 * and getRoot directly.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutFriendToBuyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView for the delete action; bind fails if the layout has no view with this id.
   */
  @NonNull
  public final CardView delete;

  @NonNull
  public final TextView friend;

  private LayoutFriendToBuyItemBinding(@NonNull LinearLayout rootView, @NonNull CardView delete,
      @NonNull TextView friend) {
    this.rootView = rootView;
    this.delete = delete;
    this.friend = friend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendToBuyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendToBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching happens only through the explicit addView, and only when
    // requested.
    View root = inflater.inflate(R.layout.layout_friend_to_buy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendToBuyItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips construction and reaches the error path with id still set to
    // the missing view's id.
    missingId: {
      id = R.id.delete;
      CardView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.friend;
      TextView friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutFriendToBuyItemBinding((LinearLayout) rootView, delete, friend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

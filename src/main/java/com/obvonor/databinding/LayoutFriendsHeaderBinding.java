/*
 * Wraps the layout_friends_header layout, a FrameLayout root with a single friend TextView.
 * inflate inflates the layout and delegates to bind. bind looks up the friend view and either
 * builds the binding or throws a NullPointerException naming the missing id. Callers then set the
 * header text through the friend field.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutFriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view exposed; bind requires it to exist.
   */
  @NonNull
  public final TextView friend;

  private LayoutFriendsHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView friend) {
    this.rootView = rootView;
    this.friend = friend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the addView below attaches only when asked, so a null parent is fine only
    // with attachToParent false.
    View root = inflater.inflate(R.layout.layout_friends_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On a missing friend view, control breaks to the error path with id set to R.id.friend.
    missingId: {
      id = R.id.friend;
      TextView friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new LayoutFriendsHeaderBinding((FrameLayout) rootView, friend);
    }
    // The numeric id is resolved to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the small notification layout to typed fields for its badge, image, text and time views.
 * inflate builds the tree with LinearLayout as the required root type and then calls bind. bind
 * looks up each child by id, stops at the first one that is missing and throws with that id's
 * resource name, so a returned binding always holds four non-null views.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Views of layout_notification_small: image with its badge, text and age of one notification.
 */
public final class LayoutNotificationSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutNotificationSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge, @NonNull ImageView img, @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.badge = badge;
    this.img = img;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_notification_small, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSmallBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.badge;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        // Leaves the labeled block, skipping the remaining lookups.
        break missingId;
      }
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutNotificationSmallBinding((LinearLayout) rootView, badge, img, text, time);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

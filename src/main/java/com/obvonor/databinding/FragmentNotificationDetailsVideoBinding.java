/*
 * Wraps a fragment_notification_details_video view tree in an object holding its FrameLayout root
 * and the play-button ImageView. Both inflate overloads pass into bind, which finds the button by
 * id and builds the instance. Because the constructor is private, bind is the only way in.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Views of fragment_notification_details_video: the play button of one video attachment.
 */
public final class FragmentNotificationDetailsVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playButton;

  private FragmentNotificationDetailsVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView playButton) {
    this.rootView = rootView;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationDetailsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationDetailsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout parameters and the view is added by hand
    // below. With attachToParent true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_notification_details_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationDetailsVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentNotificationDetailsVideoBinding((FrameLayout) rootView, playButton);
    }
    // id still holds R.id.playButton here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

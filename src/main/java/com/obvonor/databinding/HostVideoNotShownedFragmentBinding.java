/*
 * Keeps typed references to the two child views of the host_video_not_showned_fragment layout and
 * its FrameLayout root. The inflate overloads create the tree and pass it to bind. bind looks up
 * both children by ID and either builds the binding or throws naming the first missing one.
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
import com.google.android.material.button.MaterialButton;

/**
 * Both view fields are guaranteed non-null, because bind only calls the constructor after both
 * lookups succeed.
 */
public final class HostVideoNotShownedFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton toHomeButton;

  @NonNull
  public final TextView videoShownFailureText;

  private HostVideoNotShownedFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton toHomeButton, @NonNull TextView videoShownFailureText) {
    this.rootView = rootView;
    this.toHomeButton = toHomeButton;
    this.videoShownFailureText = videoShownFailureText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostVideoNotShownedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostVideoNotShownedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done manually below, so the value
    // handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.host_video_not_showned_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostVideoNotShownedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // If to_home_button is missing, id still holds R.id.to_home_button when the break jumps to the
    // throw; if only video_shown_failure_text is missing, id was overwritten and that ID is
    // reported.
    missingId: {
      id = R.id.to_home_button;
      MaterialButton toHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (toHomeButton == null) {
        break missingId;
      }

      id = R.id.video_shown_failure_text;
      TextView videoShownFailureText = ViewBindings.findChildViewById(rootView, id);
      if (videoShownFailureText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new HostVideoNotShownedFragmentBinding((FrameLayout) rootView, toHomeButton,
          videoShownFailureText);
    }
    // getResourceName converts the failing numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

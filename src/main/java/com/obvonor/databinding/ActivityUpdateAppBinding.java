/*
 * Holds the update prompt's button and its two text views from activity_update_app. bind looks up
 * goToStore, subtitle and title in that order and stops at the first one that is missing, so the
 * exception names only that id, even if later ones are also absent. On success, the three views
 * and the LinearLayout root go into a binding whose fields never change.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed handles to the views of activity_update_app.
 */
public final class ActivityUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goToStore;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ActivityUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull Button goToStore, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.goToStore = goToStore;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the view is attached below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before it searches, so after a break id names the missing view. For
      // example, with goToStore present and subtitle absent, the message names subtitle.
      id = R.id.goToStore;
      Button goToStore = ViewBindings.findChildViewById(rootView, id);
      if (goToStore == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityUpdateAppBinding((LinearLayout) rootView, goToStore, subtitle, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the toolbar and progress bar of authentication_activity. inflate creates the tree and
 * hands it to bind, which needs authToolbar and then progressBar under a LinearLayout root. The
 * first id that is missing stops binding with an exception naming it.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed handles to the views of authentication_activity.
 */
public final class AuthenticationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar authToolbar;

  @NonNull
  public final ProgressBar progressBar;

  private AuthenticationActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar authToolbar, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.authToolbar = authToolbar;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; attachToParent true adds it afterward and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.authentication_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for the message: when both views are missing, authToolbar is the
      // one reported.
      id = R.id.authToolbar;
      // The view in the layout must be the AppCompat Toolbar class for this assignment to succeed.
      Toolbar authToolbar = ViewBindings.findChildViewById(rootView, id);
      if (authToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AuthenticationActivityBinding((LinearLayout) rootView, authToolbar, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

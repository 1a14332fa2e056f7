/*
 * Binds background_loading, a FrameLayout holding a progress bar. bind needs the loading view and
 * exposes the root twice: once through getRoot and once as the loadingRoot field. If loading is
 * absent, bind throws an exception that names its id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class BackgroundLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout loadingRoot;

  private BackgroundLoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading,
      @NonNull FrameLayout loadingRoot) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingRoot = loadingRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; if attachToParent is true, parent must not be null because
    // the root is added to it next.
    View root = inflater.inflate(R.layout.background_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      // The view must be a ProgressBar, or the assignment throws ClassCastException.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // loadingRoot is no child lookup: it is the root itself, so loadingRoot and rootView refer
      // to the same FrameLayout, and the root can never be missing.
      FrameLayout loadingRoot = (FrameLayout) rootView;

      return new BackgroundLoadingBinding((FrameLayout) rootView, loading, loadingRoot);
    }
    // Only the loading lookup can reach this line, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

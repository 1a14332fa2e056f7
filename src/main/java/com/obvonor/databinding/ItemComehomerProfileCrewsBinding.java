/*
 * Keeps typed references to the RecyclerView and title TextView of the
 * item_comehomer_profile_crews layout, under a FrameLayout root. inflate creates the tree and
 * passes it to bind, which resolves both children by ID in order. It then either returns a binding
 * or throws naming the first absent ID. Setting up the RecyclerView's adapter and layout manager
 * is left to callers.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class ItemComehomerProfileCrewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ItemComehomerProfileCrewsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileCrewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileCrewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params without attaching. Attaching here
    // would make inflate return the parent, not the item root.
    View root = inflater.inflate(R.layout.item_comehomer_profile_crews, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileCrewsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // Checks list before title, so when both are missing the message names list.
    missingId: {
      id = R.id.list;
      // The variable's RecyclerView type fixes the cast applied to the found view; a view of
      // another class under this ID throws ClassCastException here.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemComehomerProfileCrewsBinding((FrameLayout) rootView, list, title);
    }
    // Only reached through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

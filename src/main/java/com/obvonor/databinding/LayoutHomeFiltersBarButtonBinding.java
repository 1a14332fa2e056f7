/*
 * Holds direct references to the views of the filters-bar button layout: a MaterialCardView root
 * with an imageView, a numberOfFilters text and a textContainer. Both inflate overloads create the
 * hierarchy and pass its root to bind. bind looks up each required child by id once and stops at
 * the first missing child, throwing with that child's resource name. Callers then read the public
 * fields instead of searching the tree again.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutHomeFiltersBarButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView numberOfFilters;

  @NonNull
  public final FrameLayout textContainer;

  private LayoutHomeFiltersBarButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView numberOfFilters,
      @NonNull FrameLayout textContainer) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.numberOfFilters = numberOfFilters;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFiltersBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFiltersBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that LayoutInflater returns the new root rather than
    // parent. Passing parent still lets the root receive layout params built by that parent.
    View root = inflater.inflate(R.layout.layout_home_filters_bar_button, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFiltersBarButtonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing
    int id;
    // id is set just before each lookup, so a break out of this block leaves id naming the first
    // view that was not found. For example, if imageView is found and numberOfFilters is not, the
    // break happens with id equal to R.id.numberOfFilters.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.numberOfFilters;
      TextView numberOfFilters = ViewBindings.findChildViewById(rootView, id);
      if (numberOfFilters == null) {
        break missingId;
      }

      id = R.id.textContainer;
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new LayoutHomeFiltersBarButtonBinding((MaterialCardView) rootView, imageView,
          numberOfFilters, textContainer);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the views of the host_stats_header layout, so callers reach them
 * without repeated ID lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by ID in a fixed order and hands them all to the private
 * constructor. bind can also be called directly on a tree that was inflated elsewhere. The object
 * holds nothing but these final references, so each instance belongs to one inflated tree.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.rating_bars.StaticRatingBar;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each view field is non-null once an instance exists, because bind either finds all eight
 * children or throws before the constructor runs.
 */
public final class HostStatsHeaderBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, whose return type narrows the
   * ViewBinding contract to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView headaerImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView progressCta;

  @NonNull
  public final TextView progressSubtitle;

  @NonNull
  public final TextView progressTitle;

  @NonNull
  public final StaticRatingBar ratingBar;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView role;

  private HostStatsHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView headaerImage, @NonNull TextView headerTitle,
      @NonNull TextView progressCta, @NonNull TextView progressSubtitle,
      @NonNull TextView progressTitle, @NonNull StaticRatingBar ratingBar,
      @NonNull TextView ratingText, @NonNull TextView role) {
    this.rootView = rootView;
    this.headaerImage = headaerImage;
    this.headerTitle = headerTitle;
    this.progressCta = progressCta;
    this.progressSubtitle = progressSubtitle;
    this.progressTitle = progressTitle;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
    this.role = role;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static HostStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left false here and done by hand below, because an inflate call that attaches returns the
    // parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.host_stats_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostStatsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, carrying the ID last
    // stored in id. For example, if the layout lacks progress_cta, the first two lookups succeed,
    // id becomes R.id.progress_cta, that lookup returns null, and the exception names that ID.
    missingId: {
      id = R.id.headaer_image;
      ShapeableImageView headaerImage = ViewBindings.findChildViewById(rootView, id);
      if (headaerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.progress_cta;
      TextView progressCta = ViewBindings.findChildViewById(rootView, id);
      if (progressCta == null) {
        break missingId;
      }

      id = R.id.progress_subtitle;
      TextView progressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (progressSubtitle == null) {
        break missingId;
      }

      id = R.id.progress_title;
      TextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The declared type of the variable fixes what findChildViewById returns, so a view of
      // another class under this ID fails with ClassCastException at this assignment.
      StaticRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new HostStatsHeaderBinding((LinearLayoutCompat) rootView, headaerImage, headerTitle,
          progressCta, progressSubtitle, progressTitle, ratingBar, ratingText, role);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

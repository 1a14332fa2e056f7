/*
 * Keeps typed references to the eighteen child views of the host_stats_row layout, together with
 * its LinearLayoutCompat root. Both inflate overloads build the tree and delegate to bind, which
 * resolves every child by ID and then calls the private constructor once. Because bind checks the
 * children in a fixed sequence and stops at the first miss, that sequence decides which ID is
 * reported when several views are absent. Instances hold only these final references and share no
 * state with each other.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.rating_bars.StaticRatingBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Every public field is final and non-null after construction, so callers can use any of them
 * without null checks once bind has returned.
 */
public final class HostStatsRowBinding implements ViewBinding {
  /**
   * Private root field, returned by getRoot with the narrower LinearLayoutCompat type instead of
   * plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView bottomBox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final StaticRatingBar ratingBar;

  @NonNull
  public final TextView statBoxText;

  @NonNull
  public final TextView statTitle;

  @NonNull
  public final LinearLayout stepProgressMask;

  @NonNull
  public final AppCompatRatingBar strike;

  @NonNull
  public final FrameLayout strikeClipBox;

  @NonNull
  public final LinearLayoutCompat strikeContainer;

  @NonNull
  public final TextView strikeMessage;

  @NonNull
  public final TextView targetCurrentPercentage;

  @NonNull
  public final ConstraintLayout targetProgess;

  @NonNull
  public final Guideline targetguideline;

  @NonNull
  public final MaterialCardView topBox;

  /**
   * Many parameters share a type (several TextViews, two Guidelines, two MaterialCardViews, two
   * FrameLayouts), so the order in bind's constructor call must match this list exactly; swapping
   * two of the same type would still compile but would put views under the wrong field names.
   */
  private HostStatsRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView bottomBox, @NonNull Guideline guideline,
      @NonNull ImageView imageView13, @NonNull LinearProgressIndicator progress,
      @NonNull TextView progressMessage, @NonNull FrameLayout progressView,
      @NonNull StaticRatingBar ratingBar, @NonNull TextView statBoxText,
      @NonNull TextView statTitle, @NonNull LinearLayout stepProgressMask,
      @NonNull AppCompatRatingBar strike, @NonNull FrameLayout strikeClipBox,
      @NonNull LinearLayoutCompat strikeContainer, @NonNull TextView strikeMessage,
      @NonNull TextView targetCurrentPercentage, @NonNull ConstraintLayout targetProgess,
      @NonNull Guideline targetguideline, @NonNull MaterialCardView topBox) {
    this.rootView = rootView;
    this.bottomBox = bottomBox;
    this.guideline = guideline;
    this.imageView13 = imageView13;
    this.progress = progress;
    this.progressMessage = progressMessage;
    this.progressView = progressView;
    this.ratingBar = ratingBar;
    this.statBoxText = statBoxText;
    this.statTitle = statTitle;
    this.stepProgressMask = stepProgressMask;
    this.strike = strike;
    this.strikeClipBox = strikeClipBox;
    this.strikeContainer = strikeContainer;
    this.strikeMessage = strikeMessage;
    this.targetCurrentPercentage = targetCurrentPercentage;
    this.targetProgess = targetProgess;
    this.targetguideline = targetguideline;
    this.topBox = topBox;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the returned root has no container layout params and is left
   * detached.
   */
  @NonNull
  public static HostStatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params. Attaching stays false
    // because an attaching inflate returns the parent, not the row root that bind expects.
    View root = inflater.inflate(R.layout.host_stats_row, parent, false);
    // Requires a non-null parent when true, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostStatsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this labelled
    // block straight to the throw, so the exception always names the first ID that failed. For
    // example, with bottomBox through statTitle present but stepProgressMask absent, nine lookups
    // pass, the tenth sets id to R.id.stepProgressMask and breaks, and that name is reported.
    missingId: {
      id = R.id.bottomBox;
      MaterialCardView bottomBox = ViewBindings.findChildViewById(rootView, id);
      if (bottomBox == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressMessage;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // ratingBar is a StaticRatingBar while strike is an AppCompatRatingBar. The declared type of
      // each variable fixes the cast, so a view of another class under either ID throws
      // ClassCastException here rather than breaking out.
      id = R.id.ratingBar;
      StaticRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.statBoxText;
      TextView statBoxText = ViewBindings.findChildViewById(rootView, id);
      if (statBoxText == null) {
        break missingId;
      }

      id = R.id.statTitle;
      TextView statTitle = ViewBindings.findChildViewById(rootView, id);
      if (statTitle == null) {
        break missingId;
      }

      id = R.id.stepProgressMask;
      LinearLayout stepProgressMask = ViewBindings.findChildViewById(rootView, id);
      if (stepProgressMask == null) {
        break missingId;
      }

      id = R.id.strike;
      AppCompatRatingBar strike = ViewBindings.findChildViewById(rootView, id);
      if (strike == null) {
        break missingId;
      }

      id = R.id.strikeClipBox;
      FrameLayout strikeClipBox = ViewBindings.findChildViewById(rootView, id);
      if (strikeClipBox == null) {
        break missingId;
      }

      id = R.id.strikeContainer;
      LinearLayoutCompat strikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (strikeContainer == null) {
        break missingId;
      }

      id = R.id.strikeMessage;
      TextView strikeMessage = ViewBindings.findChildViewById(rootView, id);
      if (strikeMessage == null) {
        break missingId;
      }

      id = R.id.targetCurrentPercentage;
      TextView targetCurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (targetCurrentPercentage == null) {
        break missingId;
      }

      id = R.id.targetProgess;
      ConstraintLayout targetProgess = ViewBindings.findChildViewById(rootView, id);
      if (targetProgess == null) {
        break missingId;
      }

      id = R.id.targetguideline;
      Guideline targetguideline = ViewBindings.findChildViewById(rootView, id);
      if (targetguideline == null) {
        break missingId;
      }

      id = R.id.topBox;
      MaterialCardView topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayoutCompat; a different root type throws
      // ClassCastException at this point.
      return new HostStatsRowBinding((LinearLayoutCompat) rootView, bottomBox, guideline, imageView13,
          progress, progressMessage, progressView, ratingBar, statBoxText, statTitle,
          stepProgressMask, strike, strikeClipBox, strikeContainer, strikeMessage,
          targetCurrentPercentage, targetProgess, targetguideline, topBox);
    }
    // Only reached through a break. id then holds the failing ID, and getResourceName expands it
    // into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

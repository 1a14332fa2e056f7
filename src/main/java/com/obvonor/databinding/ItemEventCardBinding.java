/*
 * Holds typed references to every child view the item_event_card layout needs: text views, the
 * cover image, a rating bar, a follow heart, organizer and stacked-avatar widgets, and a
 * Guideline, all under a MaterialCardView root. Each inflate overload inflates the layout and
 * delegates to bind. bind resolves eighteen ids one after another and builds the holder only once
 * all are found. The first failed lookup ends the search and is reported by name. Because the
 * constructor is private and every field is final, a holder always has all eighteen views set and
 * never changes them.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.HeartView;
import com.obvonor.widgets.OrganizerView;
import com.obvonor.widgets.StackedAvatarsView;
import com.obvonor.widgets.rating_bars.StaticRatingBar;
import com.google.android.material.card.MaterialCardView;

public final class ItemEventCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView badgeLeft;

  @NonNull
  public final TextView badgeRight;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView cover;

  /**
   * coverSubitle is spelled as the id in the layout; renaming it here alone would break the
   * R.id.coverSubitle lookup in bind.
   */
  @NonNull
  public final TextView coverSubitle;

  @NonNull
  public final TextView coverTitle;

  @NonNull
  public final OrganizerView crew;

  @NonNull
  public final HeartView followButton;

  @NonNull
  public final TextView friendsText;

  @NonNull
  public final TextView headingSubtitle;

  @NonNull
  public final TextView headingTitle;

  @NonNull
  public final StackedAvatarsView hostsAvatars;

  @NonNull
  public final TextView hostsText;

  @NonNull
  public final TextView line;

  @NonNull
  public final StaticRatingBar rating;

  @NonNull
  public final TextView subtitle;

  /**
   * A ConstraintLayout Guideline is a View, so it is bound like the others even though it draws
   * nothing; removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline tipsGuideline;

  @NonNull
  public final TextView title;

  /**
   * Most parameters are TextViews, so swapped arguments of that type would compile silently. The
   * call in bind must pass them in this exact order, or, for example, title text would be written
   * into subtitle.
   */
  private ItemEventCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView badgeLeft,
      @NonNull TextView badgeRight, @NonNull TextView caption, @NonNull ImageView cover,
      @NonNull TextView coverSubitle, @NonNull TextView coverTitle, @NonNull OrganizerView crew,
      @NonNull HeartView followButton, @NonNull TextView friendsText,
      @NonNull TextView headingSubtitle, @NonNull TextView headingTitle,
      @NonNull StackedAvatarsView hostsAvatars, @NonNull TextView hostsText, @NonNull TextView line,
      @NonNull StaticRatingBar rating, @NonNull TextView subtitle,
      @NonNull Guideline tipsGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeLeft = badgeLeft;
    this.badgeRight = badgeRight;
    this.caption = caption;
    this.cover = cover;
    this.coverSubitle = coverSubitle;
    this.coverTitle = coverTitle;
    this.crew = crew;
    this.followButton = followButton;
    this.friendsText = friendsText;
    this.headingSubtitle = headingSubtitle;
    this.headingTitle = headingTitle;
    this.hostsAvatars = hostsAvatars;
    this.hostsText = hostsText;
    this.line = line;
    this.rating = rating;
    this.subtitle = subtitle;
    this.tipsGuideline = tipsGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params reach the card root and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because it would then return parent and bind
    // would try to cast that to MaterialCardView.
    View root = inflater.inflate(R.layout.item_event_card, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The lookups follow a fixed order, and the first null exits the block with id still set to
    // that view's id. For example, if badgeLeft through crew resolve but followButton does not,
    // the exception names followButton, and the remaining ten ids are not searched.
    missingId: {
      id = R.id.badgeLeft;
      TextView badgeLeft = ViewBindings.findChildViewById(rootView, id);
      if (badgeLeft == null) {
        break missingId;
      }

      id = R.id.badgeRight;
      TextView badgeRight = ViewBindings.findChildViewById(rootView, id);
      if (badgeRight == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverSubitle;
      TextView coverSubitle = ViewBindings.findChildViewById(rootView, id);
      if (coverSubitle == null) {
        break missingId;
      }

      id = R.id.coverTitle;
      TextView coverTitle = ViewBindings.findChildViewById(rootView, id);
      if (coverTitle == null) {
        break missingId;
      }

      id = R.id.crew;
      // The view under R.id.crew must be an OrganizerView, and likewise each later custom type
      // must match its id, or the assignment throws ClassCastException.
      OrganizerView crew = ViewBindings.findChildViewById(rootView, id);
      if (crew == null) {
        break missingId;
      }

      id = R.id.followButton;
      HeartView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.friendsText;
      TextView friendsText = ViewBindings.findChildViewById(rootView, id);
      if (friendsText == null) {
        break missingId;
      }

      id = R.id.headingSubtitle;
      TextView headingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headingSubtitle == null) {
        break missingId;
      }

      id = R.id.headingTitle;
      TextView headingTitle = ViewBindings.findChildViewById(rootView, id);
      if (headingTitle == null) {
        break missingId;
      }

      id = R.id.hostsAvatars;
      StackedAvatarsView hostsAvatars = ViewBindings.findChildViewById(rootView, id);
      if (hostsAvatars == null) {
        break missingId;
      }

      id = R.id.hostsText;
      TextView hostsText = ViewBindings.findChildViewById(rootView, id);
      if (hostsText == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rating;
      StaticRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tipsGuideline;
      // A missing Guideline fails bind the same way as a missing visible view.
      Guideline tipsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tipsGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, and the argument order must match the constructor's
      // parameter order exactly.
      return new ItemEventCardBinding((MaterialCardView) rootView, badgeLeft, badgeRight, caption,
          cover, coverSubitle, coverTitle, crew, followButton, friendsText, headingSubtitle,
          headingTitle, hostsAvatars, hostsText, line, rating, subtitle, tipsGuideline, title);
    }
    // Converts the failing int id to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed references for one organizer entry, an avatar image, a follow button, a name and
 * a rating bar, under a LinearLayout root. Either inflate overload produces the tree and passes it
 * to bind. bind can also take a tree inflated by other means. bind checks avatar, followButton,
 * name and rating in turn and throws on the first absence. When all four are present, the private
 * constructor stores them in final fields.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obvonor.widgets.FollowButton;
import com.obvonor.widgets.rating_bars.StaticRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of item_event_detail_organizers_entry, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailOrganizersEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final TextView name;

  /**
   * Uses the app's StaticRatingBar class, so the view with the rating id must be of that type.
   */
  @NonNull
  public final StaticRatingBar rating;

  /**
   * Only reachable from bind, which guarantees every argument is non-null.
   */
  private ItemEventDetailOrganizersEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull FollowButton followButton, @NonNull TextView name, @NonNull StaticRatingBar rating) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.followButton = followButton;
    this.name = name;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailOrganizersEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailOrganizersEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_detail_organizers_entry, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailOrganizersEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id an error reports: with avatar and name both missing, avatar
      // is named because it is checked first.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.followButton;
      FollowButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      StaticRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // Raises ClassCastException when the root passed to bind is not a LinearLayout.
      return new ItemEventDetailOrganizersEntryBinding((LinearLayout) rootView, avatar, followButton, name, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

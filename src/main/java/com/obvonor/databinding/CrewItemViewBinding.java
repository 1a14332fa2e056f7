/*
 * Gives typed access to the crew_item_view layout, a FrameLayout with an avatar, a badge and three
 * text labels. Both inflate overloads end in bind, which checks the five children one at a time
 * and either builds the holder with all of them or throws naming the first absent id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class CrewItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as FrameLayout, so callers get the concrete root without
   * casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView crewHeaderLabel;

  @NonNull
  public final TextView crewMembersLabel;

  @NonNull
  public final TextView crewTitleLabel;

  private CrewItemViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView badge, @NonNull TextView crewHeaderLabel,
      @NonNull TextView crewMembersLabel, @NonNull TextView crewTitleLabel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.crewHeaderLabel = crewHeaderLabel;
    this.crewMembersLabel = crewMembersLabel;
    this.crewTitleLabel = crewTitleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.crew_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrewItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is avatar, badge, header, members, title; if badge and title are both missing,
    // only badge is reported, because the block is left at the first null.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.crew_header_label;
      TextView crewHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (crewHeaderLabel == null) {
        break missingId;
      }

      id = R.id.crew_members_label;
      TextView crewMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (crewMembersLabel == null) {
        break missingId;
      }

      id = R.id.crew_title_label;
      TextView crewTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (crewTitleLabel == null) {
        break missingId;
      }

      return new CrewItemViewBinding((FrameLayout) rootView, avatar, badge, crewHeaderLabel,
          crewMembersLabel, crewTitleLabel);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

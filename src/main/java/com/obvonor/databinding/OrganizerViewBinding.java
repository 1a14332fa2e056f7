/*
 * Binds the organizer card layout, a FrameLayout root whose children show a host's avatar, badge,
 * header, name and rating, plus a crew section with host and member labels. inflate builds the
 * layout and passes its root to bind. bind resolves ten children in a fixed order and either
 * returns an object holding all of them or throws, naming the first id it could not find. Because
 * all ten are required, a layout variant that drops any of them, even the spacer or the crew
 * container, cannot be bound by this class.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.rating_bars.StaticRatingBar;

public final class OrganizerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayoutCompat crewDetailsContainer;

  @NonNull
  public final TextView crewHostLabel;

  @NonNull
  public final TextView crewHostName;

  @NonNull
  public final TextView crewMembersLabel;

  @NonNull
  public final TextView hostHeader;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final Space noHeaderSpace;

  @NonNull
  public final StaticRatingBar ratingBar;

  private OrganizerViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView badge, @NonNull LinearLayoutCompat crewDetailsContainer,
      @NonNull TextView crewHostLabel, @NonNull TextView crewHostName,
      @NonNull TextView crewMembersLabel, @NonNull TextView hostHeader,
      @NonNull TextView hostName, @NonNull Space noHeaderSpace,
      @NonNull StaticRatingBar ratingBar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.crewDetailsContainer = crewDetailsContainer;
    this.crewHostLabel = crewHostLabel;
    this.crewHostName = crewHostName;
    this.crewMembersLabel = crewMembersLabel;
    this.hostHeader = hostHeader;
    this.hostName = hostName;
    this.noHeaderSpace = noHeaderSpace;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the step below adds the root to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.organizer_view, parent, false);
    // parent is touched only in this branch; passing true together with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizerViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup assigns id first, so a break leaves id pointing at the view that was missing.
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

      id = R.id.crew_details_container;
      // The result is assigned to the declared type, so a view with this id but another class
      // fails with ClassCastException rather than taking the missing-view path.
      LinearLayoutCompat crewDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (crewDetailsContainer == null) {
        break missingId;
      }

      id = R.id.crew_host_label;
      TextView crewHostLabel = ViewBindings.findChildViewById(rootView, id);
      if (crewHostLabel == null) {
        break missingId;
      }

      id = R.id.crew_host_name;
      TextView crewHostName = ViewBindings.findChildViewById(rootView, id);
      if (crewHostName == null) {
        break missingId;
      }

      id = R.id.crew_members_label;
      TextView crewMembersLabel = ViewBindings.findChildViewById(rootView, id);
      if (crewMembersLabel == null) {
        break missingId;
      }

      id = R.id.host_header;
      TextView hostHeader = ViewBindings.findChildViewById(rootView, id);
      if (hostHeader == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.no_header_space;
      Space noHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (noHeaderSpace == null) {
        break missingId;
      }

      // The rating bar is the last check; reaching the return below means all ten views were
      // found.
      id = R.id.ratingBar;
      StaticRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, and the views are passed in the same order as the
      // constructor's parameters.
      return new OrganizerViewBinding((FrameLayout) rootView, avatar, badge, crewDetailsContainer,
          crewHostLabel, crewHostName, crewMembersLabel, hostHeader, hostName, noHeaderSpace,
          ratingBar);
    }
    // The name lookup needs id to be a real resource id, which holds because it always comes from
    // R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_event_detail_organizers, which holds a card, a crew item view, a RecyclerView of
 * hosts, a follow button and two text views under one LinearLayout. Inflation goes through either
 * inflate overload, or an existing tree goes to bind directly. bind looks up the six children by
 * id in declaration order and returns an instance only when every lookup succeeds. Otherwise it
 * reports the first id not found. The resulting object exposes these views as final fields and
 * holds no other state.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.obvonor.widgets.CrewItemView;
import com.obvonor.widgets.FollowButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of item_event_detail_organizers, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailOrganizersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView crewCard;

  /**
   * Typed as the app's own CrewItemView, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final CrewItemView crewView;

  @NonNull
  public final RecyclerView hosts;

  /**
   * A FollowButton rather than a plain Button; bind only accepts a view of that class for this id.
   */
  @NonNull
  public final FollowButton joinCrewButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Argument order matches the order of the lookups in bind; each value reaching it is non-null.
   */
  private ItemEventDetailOrganizersBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView crewCard, @NonNull CrewItemView crewView, @NonNull RecyclerView hosts, @NonNull FollowButton joinCrewButton, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.crewCard = crewCard;
    this.crewView = crewView;
    this.hosts = hosts;
    this.joinCrewButton = joinCrewButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailOrganizersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailOrganizersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the parent only sets the root's layout parameters;
    // attaching is done by hand below, only when requested.
    View root = inflater.inflate(R.layout.item_event_detail_organizers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailOrganizersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If crewCard is present but crewView is absent, the break leaves id set to R.id.crewView,
      // and the message names it.
      id = R.id.crewCard;
      MaterialCardView crewCard = ViewBindings.findChildViewById(rootView, id);
      if (crewCard == null) {
        break missingId;
      }

      id = R.id.crewView;
      CrewItemView crewView = ViewBindings.findChildViewById(rootView, id);
      if (crewView == null) {
        break missingId;
      }

      id = R.id.hosts;
      RecyclerView hosts = ViewBindings.findChildViewById(rootView, id);
      if (hosts == null) {
        break missingId;
      }

      id = R.id.joinCrewButton;
      // Looked up by id alone; a view with this id of a class other than FollowButton would fail
      // the assignment with ClassCastException.
      FollowButton joinCrewButton = ViewBindings.findChildViewById(rootView, id);
      if (joinCrewButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemEventDetailOrganizersBinding((LinearLayout) rootView, crewCard, crewView, hosts, joinCrewButton, subTitle, title);
    }
    // Resolves the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

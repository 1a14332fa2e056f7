/*
 * Binds the item_comehomer_profile_stats layout, a LinearLayout holding four TextViews: an events
 * label plus event, follower and people-met values. inflate builds the tree and calls bind. bind
 * checks each id in a fixed order and builds the holder only when all four are present. Otherwise
 * it throws, naming the first absent id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class ItemComehomerProfileStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventsLabel;

  @NonNull
  public final TextView eventsValue;

  @NonNull
  public final TextView followersValue;

  @NonNull
  public final TextView peopleMetValue;

  /**
   * All four parameters are TextViews, so the compiler cannot catch two swapped arguments. The
   * call in bind must keep this exact order, or values land in the wrong fields.
   */
  private ItemComehomerProfileStatsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventsLabel, @NonNull TextView eventsValue,
      @NonNull TextView followersValue, @NonNull TextView peopleMetValue) {
    this.rootView = rootView;
    this.eventsLabel = eventsLabel;
    this.eventsValue = eventsValue;
    this.followersValue = followersValue;
    this.peopleMetValue = peopleMetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach here; with attaching it returns parent, not the LinearLayout
    // that bind casts.
    View root = inflater.inflate(R.layout.item_comehomer_profile_stats, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileStatsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Checks go eventsLabel, eventsValue, followersValue, peopleMetValue. If the first two resolve
    // and followersValue does not, id holds R.id.followersValue when the block exits, and
    // peopleMetValue is never searched.
    missingId: {
      id = R.id.eventsLabel;
      TextView eventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventsLabel == null) {
        break missingId;
      }

      id = R.id.eventsValue;
      TextView eventsValue = ViewBindings.findChildViewById(rootView, id);
      if (eventsValue == null) {
        break missingId;
      }

      id = R.id.followersValue;
      TextView followersValue = ViewBindings.findChildViewById(rootView, id);
      if (followersValue == null) {
        break missingId;
      }

      id = R.id.peopleMetValue;
      TextView peopleMetValue = ViewBindings.findChildViewById(rootView, id);
      if (peopleMetValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemComehomerProfileStatsBinding((LinearLayout) rootView, eventsLabel, eventsValue,
          followersValue, peopleMetValue);
    }
    // Resource name lookup for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

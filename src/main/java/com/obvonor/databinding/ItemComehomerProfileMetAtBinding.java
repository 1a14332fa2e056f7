/*
 * Exposes the date and title text views, the icon image and the linkToEvent underlined text view
 * of the item_comehomer_profile_met_at layout, rooted in a FrameLayout. inflate creates the tree
 * and passes its root to bind. bind resolves all four ids in turn before building the holder. If
 * any is missing, bind throws instead, naming the first one that failed.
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
import com.obvonor.utils.UnderlinedTextView;

public final class ItemComehomerProfileMetAtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final UnderlinedTextView linkToEvent;

  @NonNull
  public final TextView title;

  private ItemComehomerProfileMetAtBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull ImageView icon, @NonNull UnderlinedTextView linkToEvent, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.icon = icon;
    this.linkToEvent = linkToEvent;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileMetAtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root takes no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileMetAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return parent, so the root is inflated detached
    // and added below when asked.
    View root = inflater.inflate(R.layout.item_comehomer_profile_met_at, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileMetAtBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup leaves the labelled block with id still set to that view's id. If date
    // and icon resolve but linkToEvent does not, the exception reports linkToEvent, and title is
    // never looked up.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.linkToEvent;
      // The found view must actually be an UnderlinedTextView; a plain TextView under this id
      // fails at this assignment with ClassCastException.
      UnderlinedTextView linkToEvent = ViewBindings.findChildViewById(rootView, id);
      if (linkToEvent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemComehomerProfileMetAtBinding((FrameLayout) rootView, date, icon, linkToEvent,
          title);
    }
    // Converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

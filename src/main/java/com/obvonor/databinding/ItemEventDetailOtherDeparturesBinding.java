/*
 * Collects the views of the other departures section, a RecyclerView of departures, an icon and
 * two text views, under a LinearLayout root. Inflating through either inflate method ends in bind,
 * which also serves trees inflated elsewhere. bind resolves the four children in the order
 * departures, icon, subTitle, title, stopping at the first one missing. The private constructor
 * then stores the views in final fields that never change.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of item_event_detail_other_departures, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailOtherDeparturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView departures;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes only views it has checked against null.
   */
  private ItemEventDetailOtherDeparturesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView departures, @NonNull ImageView icon, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.departures = departures;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailOtherDeparturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailOtherDeparturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when not null, sets the root's layout parameters; attaching waits for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_event_detail_other_departures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailOtherDeparturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the tree has departures and icon but no subTitle, id is R.id.subTitle at the break and
      // the exception names it.
      id = R.id.departures;
      RecyclerView departures = ViewBindings.findChildViewById(rootView, id);
      if (departures == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // Succeeds only when the root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemEventDetailOtherDeparturesBinding((LinearLayout) rootView, departures, icon, subTitle, title);
    }
    // Converts the leftover id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

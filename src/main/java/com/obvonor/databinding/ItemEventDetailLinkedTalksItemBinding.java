/*
 * Gathers the views of one linked talks item, an image and four text views, into a single object.
 * The two inflate overloads create the layout and hand the root to bind. bind searches below that
 * root for each id in the order date, image, info, time, title. Only when all are found does bind
 * call the private constructor. The binding keeps these references for its whole life and does
 * nothing else with them.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of item_event_detail_linked_talks_item, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailLinkedTalksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private so that no instance can exist with a null view; bind runs every check before calling
   * it.
   */
  private ItemEventDetailLinkedTalksItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull ImageView image, @NonNull TextView info, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.info = info;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailLinkedTalksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailLinkedTalksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by hand below, which needs a
    // non-null parent whenever it is true.
    View root = inflater.inflate(R.layout.item_event_detail_linked_talks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailLinkedTalksItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // Each found view is assigned to a variable of the expected class, so a view with this id
      // but of another class would raise ClassCastException here rather than return null.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // title is checked last: with time and title both missing, the error names time.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root itself, not a child, to be a LinearLayout.
      return new ItemEventDetailLinkedTalksItemBinding((LinearLayout) rootView, date, image, info, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the linked-talks section layout, a LinearLayout root with a subtitle, a RecyclerView of
 * talks and a title. inflate delegates to bind, which resolves those three children by id in a
 * fixed order. A missing child causes a NullPointerException naming its id, and the constructor
 * runs only when every child is present.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class ItemEventDetailLinkedTalksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subTitle;

  /**
   * The talks list is only found here; no adapter is set, so it shows nothing until the caller
   * provides one.
   */
  @NonNull
  public final RecyclerView talks;

  @NonNull
  public final TextView title;

  private ItemEventDetailLinkedTalksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subTitle, @NonNull RecyclerView talks, @NonNull TextView title) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.talks = talks;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailLinkedTalksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailLinkedTalksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_event_detail_linked_talks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailLinkedTalksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // subTitle is looked up before title, so if both are missing the message names subTitle.
      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.talks;
      RecyclerView talks = ViewBindings.findChildViewById(rootView, id);
      if (talks == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, so a wrong root type throws ClassCastException
      // after the lookups pass.
      return new ItemEventDetailLinkedTalksBinding((LinearLayout) rootView, subTitle, talks, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

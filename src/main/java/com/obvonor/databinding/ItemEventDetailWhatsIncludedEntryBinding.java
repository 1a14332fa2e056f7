/*
 * Binds one row of the what's-included list: a TextView entry, an ImageView icon and a plain View
 * point. inflate creates the row and passes it to bind, which looks up entry, icon and point in
 * that order. A binding comes back only when all three are present; otherwise a
 * NullPointerException names the first missing id.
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
 * Typed references to the views of item_event_detail_whats_included_entry, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailWhatsIncludedEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entry;

  @NonNull
  public final ImageView icon;

  /**
   * Declared as plain View, so whatever view type carries the point id in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View point;

  private ItemEventDetailWhatsIncludedEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView entry, @NonNull ImageView icon, @NonNull View point) {
    this.rootView = rootView;
    this.entry = entry;
    this.icon = icon;
    this.point = point;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailWhatsIncludedEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailWhatsIncludedEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_detail_whats_included_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailWhatsIncludedEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.entry;
      TextView entry = ViewBindings.findChildViewById(rootView, id);
      if (entry == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup, unlike entry and icon, which fail with a
      // ClassCastException if their views have another type.
      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three children were found.
      return new ItemEventDetailWhatsIncludedEntryBinding((LinearLayout) rootView, entry, icon, point);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

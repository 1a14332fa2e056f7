/*
 * Binds the what's-included layout, whose one required child is a RecyclerView named entries. The
 * inflate overloads build the tree and delegate to bind, which throws naming entries if it is not
 * found and otherwise returns a binding holding the root and entries.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of item_event_detail_whats_included, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailWhatsIncludedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only referenced here; bind gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView entries;

  private ItemEventDetailWhatsIncludedBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView entries) {
    this.rootView = rootView;
    this.entries = entries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailWhatsIncludedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailWhatsIncludedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, which bind
    // needs; passing true would make it return parent instead.
    View root = inflater.inflate(R.layout.item_event_detail_whats_included, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailWhatsIncludedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.entries;
      RecyclerView entries = ViewBindings.findChildViewById(rootView, id);
      if (entries == null) {
        break missingId;
      }

      return new ItemEventDetailWhatsIncludedBinding((LinearLayout) rootView, entries);
    }
    // Reached only after entries was not found, so the message names entries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

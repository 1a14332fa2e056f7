/*
 * Binds the gallery section layout, a LinearLayout root holding a RecyclerView and a title.
 * inflate delegates to bind, which resolves the gallery and then the title by id. If either is
 * missing, bind throws a NullPointerException naming the first absent id.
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

public final class ItemEventDetailGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this list and sets no adapter on it, so it shows items only after the caller
   * supplies one.
   */
  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final TextView title;

  private ItemEventDetailGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gallery, @NonNull TextView title) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_detail_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both children are missing, the message names gallery because it is looked up first.
      id = R.id.gallery;
      RecyclerView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so a wrong root type throws
      // ClassCastException rather than a missing-view error.
      return new ItemEventDetailGalleryBinding((LinearLayout) rootView, gallery, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

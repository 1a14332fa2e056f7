/*
 * Binds a gallery slot layout with a FrameLayout root and four children: the ImageViews photo, add
 * and delete and a ProgressBar named loading. inflate creates the slot and calls bind, which looks
 * the four up in that order and throws naming the first missing id. As a result, a caller holding
 * a binding can use all four fields without null checks.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Typed handles to the views of item_profile_edit_gallery_item: a gallery slot with add, delete and a loader.
 */
public final class ItemProfileEditGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ProgressBar loading;

  /**
   * photo, add and delete are all ImageView, so the compiler cannot catch them being passed in the
   * wrong order; bind passes them as photo, add, delete.
   */
  private ItemProfileEditGalleryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView photo, @NonNull ImageView add, @NonNull ImageView delete, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.photo = photo;
    this.add = add;
    this.delete = delete;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileEditGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileEditGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only lends layout params here; the slot is attached, if at all, by
    // the addView below.
    View root = inflater.inflate(R.layout.item_profile_edit_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileEditGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // This is the last lookup. If only loading is missing, the three views already found are
      // dropped and the message names loading.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ItemProfileEditGalleryItemBinding((FrameLayout) rootView, photo, add, delete, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

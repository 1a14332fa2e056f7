/*
 * Binds a gallery item layout whose FrameLayout root holds two ImageViews, photo and add. inflate
 * creates it and delegates to bind, which requires both children and checks photo before add.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Typed handles to the views of item_profile_gallery_item: a photo of my gallery, or the add slot.
 */
public final class ItemProfileGalleryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photo;

  /**
   * Found by its own id, separate from photo, and a binding always holds both.
   */
  @NonNull
  public final ImageView add;

  private ItemProfileGalleryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView photo, @NonNull ImageView add) {
    this.rootView = rootView;
    this.photo = photo;
    this.add = add;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which is what bind expects;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_profile_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileGalleryItemBinding bind(@NonNull View rootView) {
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

      return new ItemProfileGalleryItemBinding((FrameLayout) rootView, photo, add);
    }
    // With both photo and add missing, id is R.id.photo here, since the first failure ends the
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

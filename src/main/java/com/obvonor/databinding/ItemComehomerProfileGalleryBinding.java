/*
 * Binds the item_comehomer_profile_gallery layout, whose root is itself the single ImageView. That
 * view is exposed both as the root and as photo. Both inflate overloads end in bind.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class ItemComehomerProfileGalleryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView photo;

  private ItemComehomerProfileGalleryBinding(@NonNull ImageView rootView, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comehomer_profile_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is the image view itself, so bind has no children to search.
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileGalleryBinding bind(@NonNull View rootView) {
    // An explicit check, because no id lookup below would otherwise reject a null root with a
    // clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // photo and the root are the same object; the cast throws ClassCastException if the root is
    // not an ImageView.
    ImageView photo = (ImageView) rootView;

    return new ItemComehomerProfileGalleryBinding((ImageView) rootView, photo);
  }
}

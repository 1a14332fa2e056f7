/*
 * Binds the layout_showcase_explore_item layout, whose root is a LinearLayoutCompat, to four typed
 * child fields. Both inflate overloads funnel into bind, which resolves the children in
 * declaration order and returns a binding only if every one is found. The first missing id is
 * turned into its resource name and thrown as a NullPointerException.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutShowcaseExploreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView itemDescriptionTextView;

  @NonNull
  public final AppCompatImageView itemImageView;

  @NonNull
  public final AppCompatTextView itemTitleTextView;

  @NonNull
  public final AppCompatTextView underlinedCta;

  private LayoutShowcaseExploreItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView itemDescriptionTextView,
      @NonNull AppCompatImageView itemImageView, @NonNull AppCompatTextView itemTitleTextView,
      @NonNull AppCompatTextView underlinedCta) {
    this.rootView = rootView;
    this.itemDescriptionTextView = itemDescriptionTextView;
    this.itemImageView = itemImageView;
    this.itemTitleTextView = itemTitleTextView;
    this.underlinedCta = underlinedCta;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // returning the item root itself. Passing true would return the parent instead, and bind would
    // then look for the children under the wrong view.
    View root = inflater.inflate(R.layout.layout_showcase_explore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseExploreItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id and throws.
    int id;
    missingId: {
      // Order matters only for the error. If both item_description_text_view and underlined_cta
      // are absent, id still holds item_description_text_view when the block is left, so that is
      // the name reported.
      id = R.id.item_description_text_view;
      AppCompatTextView itemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      AppCompatImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_title_text_view;
      AppCompatTextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      id = R.id.underlined_cta;
      AppCompatTextView underlinedCta = ViewBindings.findChildViewById(rootView, id);
      if (underlinedCta == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat makes this cast throw ClassCastException,
      // even when all children were found.
      return new LayoutShowcaseExploreItemBinding((LinearLayoutCompat) rootView,
          itemDescriptionTextView, itemImageView, itemTitleTextView, underlinedCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

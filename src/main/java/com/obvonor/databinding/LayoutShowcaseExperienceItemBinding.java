/*
 * Wraps a showcase experience item layout, exposing its image, label card, label text and title as
 * typed fields under a ConstraintLayout root. Both inflate overloads parse the layout and pass the
 * root to bind. bind resolves the four children in order and stops at the first one it cannot
 * find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutShowcaseExperienceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final MaterialCardView itemLabelCard;

  @NonNull
  public final AppCompatTextView itemLabelText;

  @NonNull
  public final AppCompatTextView itemTitle;

  private LayoutShowcaseExperienceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemImage, @NonNull MaterialCardView itemLabelCard,
      @NonNull AppCompatTextView itemLabelText, @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLabelCard = itemLabelCard;
    this.itemLabelText = itemLabelText;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; a given parent only resolves layout params. The explicit
    // add happens only for attachToParent true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_showcase_experience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseExperienceItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_label_card;
      // The result is assigned to a MaterialCardView. If the view with this ID has a different
      // type, the assignment throws ClassCastException instead of reaching the missing-ID path.
      MaterialCardView itemLabelCard = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelCard == null) {
        break missingId;
      }

      id = R.id.item_label_text;
      // Both text fields are AppCompatTextView, so a plain TextView under item_label_text or
      // item_title fails the typed assignment.
      AppCompatTextView itemLabelText = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelText == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new LayoutShowcaseExperienceItemBinding((ConstraintLayout) rootView, itemImage,
          itemLabelCard, itemLabelText, itemTitle);
    }
    // Control reaches this point only after a break, with id set to the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

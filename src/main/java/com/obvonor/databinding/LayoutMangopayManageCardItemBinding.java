/*
 * View-binding holder for a card list row: a ConstraintLayout root with a nested payment-method
 * item binding, a delete text, a loading bar and a separator image. inflate inflates the row
 * detached, optionally adds it to the parent, then calls bind. bind looks up each child by id in a
 * fixed order. The first missing view aborts the labelled block, and its resource name goes into a
 * NullPointerException message.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;

public final class LayoutMangopayManageCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding, not a view, built from the child with id card.
   */
  @NonNull
  public final LayoutMangopayPaymentMethodItemBinding card;

  @NonNull
  public final UnderlinedTextView delete;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView separator;

  private LayoutMangopayManageCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMangopayPaymentMethodItemBinding card, @NonNull UnderlinedTextView delete,
      @NonNull ProgressBar loading, @NonNull ImageView separator) {
    this.rootView = rootView;
    this.card = card;
    this.delete = delete;
    this.loading = loading;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMangopayManageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMangopayManageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mangopay_manage_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMangopayManageCardItemBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // The nested bind can fail on its own children before delete is ever checked.
      LayoutMangopayPaymentMethodItemBinding binding_card = LayoutMangopayPaymentMethodItemBinding.bind(card);

      id = R.id.delete;
      UnderlinedTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast comes only after all four lookups succeed; a root other than a
      // ConstraintLayout then fails with ClassCastException.
      return new LayoutMangopayManageCardItemBinding((ConstraintLayout) rootView, binding_card,
          delete, loading, separator);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

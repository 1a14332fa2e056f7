/*
 * Binds the bottomsheet_mangopay_select_payment_method layout: a LinearLayout root holding an
 * included payment-method item, a title, a close image and a RecyclerView. The included item is
 * not stored as a raw view; its root is looked up and wrapped in its own
 * LayoutMangopayPaymentMethodItemBinding, which this object then holds. inflate always goes
 * through bind, which checks the children in order and throws on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class BottomsheetMangopaySelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutMangopayPaymentMethodItemBinding addCard;

  @NonNull
  public final TextView addCardTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView methods;

  /**
   * Private; bind supplies the nested binding and the three views once it has found them.
   */
  private BottomsheetMangopaySelectPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMangopayPaymentMethodItemBinding addCard,
      @NonNull TextView addCardTitle, @NonNull ImageView closeButton,
      @NonNull RecyclerView methods) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.addCardTitle = addCardTitle;
    this.closeButton = closeButton;
    this.methods = methods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMangopaySelectPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving layout params unset and the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMangopaySelectPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; addView below does it only when asked, and
    // needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.bottomsheet_mangopay_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMangopaySelectPaymentMethodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the child being checked, so breaking out reports that child; a
    // missing list gives the name for R.id.methods.
    missingId: {
      id = R.id.addCard;
      // Fetched as a plain View because it is the root of an included layout, which gets its own
      // binding object just below.
      View addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }
      // Built at once, before the remaining lookups, so the nested item's views are bound even
      // though the title, button and list are checked afterwards.
      LayoutMangopayPaymentMethodItemBinding binding_addCard = LayoutMangopayPaymentMethodItemBinding.bind(addCard);

      id = R.id.addCardTitle;
      TextView addCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (addCardTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.methods;
      RecyclerView methods = ViewBindings.findChildViewById(rootView, id);
      if (methods == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout.
      return new BottomsheetMangopaySelectPaymentMethodBinding((LinearLayout) rootView,
          binding_addCard, addCardTitle, closeButton, methods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

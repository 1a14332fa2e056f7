/*
 * Binds the kyc card layout to a holder with its guidelines link, two buttons, an icon and four
 * text views, plus the card itself. inflate loads the layout and passes the root to bind. bind
 * looks up eight children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. The container field is filled from the root rather than by a
 * lookup, so getRoot() and kycContainer return the same object.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;

public final class ViewKycBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only field whose name starts in uppercase, matching its id R.id.KycGuidelinesLink; the
   * view with that id must be an UnderlinedTextView.
   */
  @NonNull
  public final UnderlinedTextView KycGuidelinesLink;

  @NonNull
  public final Button kycButton;

  @NonNull
  public final Button kycButtonRepeat;

  /**
   * Holds the root card itself, so no lookup can fail for it.
   */
  @NonNull
  public final CardView kycContainer;

  @NonNull
  public final ImageView kycIcon;

  @NonNull
  public final TextView kycMessage1;

  @NonNull
  public final TextView kycMessage2;

  @NonNull
  public final TextView kycPending;

  @NonNull
  public final TextView kycRefused;

  private ViewKycBinding(@NonNull CardView rootView,
      @NonNull UnderlinedTextView KycGuidelinesLink, @NonNull Button kycButton,
      @NonNull Button kycButtonRepeat, @NonNull CardView kycContainer, @NonNull ImageView kycIcon,
      @NonNull TextView kycMessage1, @NonNull TextView kycMessage2, @NonNull TextView kycPending,
      @NonNull TextView kycRefused) {
    this.rootView = rootView;
    this.KycGuidelinesLink = KycGuidelinesLink;
    this.kycButton = kycButton;
    this.kycButtonRepeat = kycButtonRepeat;
    this.kycContainer = kycContainer;
    this.kycIcon = kycIcon;
    this.kycMessage1 = kycMessage1;
    this.kycMessage2 = kycMessage2;
    this.kycPending = kycPending;
    this.kycRefused = kycRefused;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to addView below, so a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.view_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKycBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one so the message names the first
      // absent view: if the link exists but the first button does not, it names R.id.kycButton.
      id = R.id.KycGuidelinesLink;
      UnderlinedTextView KycGuidelinesLink = ViewBindings.findChildViewById(rootView, id);
      if (KycGuidelinesLink == null) {
        break missingId;
      }

      id = R.id.kycButton;
      Button kycButton = ViewBindings.findChildViewById(rootView, id);
      if (kycButton == null) {
        break missingId;
      }

      id = R.id.kycButtonRepeat;
      Button kycButtonRepeat = ViewBindings.findChildViewById(rootView, id);
      if (kycButtonRepeat == null) {
        break missingId;
      }

      // The root card itself is the kyc container.
      CardView kycContainer = (CardView) rootView;

      // The container step assigns no id, and a root that is not a CardView already failed at its
      // cast before this lookup.
      id = R.id.kycIcon;
      ImageView kycIcon = ViewBindings.findChildViewById(rootView, id);
      if (kycIcon == null) {
        break missingId;
      }

      id = R.id.kycMessage1;
      TextView kycMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (kycMessage1 == null) {
        break missingId;
      }

      id = R.id.kycMessage2;
      TextView kycMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (kycMessage2 == null) {
        break missingId;
      }

      id = R.id.kycPending;
      TextView kycPending = ViewBindings.findChildViewById(rootView, id);
      if (kycPending == null) {
        break missingId;
      }

      id = R.id.kycRefused;
      TextView kycRefused = ViewBindings.findChildViewById(rootView, id);
      if (kycRefused == null) {
        break missingId;
      }

      // rootView and kycContainer receive the same CardView.
      return new ViewKycBinding((CardView) rootView, KycGuidelinesLink, kycButton, kycButtonRepeat,
          kycContainer, kycIcon, kycMessage1, kycMessage2, kycPending, kycRefused);
    }
    // Reached only through a break, so id always holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

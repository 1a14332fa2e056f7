/*
 * Binds the host question option layout: a ConstraintLayout root with a card_view card and the
 * option_letter and option_text labels. bind checks the three children in order. Unlike the other
 * fields, constraintLayout is filled with the root itself, so getRoot() and constraintLayout
 * return the same object. inflate routes through bind, and any missing child ends in a
 * NullPointerException carrying that child's resource name.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutHostQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * The same object as rootView; it is not looked up among the children.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView optionLetter;

  @NonNull
  public final TextView optionText;

  private LayoutHostQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView optionLetter, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.optionLetter = optionLetter;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHostQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHostQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root and not parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_host_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHostQuestionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing
    int id;
    // Each id is stored before its lookup, so a break carries the id of the first absent child,
    // for example R.id.option_letter when only the card was found.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup happens at this step, so nothing can fail here and id still holds
      // R.id.card_view.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.option_letter;
      TextView optionLetter = ViewBindings.findChildViewById(rootView, id);
      if (optionLetter == null) {
        break missingId;
      }

      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The first and third arguments are the same rootView, so the cast must succeed for both.
      return new LayoutHostQuestionBinding((ConstraintLayout) rootView, cardView, constraintLayout,
          optionLetter, optionText);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

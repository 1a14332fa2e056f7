/*
 * Wraps a FrameLayout answer item holding a MaterialCardView and a TextView label, exposing both
 * as fields once bind has found them. Both inflate overloads pass the new view to bind, which
 * throws a NullPointerException naming the first missing child instead of returning a partial
 * binding.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.obvonor.R;

/**
 * Views of item_survey_answers_border: an answer inside a bordered card.
 */
public final class ItemSurveyAnswersBorderBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot returns it without a cast; bind performs the only cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView label;

  private ItemSurveyAnswersBorderBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card, @NonNull TextView label) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyAnswersBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyAnswersBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the parent's layout params while leaving
    // attachment to the flag; a null parent with the flag set fails at addView.
    View root = inflater.inflate(R.layout.item_survey_answers_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyAnswersBorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // card is searched first, so if card and label are both missing only card is reported.
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new ItemSurveyAnswersBorderBinding((FrameLayout) rootView, card, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is itself a MaterialButton, so there are no child fields and the pill
 * is reached only through getRoot; inflate hands the new view to bind, which just casts and wraps
 * it.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.obvonor.R;

/**
 * Views of item_survey_answer_pill: the answer is the pill itself.
 */
public final class ItemSurveyAnswerPillBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ItemSurveyAnswerPillBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyAnswerPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyAnswerPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The button joins parent only through addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_survey_answer_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyAnswerPillBinding bind(@NonNull View rootView) {
    // No id lookups are made; a root of any other type throws ClassCastException.
    return new ItemSurveyAnswerPillBinding((MaterialButton) rootView);
  }
}

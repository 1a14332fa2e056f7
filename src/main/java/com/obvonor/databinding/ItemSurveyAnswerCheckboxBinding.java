/*
 * Wraps a LinearLayout answer row made of a CheckBox and a TextView label, so callers read or set
 * the check state and text through fields. Inflation always goes through bind, which checks for
 * both children before creating the instance and throws naming the first one missing.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Views of item_survey_answer_checkbox: an answer with a check box.
 */
public final class ItemSurveyAnswerCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView label;

  private ItemSurveyAnswerCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check, @NonNull TextView label) {
    this.rootView = rootView;
    this.check = check;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyAnswerCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyAnswerCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; the view is attached by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_answer_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyAnswerCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // check is looked up before label, so when both are absent the exception names check.
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new ItemSurveyAnswerCheckboxBinding((LinearLayout) rootView, check, label);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

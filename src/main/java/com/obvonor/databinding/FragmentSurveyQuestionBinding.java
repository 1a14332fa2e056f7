/*
 * Binds fragment_survey_question: a LinearLayout root with a RecyclerView of answers and two text
 * views. Inflating through either inflate method, or passing a prepared tree to bind, yields one
 * instance whose three child fields are set once. bind checks answers, description and title in
 * that order and throws for the first one it cannot find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Views of fragment_survey_question: the question text, its description and the answers list.
 */
public final class FragmentSurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView answers;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after checking every argument against null.
   */
  private FragmentSurveyQuestionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView answers, @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.answers = answers;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters, but adding it to the parent is left
    // to the next step so that it happens only on request.
    View root = inflater.inflate(R.layout.fragment_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyQuestionBinding bind(@NonNull View rootView) {
    int id;
    // When only description is missing, answers is found first, id then becomes R.id.description,
    // and the break carries that id to the throw.
    missingId: {
      id = R.id.answers;
      RecyclerView answers = ViewBindings.findChildViewById(rootView, id);
      if (answers == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Fails with ClassCastException if the tree's root is some view other than a LinearLayout.
      return new FragmentSurveyQuestionBinding((LinearLayout) rootView, answers, description, title);
    }
    // The id left in place from the block names the view in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

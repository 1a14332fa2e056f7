/*
 * Wraps the borromsheet_age_picker layout so callers get its progress bar, birthdate field and
 * label, continue button and curve image as typed fields. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up every required child by id once. The binding then
 * holds those references for the caller to use.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

/**
 * Built only through bind, so each field is non-null once an instance exists.
 */
public final class BorromsheetAgePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ageGenderProgress;

  @NonNull
  public final EditText birthdate;

  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final Button continuebtn;

  @NonNull
  public final ImageView curveShape;

  private BorromsheetAgePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ageGenderProgress, @NonNull EditText birthdate,
      @NonNull TextView birthdateLabel, @NonNull Button continuebtn,
      @NonNull ImageView curveShape) {
    this.rootView = rootView;
    this.ageGenderProgress = ageGenderProgress;
    this.birthdate = birthdate;
    this.birthdateLabel = birthdateLabel;
    this.continuebtn = continuebtn;
    this.curveShape = curveShape;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BorromsheetAgePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BorromsheetAgePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root instead of parent, which
    // bind needs, and attaching is then done by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.borromsheet_age_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BorromsheetAgePickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id at the first absent view and
    // skips the rest.
    missingId: {
      id = R.id.age_gender_progress;
      ProgressBar ageGenderProgress = rootView.findViewById(id);
      if (ageGenderProgress == null) {
        break missingId;
      }

      id = R.id.birthdate;
      EditText birthdate = rootView.findViewById(id);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.birthdate_label;
      TextView birthdateLabel = rootView.findViewById(id);
      if (birthdateLabel == null) {
        break missingId;
      }

      id = R.id.continuebtn;
      Button continuebtn = rootView.findViewById(id);
      if (continuebtn == null) {
        break missingId;
      }

      id = R.id.curve_shape;
      ImageView curveShape = rootView.findViewById(id);
      if (curveShape == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new BorromsheetAgePickerBinding((ConstraintLayout) rootView, ageGenderProgress,
          birthdate, birthdateLabel, continuebtn, curveShape);
    }
    // getResourceName turns the number into a name of the form package:id/entry, for example one
    // ending in curve_shape when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

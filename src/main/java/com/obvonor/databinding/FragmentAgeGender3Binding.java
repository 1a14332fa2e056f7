/*
 * Gives typed access to the twelve child views of the fragment_age_gender_3 layout, all under a
 * ConstraintLayout root; they include two MotionLayout containers, two MaterialCardViews and two
 * ImageViews. inflate builds the tree and passes the root to bind. bind looks each child up by ID
 * in the order the fields are declared and stops at the first failure. The private constructor is
 * called only when all twelve lookups succeed, so every public field of a returned binding is
 * non-null.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAgeGender3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continuebtn;

  @NonNull
  public final TextView femaleLabel;

  /**
   * Declared as MotionLayout, so the view at female_layout must be a MotionLayout or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MotionLayout femaleLayout;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView iconBoy;

  @NonNull
  public final TextView iconGirl;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView maleLabel;

  @NonNull
  public final MotionLayout maleLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialCardView materialCardView2;

  private FragmentAgeGender3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button continuebtn, @NonNull TextView femaleLabel,
      @NonNull MotionLayout femaleLayout, @NonNull TextView genderLabel,
      @NonNull TextView iconBoy, @NonNull TextView iconGirl, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull TextView maleLabel,
      @NonNull MotionLayout maleLayout, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialCardView materialCardView2) {
    this.rootView = rootView;
    this.continuebtn = continuebtn;
    this.femaleLabel = femaleLabel;
    this.femaleLayout = femaleLayout;
    this.genderLabel = genderLabel;
    this.iconBoy = iconBoy;
    this.iconGirl = iconGirl;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.maleLabel = maleLabel;
    this.maleLayout = maleLayout;
    this.materialCardView = materialCardView;
    this.materialCardView2 = materialCardView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeGender3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have nothing to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeGender3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and handled by hand below, so the result is always the
    // inflated root that bind expects; a true flag with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_age_gender_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeGender3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path; id
    // then holds the last ID tried, which is the missing one.
    missingId: {
      id = R.id.continuebtn;
      Button continuebtn = rootView.findViewById(R.id.continuebtn);
      if (continuebtn == null) {
        break missingId;
      }

      // Lookups follow declaration order, so if both female_label and male_label are absent, the
      // exception names female_label.
      id = R.id.female_label;
      TextView femaleLabel = rootView.findViewById(R.id.female_label);
      if (femaleLabel == null) {
        break missingId;
      }

      id = R.id.female_layout;
      MotionLayout femaleLayout = rootView.findViewById(R.id.female_layout);
      if (femaleLayout == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = rootView.findViewById(R.id.gender_label);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.iconBoy;
      TextView iconBoy = rootView.findViewById(R.id.iconBoy);
      if (iconBoy == null) {
        break missingId;
      }

      id = R.id.iconGirl;
      TextView iconGirl = rootView.findViewById(R.id.iconGirl);
      if (iconGirl == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(R.id.imageView10);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(R.id.imageView11);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.male_label;
      TextView maleLabel = rootView.findViewById(R.id.male_label);
      if (maleLabel == null) {
        break missingId;
      }

      id = R.id.male_layout;
      MotionLayout maleLayout = rootView.findViewById(R.id.male_layout);
      if (maleLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = rootView.findViewById(R.id.materialCardView);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = rootView.findViewById(R.id.materialCardView2);
      if (materialCardView2 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind also requires the layout root to be of that
      // type.
      return new FragmentAgeGender3Binding((ConstraintLayout) rootView, continuebtn, femaleLabel,
          femaleLayout, genderLabel, iconBoy, iconGirl, imageView10, imageView11, maleLabel,
          maleLayout, materialCardView, materialCardView2);
    }
    // Reached only through a break. The name has the form package:type/entry, e.g.
    // "com.obvonor:id/continuebtn" when continuebtn is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a missing view, so callers see the failure at bind time rather
    // than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

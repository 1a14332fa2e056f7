/*
 * Binds the age and gender bottom sheet, a LinearLayout root holding a ProgressBar and a
 * ViewPager2. The inflate methods delegate to bind, which looks up the progress bar and then the
 * pager by id. It constructs the binding only when both exist, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvonor.R;

public final class BottomsheetAgeGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ageGenderProgress;

  @NonNull
  public final ViewPager2 pager;

  private BottomsheetAgeGenderBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ageGenderProgress, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.ageGenderProgress = ageGenderProgress;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAgeGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAgeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes resolve against it, while attachment
    // happens below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_age_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAgeGenderBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // age_gender_progress is looked up first, so when both views are missing the message names it
    // rather than pager.
    missingId: {
      id = R.id.age_gender_progress;
      ProgressBar ageGenderProgress = ViewBindings.findChildViewById(rootView, id);
      if (ageGenderProgress == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new BottomsheetAgeGenderBinding((LinearLayout) rootView, ageGenderProgress, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gender choice page layout, a LinearLayout root holding a LoadingButton to continue,
 * two GenderView options and a label TextView. inflate produces the view and passes it to bind.
 * bind resolves the four children by ID and either returns a binding holding all of them or throws
 * a NullPointerException naming the first ID not found, so callers never get a binding with a null
 * field.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.GenderView;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public final class FragmentChooseGenderChoicePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final GenderView femaleView;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final GenderView maleView;

  private FragmentChooseGenderChoicePageBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton continueButton, @NonNull GenderView femaleView,
      @NonNull TextView genderLabel, @NonNull GenderView maleView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.femaleView = femaleView;
    this.genderLabel = genderLabel;
    this.maleView = maleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGenderChoicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseGenderChoicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned view is the page itself, which bind
    // needs as the root to search under.
    View root = inflater.inflate(R.layout.fragment_choose_gender_choice_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseGenderChoicePageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // The lookup order is continueButton, female_view, gender_label, male_view; the first null
    // breaks out with id still set to that view's ID.
    missingId: {
      id = R.id.continueButton;
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.female_view;
      GenderView femaleView = ViewBindings.findChildViewById(rootView, id);
      if (femaleView == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.male_view;
      GenderView maleView = ViewBindings.findChildViewById(rootView, id);
      if (maleView == null) {
        break missingId;
      }

      // The page's root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentChooseGenderChoicePageBinding((LinearLayout) rootView, continueButton,
          femaleView, genderLabel, maleView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

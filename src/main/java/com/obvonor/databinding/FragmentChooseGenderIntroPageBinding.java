/*
 * Binds the gender intro page layout, a LinearLayout root with a continue Button and a disclaimer
 * TextView. The two inflate overloads share one path: the single-argument form delegates with a
 * null parent and no attaching. Both end in bind, which looks up the two children and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class FragmentChooseGenderIntroPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continuebtn;

  @NonNull
  public final TextView disclaimer;

  private FragmentChooseGenderIntroPageBinding(@NonNull LinearLayout rootView,
      @NonNull Button continuebtn, @NonNull TextView disclaimer) {
    this.rootView = rootView;
    this.continuebtn = continuebtn;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGenderIntroPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view unattached, and the null parent is never used
    // because addView only runs when attaching is requested.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseGenderIntroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_gender_intro_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseGenderIntroPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    // continuebtn is checked before disclaimer, so if both are missing, the error names
    // continuebtn.
    missingId: {
      id = R.id.continuebtn;
      Button continuebtn = ViewBindings.findChildViewById(rootView, id);
      if (continuebtn == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentChooseGenderIntroPageBinding((LinearLayout) rootView, continuebtn,
          disclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

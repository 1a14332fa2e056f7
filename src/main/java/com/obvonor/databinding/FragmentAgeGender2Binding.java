/*
 * Gives typed access to the fragment_age_gender_2 layout: a birthdate EditText, its label and a
 * continue button under a ConstraintLayout root. inflate creates the tree and hands the root to
 * bind. bind looks the three children up in a fixed order and either wraps them in a binding or
 * throws an exception naming the first ID not found.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class FragmentAgeGender2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText birthdate;

  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final Button continuebtn;

  private FragmentAgeGender2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText birthdate,
      @NonNull TextView birthdateLabel, @NonNull Button continuebtn) {
    this.rootView = rootView;
    this.birthdate = birthdate;
    this.birthdateLabel = birthdateLabel;
    this.continuebtn = continuebtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeGender2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not applied until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeGender2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_age_gender_2, parent, false);
    // Passing attachToParent as true with a null parent fails here with a NullPointerException,
    // since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeGender2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Checks run birthdate, then birthdate_label, then continuebtn; if both the label and the
    // button are absent, the message names birthdate_label because its break comes first.
    missingId: {
      id = R.id.birthdate;
      EditText birthdate = rootView.findViewById(R.id.birthdate);
      if (birthdate == null) {
        break missingId;
      }

      id = R.id.birthdate_label;
      TextView birthdateLabel = rootView.findViewById(R.id.birthdate_label);
      if (birthdateLabel == null) {
        break missingId;
      }

      id = R.id.continuebtn;
      Button continuebtn = rootView.findViewById(R.id.continuebtn);
      if (continuebtn == null) {
        break missingId;
      }

      return new FragmentAgeGender2Binding((ConstraintLayout) rootView, birthdate, birthdateLabel,
          continuebtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_age_gender_1 layout: a button and a text view
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by ID and either returns a binding holding all of them or throws an
 * exception naming the first one that is missing.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class FragmentAgeGender1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continuebtn;

  @NonNull
  public final TextView disclaimer;

  private FragmentAgeGender1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button continuebtn, @NonNull TextView disclaimer) {
    this.rootView = rootView;
    this.continuebtn = continuebtn;
    this.disclaimer = disclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeGender1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeGender1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by hand below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_age_gender_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeGender1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.continuebtn;
      Button continuebtn = rootView.findViewById(R.id.continuebtn);
      if (continuebtn == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = rootView.findViewById(R.id.disclaimer);
      if (disclaimer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentAgeGender1Binding((ConstraintLayout) rootView, continuebtn, disclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

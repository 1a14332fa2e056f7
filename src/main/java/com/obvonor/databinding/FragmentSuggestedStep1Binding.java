/*
 * Wraps an inflated fragment_suggested_step1 tree in an object that exposes its LinearLayout root
 * and four child views as typed final fields. Both inflate overloads end in bind. bind finds each
 * child by id and either builds the instance through the private constructor or throws, naming the
 * first id it could not find. An instance holds only these references, fixed when it is built.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Views of fragment_suggested_step1.
 */
public final class FragmentSuggestedStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  private FragmentSuggestedStep1Binding(@NonNull LinearLayout rootView, @NonNull Button btnShare, @NonNull TextView notNow, @NonNull ProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.notNow = notNow;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestedStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestedStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout parameters for the root;
    // the root is added below when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_suggested_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestedStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves it naming the view just missed: with
      // btnShare found and notNow absent, the throw reports notNow.
      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.notNow;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException when the root of the given tree is not a LinearLayout.
      return new FragmentSuggestedStep1Binding((LinearLayout) rootView, btnShare, notNow, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

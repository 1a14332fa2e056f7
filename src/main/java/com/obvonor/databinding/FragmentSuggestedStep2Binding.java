/*
 * Builds a typed view holder for fragment_suggested_step2, whose root is a LinearLayout holding a
 * follow button, a RecyclerView and three text views. Callers either inflate the layout through
 * one of the two inflate methods or hand an existing tree to bind. Either way, bind resolves the
 * five children by id in a fixed order and either returns a new instance or throws for the first
 * missing one. The fields are final, so a binding stays tied to the tree it was made from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Views of fragment_suggested_step2.
 */
public final class FragmentSuggestedStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button follow;

  @NonNull
  public final RecyclerView rvSuggested;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentSuggestedStep2Binding(@NonNull LinearLayout rootView, @NonNull Button follow, @NonNull RecyclerView rvSuggested, @NonNull TextView skip, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.follow = follow;
    this.rvSuggested = rvSuggested;
    this.skip = skip;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Returns the same object bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestedStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without layout parameters from any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestedStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens on the next lines only when
    // attachToParent is true, so the parent serves just to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_suggested_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestedStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run follow, rvSuggested, skip, subtitle, title; with skip and title both absent,
      // the exception names skip because it is reached first.
      id = R.id.follow;
      Button follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.rvSuggested;
      RecyclerView rvSuggested = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggested == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSuggestedStep2Binding((LinearLayout) rootView, follow, rvSuggested, skip, subtitle, title);
    }
    // getResourceName turns the numeric id into its full package:type/name text, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

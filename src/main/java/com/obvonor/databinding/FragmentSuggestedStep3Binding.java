/*
 * Gives typed access to the fragment_suggested_step3 tree: a LinearLayout root, two buttons, a
 * RecyclerView and two text views. The inflate overloads create the tree and pass it to bind. bind
 * is also the entry point for a tree inflated elsewhere. bind looks the five children up by id,
 * stops at the first one absent and reports its resource name in a NullPointerException. Otherwise
 * it fills the private constructor, whose argument order matches the call in bind.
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
 * Views of fragment_suggested_step3.
 */
public final class FragmentSuggestedStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * continuebtn and follow are both Buttons but come from different ids, so each field points to
   * its own view.
   */
  @NonNull
  public final Button continuebtn;

  @NonNull
  public final Button follow;

  @NonNull
  public final RecyclerView rvSuggested;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subtitle;

  private FragmentSuggestedStep3Binding(@NonNull LinearLayout rootView, @NonNull Button continuebtn, @NonNull Button follow, @NonNull RecyclerView rvSuggested, @NonNull TextView skip, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.continuebtn = continuebtn;
    this.follow = follow;
    this.rvSuggested = rvSuggested;
    this.skip = skip;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestedStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestedStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_suggested_step3, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true; a null parent at that point fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestedStep3Binding bind(@NonNull View rootView) {
    int id;
    // For a view that contains none of these ids, the first search, continuebtn, fails, and the
    // exception names continuebtn.
    missingId: {
      id = R.id.continuebtn;
      Button continuebtn = ViewBindings.findChildViewById(rootView, id);
      if (continuebtn == null) {
        break missingId;
      }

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

      // Reached only after all five lookups returned non-null, so each @NonNull field really holds
      // a view.
      return new FragmentSuggestedStep3Binding((LinearLayout) rootView, continuebtn, follow, rvSuggested, skip, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

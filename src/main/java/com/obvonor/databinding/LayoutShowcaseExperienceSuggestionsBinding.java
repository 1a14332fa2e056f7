/*
 * Wraps the showcase suggestions section layout: a FrameLayout root holding a RecyclerView with a
 * section title and subtitle, all exposed as typed fields. Both inflate overloads parse the layout
 * and pass the root to bind. bind resolves the three children in order and throws for the first
 * one it cannot find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutShowcaseExperienceSuggestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sectionSubtitle;

  @NonNull
  public final AppCompatTextView sectionTitle;

  private LayoutShowcaseExperienceSuggestionsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView sectionSubtitle,
      @NonNull AppCompatTextView sectionTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sectionSubtitle = sectionSubtitle;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseExperienceSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseExperienceSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The view is added to
    // it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_showcase_experience_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseExperienceSuggestionsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The list is looked up first, so if it and a title are both absent, the message names
      // recyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionSubtitle;
      AppCompatTextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new LayoutShowcaseExperienceSuggestionsBinding((FrameLayout) rootView, recyclerView,
          sectionSubtitle, sectionTitle);
    }
    // id keeps the ID of the lookup that broke out, so the exception names exactly the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

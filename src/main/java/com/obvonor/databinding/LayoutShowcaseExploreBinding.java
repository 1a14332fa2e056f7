/*
 * Binds the views of the layout_showcase_explore layout to typed fields so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind, and both inflate paths end in bind. bind looks
 * up five required children in a fixed order and builds the binding only when all are present.
 * Otherwise it throws, naming the first absent id. The root must be a ConstraintLayout.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutShowcaseExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatTextView exploreSectionTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sectionSubtitle;

  private LayoutShowcaseExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull LinearLayoutCompat content,
      @NonNull AppCompatTextView exploreSectionTitle, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView sectionSubtitle) {
    this.rootView = rootView;
    this.background = background;
    this.content = content;
    this.exploreSectionTitle = exploreSectionTitle;
    this.recyclerView = recyclerView;
    this.sectionSubtitle = sectionSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent still supplies layout
    // params, and attaching is done separately by addView. That way the root, not the parent, is
    // what bind receives and searches.
    View root = inflater.inflate(R.layout.layout_showcase_explore, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseExploreBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.exploreSectionTitle;
      AppCompatTextView exploreSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (exploreSectionTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionSubtitle;
      AppCompatTextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutShowcaseExploreBinding((ConstraintLayout) rootView, background, content,
          exploreSectionTitle, recyclerView, sectionSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

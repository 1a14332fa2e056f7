/*
 * Keeps a typed reference to the single OrganizerView child of the
 * item_comehomer_profile_crews_item layout, under a FrameLayout root. inflate builds the tree and
 * hands it to bind, which finds the child by ID and builds the binding, or throws when that child
 * is missing.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.OrganizerView;

/**
 * The crew field is never null on a constructed instance, because bind throws before construction
 * if the lookup fails.
 */
public final class ItemComehomerProfileCrewsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OrganizerView crew;

  private ItemComehomerProfileCrewsItemBinding(@NonNull FrameLayout rootView,
      @NonNull OrganizerView crew) {
    this.rootView = rootView;
    this.crew = crew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileCrewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileCrewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachment is manual so that bind receives the
    // item's own root.
    View root = inflater.inflate(R.layout.item_comehomer_profile_crews_item, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileCrewsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // With one lookup, the only ID this block can report is R.id.crew.
    missingId: {
      id = R.id.crew;
      // The OrganizerView variable type sets the cast, so a view of another class under R.id.crew
      // throws ClassCastException instead of reaching the break.
      OrganizerView crew = ViewBindings.findChildViewById(rootView, id);
      if (crew == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ItemComehomerProfileCrewsItemBinding((FrameLayout) rootView, crew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

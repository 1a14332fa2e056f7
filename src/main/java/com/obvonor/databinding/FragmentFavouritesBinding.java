/*
 * Exposes the fragment_favourites views as typed final fields: an empty-state container, the item
 * list and the toEvents button, under a LinearLayout root. Both inflate overloads end in bind,
 * which resolves the three ids in turn. The binding is built only when every one of them is
 * present, so callers never see a partly filled binding.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of fragment_favourites, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class FragmentFavouritesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final Button toEvents;

  private FragmentFavouritesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyContainer, @NonNull RecyclerView rvItems, @NonNull Button toEvents) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.rvItems = rvItems;
    this.toEvents = toEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only on request; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.toEvents;
      Button toEvents = ViewBindings.findChildViewById(rootView, id);
      if (toEvents == null) {
        break missingId;
      }

      // All three views were found; casting rootView assumes the layout root is a LinearLayout.
      return new FragmentFavouritesBinding((LinearLayout) rootView, emptyContainer, rvItems, toEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the first id that failed, so the message names that view; for example,
    // toEvents is named if only the button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_comehomer_profile_events_photos layout so callers reach its description and title
 * text views and its list RecyclerView as typed fields instead of repeated id lookups. Both
 * inflate overloads create the view tree and hand its root to bind. bind either returns a holder
 * with every child resolved or throws, naming the first id it could not find. The constructor is
 * private, so a holder never exists with a missing view.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class ItemComehomerProfileEventsPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ItemComehomerProfileEventsPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileEventsPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileEventsPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true the inflater would return parent instead of the
    // layout's own root, and bind needs that root. A non-null parent still supplies layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_comehomer_profile_events_photos, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileEventsPhotosBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order. If description is found but list is not, id still holds
    // R.id.list when the block is left, so the message names list even if title is missing as
    // well.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemComehomerProfileEventsPhotosBinding((LinearLayout) rootView, description,
          list, title);
    }
    // Turns the numeric id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the four child views of the item_comehomer_profile_events layout,
 * under a LinearLayoutCompat root: description and title texts, a RecyclerView list and an
 * UnderlinedTextView link. Both inflate overloads create the tree and delegate to bind. bind
 * resolves the children by ID in a fixed order and either calls the private constructor once or
 * throws naming the first missing ID. Filling the list and handling clicks on toAllEvents are left
 * to callers.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;

/**
 * All four view fields are final and non-null on any constructed instance, since construction
 * happens only after every lookup succeeds.
 */
public final class ItemComehomerProfileEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final UnderlinedTextView toAllEvents;

  /**
   * description and title are both TextViews, so their order here must match the call in bind;
   * swapping them would compile but would bind each field to the other view.
   */
  private ItemComehomerProfileEventsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView description, @NonNull RecyclerView list, @NonNull TextView title,
      @NonNull UnderlinedTextView toAllEvents) {
    this.rootView = rootView;
    this.description = description;
    this.list = list;
    this.title = title;
    this.toAllEvents = toAllEvents;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done separately so the value given
    // to bind is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_comehomer_profile_events, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileEventsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // Lookups run description, list, title, toAllEvents. For example, if only list and toAllEvents
    // are missing, description passes, id becomes R.id.list, and the exception names list even
    // though toAllEvents is missing too.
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

      id = R.id.toAllEvents;
      // The declared UnderlinedTextView type fixes the cast, so a plain TextView under
      // R.id.toAllEvents throws ClassCastException here rather than breaking out.
      UnderlinedTextView toAllEvents = ViewBindings.findChildViewById(rootView, id);
      if (toAllEvents == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // at this point.
      return new ItemComehomerProfileEventsBinding((LinearLayoutCompat) rootView, description, list,
          title, toAllEvents);
    }
    // Reached only through a break, with id holding the failed lookup's ID, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

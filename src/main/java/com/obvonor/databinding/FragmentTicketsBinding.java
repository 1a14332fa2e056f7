/*
 * Inflates the fragment_tickets layout and keeps typed references to its FrameLayout root and six
 * child views, so callers reach them without repeated lookups. Both inflate overloads end in bind.
 * bind resolves every child by id under the root, then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Once built, the binding's
 * fields never change.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class FragmentTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView doodle;

  @NonNull
  public final NestedScrollView emptyContainer;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button toEvents;

  private FragmentTicketsBinding(@NonNull FrameLayout rootView, @NonNull ImageView doodle,
      @NonNull NestedScrollView emptyContainer, @NonNull ImageView pic,
      @NonNull RecyclerView rvItems, @NonNull TextView text, @NonNull Button toEvents) {
    this.rootView = rootView;
    this.doodle = doodle;
    this.emptyContainer = emptyContainer;
    this.pic = pic;
    this.rvItems = rvItems;
    this.text = text;
    this.toEvents = toEvents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated stand-alone: it gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters. Attaching
    // happens afterwards through addView, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found. Reaching the return means all six children were found.
    missingId: {
      id = R.id.doodle;
      ImageView doodle = ViewBindings.findChildViewById(rootView, id);
      if (doodle == null) {
        break missingId;
      }

      id = R.id.empty_container;
      NestedScrollView emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.to_events;
      Button toEvents = ViewBindings.findChildViewById(rootView, id);
      if (toEvents == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so binding a view whose root is another
      // type throws ClassCastException.
      return new FragmentTicketsBinding((FrameLayout) rootView, doodle, emptyContainer, pic,
          rvItems, text, toEvents);
    }
    // Example: if only pic is absent, the message ends with the full resource name of R.id.pic, in
    // the package:id/pic form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed handles to a screen with an app bar, a toolbar, a title, an item list and two
 * included layouts. inflate builds R.layout.host_events_fragment and passes the root to bind. bind
 * finds each child by id, wraps the two included roots in their own bindings and constructs the
 * instance, or throws an exception naming the first id it could not find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class HostEventsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the included layout; bind builds it from the view with id includeEmpty.
   */
  @NonNull
  public final EmptyViewBinding includeEmpty;

  @NonNull
  public final BackgroundLoadingBinding includeLoading;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  private HostEventsFragmentBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EmptyViewBinding includeEmpty, @NonNull BackgroundLoadingBinding includeLoading,
      @NonNull RecyclerView rvItems, @NonNull AppCompatTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.includeEmpty = includeEmpty;
    this.includeLoading = includeLoading;
    this.rvItems = rvItems;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the returned root is the inflated FrameLayout rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.host_events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostEventsFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The included root is wrapped only after its null check, so EmptyViewBinding.bind never
      // receives null; any exception it throws leaves this method unchanged.
      EmptyViewBinding binding_includeEmpty = EmptyViewBinding.bind(includeEmpty);

      id = R.id.includeLoading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      BackgroundLoadingBinding binding_includeLoading = BackgroundLoadingBinding.bind(includeLoading);

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching the type getRoot returns.
      return new HostEventsFragmentBinding((FrameLayout) rootView, appBar, binding_includeEmpty,
          binding_includeLoading, rvItems, title, toolbar);
    }
    // If, say, rv_items is absent, then app_bar and both includes were found first, so id is
    // R.id.rv_items and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

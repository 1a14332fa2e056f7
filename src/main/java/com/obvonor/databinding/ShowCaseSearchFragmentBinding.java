/*
 * Binds the show_case_search_fragment layout to typed fields: a CoordinatorLayout root holding an
 * app bar, two included layouts, a fragment container and a RecyclerView. Both inflate overloads
 * end in bind. bind looks up each child by resource id and wraps the two included layouts in their
 * own binding classes. It builds the instance only when every lookup succeeds; the first missing
 * id ends in a NullPointerException that names that id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ShowCaseSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarHome;

  @NonNull
  public final EmptyViewBinding includeEmpty;

  @NonNull
  public final BackgroundLoadingBinding includeLoading;

  @NonNull
  public final FragmentContainerView locationBarFragment;

  @NonNull
  public final RecyclerView recyclerView;

  private ShowCaseSearchFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarHome, @NonNull EmptyViewBinding includeEmpty,
      @NonNull BackgroundLoadingBinding includeLoading,
      @NonNull FragmentContainerView locationBarFragment, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarHome = appBarHome;
    this.includeEmpty = includeEmpty;
    this.includeLoading = includeLoading;
    this.locationBarFragment = locationBarFragment;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCaseSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowCaseSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the view
    // detached. Attaching happens separately just below, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.show_case_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCaseSearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this labeled block leaves
    // id set to the view that was not found. For example, if includeLoading is absent, id still
    // holds R.id.includeLoading when the message is built.
    missingId: {
      id = R.id.app_bar_home;
      AppBarLayout appBarHome = ViewBindings.findChildViewById(rootView, id);
      if (appBarHome == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The include's root is found as a plain View and passed to EmptyViewBinding.bind; the
      // includeEmpty field keeps that binding object, not the raw view.
      EmptyViewBinding binding_includeEmpty = EmptyViewBinding.bind(includeEmpty);

      id = R.id.includeLoading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      BackgroundLoadingBinding binding_includeLoading = BackgroundLoadingBinding.bind(includeLoading);

      id = R.id.location_bar_fragment;
      FragmentContainerView locationBarFragment = ViewBindings.findChildViewById(rootView, id);
      if (locationBarFragment == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new ShowCaseSearchFragmentBinding((CoordinatorLayout) rootView, appBarHome,
          binding_includeEmpty, binding_includeLoading, locationBarFragment, recyclerView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

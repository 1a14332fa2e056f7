/*
 * Wraps the show_case_fragment layout in typed references: a CoordinatorLayout root holding an app
 * bar, a LoadingView, a fragment container and a RecyclerView. inflate always inflates detached
 * and then calls bind. bind looks up the four views by id in declaration order and builds the
 * holder only if all of them exist. The first missing one stops the search, and its resource name
 * goes into a NullPointerException.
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
import com.obvonor.widgets.LoadingView;
import com.google.android.material.appbar.AppBarLayout;

public final class ShowCaseFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarHome;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final FragmentContainerView locationBarFragment;

  @NonNull
  public final RecyclerView recyclerView;

  private ShowCaseFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarHome, @NonNull LoadingView loading,
      @NonNull FragmentContainerView locationBarFragment, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarHome = appBarHome;
    this.loading = loading;
    this.locationBarFragment = locationBarFragment;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowCaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_case_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCaseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id set to
    // the failing id; for example, a missing R.id.recyclerView is reported after three successful
    // lookups.
    missingId: {
      id = R.id.app_bar_home;
      AppBarLayout appBarHome = ViewBindings.findChildViewById(rootView, id);
      if (appBarHome == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location_bar_fragment;
      FragmentContainerView locationBarFragment = ViewBindings.findChildViewById(rootView, id);
      if (locationBarFragment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new ShowCaseFragmentBinding((CoordinatorLayout) rootView, appBarHome, loading,
          locationBarFragment, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

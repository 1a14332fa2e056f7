/*
 * Collects the five required views of fragment_home under a CoordinatorLayout root: the filters
 * RecyclerView, the HomeFiltersBarButton, the items RecyclerView, the location bar
 * FragmentContainerView and the SwipeRefreshLayout. inflate builds the tree and defers to bind,
 * which checks the ids in a fixed order and throws for the first one absent. A binding therefore
 * exists only when all five views do, and its final fields are set once by the private
 * constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;
import com.obvonor.ui.home.home.home.filters.filters_bar.HomeFiltersBarButton;

/**
 * Views of fragment_home: the app bar, the filters bar with its all-filters button and the refreshable event list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView filters;

  @NonNull
  public final HomeFiltersBarButton filtersButton;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final FragmentContainerView locationBarFragment;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView filters, @NonNull HomeFiltersBarButton filtersButton, @NonNull RecyclerView items, @NonNull FragmentContainerView locationBarFragment, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.filters = filters;
    this.filtersButton = filtersButton;
    this.items = items;
    this.locationBarFragment = locationBarFragment;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it gets layout params from parent; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filters;
      RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }
      id = R.id.filtersButton;
      // Assigning the result to HomeFiltersBarButton adds a type check, so a view of another class
      // under this id fails with ClassCastException rather than the missing-id exception.
      HomeFiltersBarButton filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }
      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }
      // The id location_bar_fragment is the only snake-case one here, and it becomes the field
      // locationBarFragment.
      id = R.id.location_bar_fragment;
      FragmentContainerView locationBarFragment = ViewBindings.findChildViewById(rootView, id);
      if (locationBarFragment == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      // The cast requires a CoordinatorLayout root; any other root type fails here.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, filters, filtersButton, items, locationBarFragment, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Order decides the report: if both items and swipeRefresh are absent, items is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_crew layout: a RecyclerView plus four included layouts, each wrapped in its
 * own generated binding. inflate and bind follow the usual flow, inflating detached, optionally
 * adding to the parent, then looking up each id in order. A missing id throws a
 * NullPointerException with that id's resource name. Each included view is handed to its binding
 * class's bind as soon as it is found, so a failure inside an included layout surfaces from that
 * nested call.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class FragmentCrewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included layouts are exposed as child bindings, not raw views, so callers reach their
   * inner views through these fields.
   */
  @NonNull
  public final BackgroundErrorBinding includeError;

  @NonNull
  public final BackgroundLoadingBinding includeLoading;

  @NonNull
  public final LayoutNoCrewsBinding includeNoCrew;

  @NonNull
  public final ToolbarChatBinding includeToolbar;

  @NonNull
  public final RecyclerView recyclerCrew;

  private FragmentCrewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BackgroundErrorBinding includeError,
      @NonNull BackgroundLoadingBinding includeLoading, @NonNull LayoutNoCrewsBinding includeNoCrew,
      @NonNull ToolbarChatBinding includeToolbar, @NonNull RecyclerView recyclerCrew) {
    this.rootView = rootView;
    this.includeError = includeError;
    this.includeLoading = includeLoading;
    this.includeNoCrew = includeNoCrew;
    this.includeToolbar = includeToolbar;
    this.recyclerCrew = recyclerCrew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeError;
      // The include's own id is looked up here; it is the root that the child binding's bind
      // receives.
      View includeError = ViewBindings.findChildViewById(rootView, id);
      if (includeError == null) {
        break missingId;
      }
      // If the included layout lacks one of its required views, the child bind throws its own
      // missing-id exception, and later lookups in this method never run.
      BackgroundErrorBinding binding_includeError = BackgroundErrorBinding.bind(includeError);

      id = R.id.includeLoading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      BackgroundLoadingBinding binding_includeLoading = BackgroundLoadingBinding.bind(includeLoading);

      id = R.id.includeNoCrew;
      View includeNoCrew = ViewBindings.findChildViewById(rootView, id);
      if (includeNoCrew == null) {
        break missingId;
      }
      LayoutNoCrewsBinding binding_includeNoCrew = LayoutNoCrewsBinding.bind(includeNoCrew);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarChatBinding binding_includeToolbar = ToolbarChatBinding.bind(includeToolbar);

      id = R.id.recyclerCrew;
      RecyclerView recyclerCrew = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCrew == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentCrewBinding((ConstraintLayout) rootView, binding_includeError,
          binding_includeLoading, binding_includeNoCrew, binding_includeToolbar, recyclerCrew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

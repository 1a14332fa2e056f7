/*
 * Binds the crew details main layout through view binding, without data binding. It finds the
 * container, the success screen scroll view and the toolbar back button by id under a FrameLayout
 * root, and keeps them as final fields. Each inflate overload inflates
 * R.layout.fragment_crew_details_main and passes the root to bind. bind throws if any required
 * view is missing.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class FragmentCrewDetailsMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final NestedScrollView successScreen;

  @NonNull
  public final ImageView toolbarBack;

  private FragmentCrewDetailsMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull NestedScrollView successScreen,
      @NonNull ImageView toolbarBack) {
    this.rootView = rootView;
    this.container = container;
    this.successScreen = successScreen;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrewDetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrewDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching it, so the parent's layout params
    // apply, and it is added afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_crew_details_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrewDetailsMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing, the break leaves id naming that
    // view and control skips past the return to the exception.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.successScreen;
      NestedScrollView successScreen = ViewBindings.findChildViewById(rootView, id);
      if (successScreen == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentCrewDetailsMainBinding((FrameLayout) rootView, container, successScreen,
          toolbarBack);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

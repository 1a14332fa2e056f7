/*
 * Holds the views of the people met screen, a LinearLayout root with an app bar, a toolbar, a
 * title label and the RecyclerView that lists its entries. Callers get an instance from either
 * inflate overload, or from bind on a root that already exists. Fields are final and set once in
 * the private constructor, so a binding keeps pointing at the views found when it was made, and
 * each is non-null once construction succeeds.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class PeopleMetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvPeopleMet;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private PeopleMetFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RecyclerView rvPeopleMet, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvPeopleMet = rvPeopleMet;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeopleMetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeopleMetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates for parent's layout params without attaching, so adding the root is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.people_met_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share the lookup path in bind, so both ways of building the object
    // fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static PeopleMetFragmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The search covers the root's descendants, so the toolbar and title can be nested inside
      // the app bar and still be found.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rv_people_met;
      RecyclerView rvPeopleMet = ViewBindings.findChildViewById(rootView, id);
      if (rvPeopleMet == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties this class to a layout whose top-level view is a
      // LinearLayout.
      return new PeopleMetFragmentBinding((LinearLayout) rootView, appBar, rvPeopleMet, title,
          toolbar);
    }
    // The numeric id is resolved to its resource name so the message reads like rv_people_met
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

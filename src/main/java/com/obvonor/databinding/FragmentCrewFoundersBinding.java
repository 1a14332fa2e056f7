/*
 * Binds the crew founders layout through view binding, under a LinearLayout root. It finds the
 * user list, the organizer view and the title text view by id, and exposes them as final fields.
 * Both inflate overloads inflate R.layout.fragment_crew_founders and call bind on the root. bind
 * returns a binding only when all three views exist, and throws otherwise.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.OrganizerView;
import com.obvonor.widgets.userlist.UserListView;

public final class FragmentCrewFoundersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserListView listItems;

  @NonNull
  public final OrganizerView organizerView;

  @NonNull
  public final AppCompatTextView titleView;

  private FragmentCrewFoundersBinding(@NonNull LinearLayout rootView,
      @NonNull UserListView listItems, @NonNull OrganizerView organizerView,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.listItems = listItems;
    this.organizerView = organizerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrewFoundersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrewFoundersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent's layout params apply, and it is added
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_crew_founders, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrewFoundersBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and each stores its id first. The first missing view breaks out of
    // the block, and its id ends up in the error message.
    missingId: {
      id = R.id.list_items;
      UserListView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.organizer_view;
      OrganizerView organizerView = ViewBindings.findChildViewById(rootView, id);
      if (organizerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentCrewFoundersBinding((LinearLayout) rootView, listItems, organizerView,
          titleView);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

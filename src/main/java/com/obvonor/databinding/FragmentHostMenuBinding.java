/*
 * Binds fragment_host_menu, a FrameLayout root with the host_menu_recycler RecyclerView and an
 * OrganizeFloatingButton. inflate builds the tree and bind finds the list, then the button, by id.
 * It builds the binding only when both are present and otherwise throws with the missing view's
 * resource name.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.OrganizeFloatingButton;

/**
 * Views of fragment_host_menu: the host panel list and the organize button above it.
 */
public final class FragmentHostMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView hostMenuRecycler;

  @NonNull
  public final OrganizeFloatingButton organize;

  private FragmentHostMenuBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView hostMenuRecycler,
      @NonNull OrganizeFloatingButton organize) {
    this.rootView = rootView;
    this.hostMenuRecycler = hostMenuRecycler;
    this.organize = organize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; with attachToParent true it is added to parent,
    // which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_host_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.host_menu_recycler;
      RecyclerView hostMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hostMenuRecycler == null) {
        break missingId;
      }

      id = R.id.organize;
      // Assigning the result to OrganizeFloatingButton adds a type check, so a view of another
      // class under this id throws ClassCastException instead of the missing-id error.
      OrganizeFloatingButton organize = ViewBindings.findChildViewById(rootView, id);
      if (organize == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentHostMenuBinding((FrameLayout) rootView, hostMenuRecycler, organize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the first failed lookup, and host_menu_recycler is checked before organize.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View-binding holder for a tab whose FrameLayout root holds a RecyclerView, comehomersRv, and an
 * included empty view. bind resolves the list first and then the empty container, which it wraps
 * with EmptyViewBinding.bind. When either lookup fails, bind throws with the missing id's resource
 * name. inflate inflates detached, attaches on request, then binds.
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

public final class LayoutNetworkTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView comehomersRv;

  /**
   * A nested binding rather than a view; its root is the child with id empty_container.
   */
  @NonNull
  public final EmptyViewBinding emptyContainer;

  private LayoutNetworkTabBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView comehomersRv, @NonNull EmptyViewBinding emptyContainer) {
    this.rootView = rootView;
    this.comehomersRv = comehomersRv;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_network_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comehomers_rv;
      RecyclerView comehomersRv = ViewBindings.findChildViewById(rootView, id);
      if (comehomersRv == null) {
        break missingId;
      }

      id = R.id.empty_container;
      // Looked up as a plain View, because only the nested binding needs its children.
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      // Failures inside the included view are left to EmptyViewBinding.bind; the missingId path
      // here covers only the two ids checked in this method.
      EmptyViewBinding binding_emptyContainer = EmptyViewBinding.bind(emptyContainer);

      return new LayoutNetworkTabBinding((FrameLayout) rootView, comehomersRv,
          binding_emptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

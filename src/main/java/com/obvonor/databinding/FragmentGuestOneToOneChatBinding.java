/*
 * Binds fragment_guest_one_to_one_chat: a FrameLayout root holding a container FrameLayout and an
 * included empty-view layout. bind first finds container, then finds the include's root by
 * emptyContainer and hands it to EmptyViewBinding.bind. That nested binding exposes the included
 * views, while this class only keeps it.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class FragmentGuestOneToOneChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyViewBinding emptyContainer;

  private FragmentGuestOneToOneChatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull EmptyViewBinding emptyContainer) {
    this.rootView = rootView;
    this.container = container;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestOneToOneChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestOneToOneChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_guest_one_to_one_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestOneToOneChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      // Looked up as a plain View because the include is wrapped in its own binding rather than
      // exposed directly.
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      // Any failure inside EmptyViewBinding.bind comes from that class, not from the missingId
      // path below.
      EmptyViewBinding binding_emptyContainer = EmptyViewBinding.bind(emptyContainer);

      return new FragmentGuestOneToOneChatBinding((FrameLayout) rootView, container,
          binding_emptyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through break, with id naming container or emptyContainer, whichever was absent
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

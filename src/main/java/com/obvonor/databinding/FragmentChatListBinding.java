/*
 * Binds the chat list layout, fragment_chat_list, whose FrameLayout root holds two required child
 * views. Callers either inflate through one of the inflate overloads, which always end in bind, or
 * call bind on a view they already have. bind looks up both children by ID and throws a
 * NullPointerException naming the first missing ID, so it never returns a binding with a null
 * field.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final FrameLayout sbListFragmentContainer;

  private FragmentChatListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull FrameLayout sbListFragmentContainer) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.sbListFragmentContainer = sbListFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated view itself rather than the
    // parent. Attaching is done by hand afterwards, so bind still receives the layout root.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.sbListFragmentContainer;
      FrameLayout sbListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbListFragmentContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentChatListBinding((FrameLayout) rootView, emptyContainer,
          sbListFragmentContainer);
    }
    // id still holds the last ID tried, so the message names the first view not found; for
    // example, if only sbListFragmentContainer is absent, its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

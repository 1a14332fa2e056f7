/*
 * Binds fragment_host_main_chat, a LinearLayout root holding two FrameLayouts, broadcastContainer
 * and chatsContainer. inflate creates the tree and bind resolves broadcastContainer before
 * chatsContainer. It builds the binding only when both exist and otherwise throws with the
 * resource name of the first id not found.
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

public final class FragmentHostMainChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout broadcastContainer;

  @NonNull
  public final FrameLayout chatsContainer;

  private FragmentHostMainChatBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout broadcastContainer, @NonNull FrameLayout chatsContainer) {
    this.rootView = rootView;
    this.broadcastContainer = broadcastContainer;
    this.chatsContainer = chatsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostMainChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostMainChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, and only with a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_host_main_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostMainChatBinding bind(@NonNull View rootView) {
    int id;
    // A single exit path after the block handles either missing container, since id records the
    // lookup that failed.
    missingId: {
      id = R.id.broadcastContainer;
      FrameLayout broadcastContainer = ViewBindings.findChildViewById(rootView, id);
      if (broadcastContainer == null) {
        break missingId;
      }

      id = R.id.chatsContainer;
      FrameLayout chatsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatsContainer == null) {
        break missingId;
      }

      // The root cast fails unless the layout's top view is a LinearLayout.
      return new FragmentHostMainChatBinding((LinearLayout) rootView, broadcastContainer,
          chatsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout with broadcastContainer but no chatsContainer reports chatsContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

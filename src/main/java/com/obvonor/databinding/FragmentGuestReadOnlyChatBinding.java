/*
 * Binds fragment_guest_read_only_chat: a LinearLayout root with the bottom_button Button and the
 * read_only_container FrameLayout. inflate creates the tree and bind resolves bottom_button, then
 * read_only_container. It builds the binding only when both are present and otherwise throws with
 * the missing resource name.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class FragmentGuestReadOnlyChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final FrameLayout readOnlyContainer;

  private FragmentGuestReadOnlyChatBinding(@NonNull LinearLayout rootView,
      @NonNull Button bottomButton, @NonNull FrameLayout readOnlyContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.readOnlyContainer = readOnlyContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestReadOnlyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestReadOnlyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps parent's layout params; the manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guest_read_only_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestReadOnlyChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout ids use underscores while fields use camel case, so bottom_button maps to
      // bottomButton.
      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.read_only_container;
      FrameLayout readOnlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (readOnlyContainer == null) {
        break missingId;
      }

      // The cast of rootView holds only while the layout's root stays a LinearLayout.
      return new FragmentGuestReadOnlyChatBinding((LinearLayout) rootView, bottomButton,
          readOnlyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id that failed; for example, read_only_container when the button exists
    // but the container does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps bottomsheet_co_host_request, whose one required child is a FragmentContainerView with the
 * id cohost. inflate creates the tree and passes it to bind, which returns a binding holding that
 * container and its LinearLayout root.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of bottomsheet_co_host_request, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class BottomsheetCoHostRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView cohost;

  private BottomsheetCoHostRequestBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView cohost) {
    this.rootView = rootView;
    this.cohost = cohost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCoHostRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCoHostRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens next when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_co_host_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCoHostRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cohost;
      // The view must be a FragmentContainerView, or the assignment throws ClassCastException.
      // This binding only finds the container and does not touch any fragment it hosts.
      FragmentContainerView cohost = ViewBindings.findChildViewById(rootView, id);
      if (cohost == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if the root is of another class.
      return new BottomsheetCoHostRequestBinding((LinearLayout) rootView, cohost);
    }
    // getResourceName gives the id in package:type/name form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

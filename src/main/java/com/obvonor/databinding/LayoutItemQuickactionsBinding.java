/*
 * Gives typed access to the quick-actions layout, whose ConstraintLayout root holds one
 * RecyclerView. inflate always inflates detached, then adds the root to the parent itself when
 * asked, and both routes end in bind, which finds the RecyclerView by id and fails with a named
 * error if it is absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutItemQuickactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView quickActions;

  private LayoutItemQuickactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView quickActions) {
    this.rootView = rootView;
    this.quickActions = quickActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemQuickactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemQuickactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root rather than the
    // parent; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_item_quickactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemQuickactionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the message names the view that was not
    // found.
    missingId: {
      id = R.id.quickActions;
      RecyclerView quickActions = ViewBindings.findChildViewById(rootView, id);
      if (quickActions == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutItemQuickactionsBinding((ConstraintLayout) rootView, quickActions);
    }
    // Reached only when a lookup failed; getResourceName turns the id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_users_checklist layout, whose FrameLayout root has no child views referenced,
 * so the binding holds only the root. The inflate overloads inflate detached, attach to the parent
 * when asked, and then pass the root to bind.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class FragmentUsersChecklistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentUsersChecklistBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_users_checklist, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersChecklistBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is bind's only validation. The cast below still
    // throws ClassCastException for a root that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentUsersChecklistBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the empty item layout and keeps only its root view. No children are bound, and the root
 * need not be any particular view type.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class ItemEventDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemEventDetailEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailEmptyBinding bind(@NonNull View rootView) {
    // This rejects null with a NullPointerException whose message is "rootView". Nothing below
    // would surface it, because the root is stored without any cast or lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is stored as a plain View, so any view class passed in is accepted.
    return new ItemEventDetailEmptyBinding(rootView);
  }
}

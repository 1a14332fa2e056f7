/*
 * Holds only the root of the what's-not-included layout; inflate builds the tree and passes it to
 * bind, which checks it for null and casts it.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

/**
 * Typed references to the views of item_event_detail_whats_not_included, whose root must be a LinearLayout.
 * The layout has no child the code looks up.
 */
public final class ItemEventDetailWhatsNotIncludedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEventDetailWhatsNotIncludedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailWhatsNotIncludedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailWhatsNotIncludedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_detail_whats_not_included, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailWhatsNotIncludedBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only validation, and its message is
    // just the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new ItemEventDetailWhatsNotIncludedBinding((LinearLayout) rootView);
  }
}

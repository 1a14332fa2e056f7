/*
 * Wraps the dashed divider layout, whose only view is an ImageView root with no children to look
 * up, so bind just checks and casts that root.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class ItemEventDetailDividerDashesBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemEventDetailDividerDashesBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailDividerDashesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailDividerDashesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_event_detail_divider_dashes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailDividerDashesBinding bind(@NonNull View rootView) {
    // This rejects a null argument with a NullPointerException whose message is "rootView".
    // Casting null below would otherwise succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than an ImageView fails this cast with ClassCastException.
    return new ItemEventDetailDividerDashesBinding((ImageView) rootView);
  }
}

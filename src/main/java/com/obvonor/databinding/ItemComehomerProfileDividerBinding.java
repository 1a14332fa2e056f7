/*
 * Wraps the item_comehomer_profile_divider layout, whose root is itself an ImageView with no child
 * views. bind takes the root directly instead of searching children, so both fields end up holding
 * the same view object.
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

public final class ItemComehomerProfileDividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, because bind passes the one cast view for both constructor arguments.
   */
  @NonNull
  public final ImageView dashSeparator1;

  private ItemComehomerProfileDividerBinding(@NonNull ImageView rootView,
      @NonNull ImageView dashSeparator1) {
    this.rootView = rootView;
    this.dashSeparator1 = dashSeparator1;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so bind receives the
    // ImageView root itself.
    View root = inflater.inflate(R.layout.item_comehomer_profile_divider, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileDividerBinding bind(@NonNull View rootView) {
    // No child lookup runs here that could fail first, so this explicit check is what keeps a null
    // root from producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an ImageView; there is no
    // missing-ID message for this layout.
    ImageView dashSeparator1 = (ImageView) rootView;

    return new ItemComehomerProfileDividerBinding((ImageView) rootView, dashSeparator1);
  }
}

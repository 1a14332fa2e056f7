/*
 * Binds the item_comehomer_profile_location layout, whose whole content is one TextView serving as
 * both root and title. inflate creates it, and bind wraps it without searching for children.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class ItemComehomerProfileLocationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private ItemComehomerProfileLocationBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComehomerProfileLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComehomerProfileLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the TextView rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_comehomer_profile_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComehomerProfileLocationBinding bind(@NonNull View rootView) {
    // Fails fast with a named NullPointerException, since the casts below would not explain what
    // was null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and getRoot() return the same TextView. A root of any other type throws
    // ClassCastException.
    TextView title = (TextView) rootView;

    return new ItemComehomerProfileLocationBinding((TextView) rootView, title);
  }
}

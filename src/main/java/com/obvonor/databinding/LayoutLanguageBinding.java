/*
 * Wraps the language layout, whose root is itself a MaterialButton, so the binding exposes only
 * that button through getRoot. inflate inflates detached, attaches by hand when asked, and hands
 * the root to bind, which only checks it for null and casts it.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutLanguageBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private LayoutLanguageBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it below.
    View root = inflater.inflate(R.layout.layout_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageBinding bind(@NonNull View rootView) {
    // Checked despite the annotation, so a null from a caller that ignores it fails with a plain
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root of another type throws ClassCastException.
    return new LayoutLanguageBinding((MaterialButton) rootView);
  }
}

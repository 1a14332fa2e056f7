/*
 * Wraps a tsnackbar_layout view whose root is a TSnackbar.SnackbarLayout and exposes no child
 * views. inflate inflates it detached, adds it to the parent only on request, and passes it to
 * bind.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;
import com.obvonor.widgets.topsnakebar.TSnackbar;

/**
 * This class wraps all tsnackbar_layout resources into a usable class.
 */
public final class TsnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final TSnackbar.SnackbarLayout rootView;

  private TsnackbarLayoutBinding(@NonNull TSnackbar.SnackbarLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TSnackbar.SnackbarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws at addView below.
    View root = inflater.inflate(R.layout.tsnackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsnackbarLayoutBinding bind(@NonNull View rootView) {
    // bind rejects a null root explicitly before the cast; a root of any other type throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TsnackbarLayoutBinding((TSnackbar.SnackbarLayout) rootView);
  }
}

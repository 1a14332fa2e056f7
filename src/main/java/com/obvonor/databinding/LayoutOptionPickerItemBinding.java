/*
 * Binds one option-picker row, a FrameLayout root around a label TextView, to typed fields.
 * inflate creates the row and calls bind. bind finds the label by id and throws a
 * NullPointerException naming the id if it is absent, so a returned binding always has a non-null
 * label.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Views of layout_option_picker_item, one row of the option picker.
 */
public final class LayoutOptionPickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * Private, so the only way to obtain an instance is through bind.
   */
  private LayoutOptionPickerItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row parent's layout params.
    View root = inflater.inflate(R.layout.layout_option_picker_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      // Looks among the root's descendants only.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        // Jumps to the error path with id still R.id.label.
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a FrameLayout.
      return new LayoutOptionPickerItemBinding((FrameLayout) rootView, label);
    }
    // Converts the id into its resource name so the exception shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

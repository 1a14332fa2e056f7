/*
 * Wraps the layout_home_filter_icon_value layout, a LinearLayout root with an icon ImageView and a
 * label TextView. inflate inflates the layout and passes the root to bind. bind finds icon, then
 * label, by id and constructs the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutHomeFilterIconValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Image shown alongside the label; bind requires its id to be present in the layout.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private LayoutHomeFilterIconValueBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFilterIconValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFilterIconValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches it only on request, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_filter_icon_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFilterIconValueBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, leaving id at the view that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new LayoutHomeFilterIconValueBinding((LinearLayout) rootView, icon, label);
    }
    // Builds the error message from the resource name of the missing id rather than its raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottomsheet_edit_mail layout, a ConstraintLayout root with a curve ImageView and a
 * ViewPager2. inflate creates the tree and passes it to bind, which finds both children or throws
 * naming the first one missing.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvonor.R;

public final class BottomsheetEditMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView curveShape;

  /**
   * Exposed only as a view; no adapter is set here.
   */
  @NonNull
  public final ViewPager2 pager;

  private BottomsheetEditMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView curveShape, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.curveShape = curveShape;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetEditMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEditMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added manually, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_edit_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEditMailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.curve_shape;
      ImageView curveShape = ViewBindings.findChildViewById(rootView, id);
      if (curveShape == null) {
        break missingId;
      }

      // Checked after curve_shape; when curve_shape is absent this lookup is never reached.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout whose root has another type would
      // throw ClassCastException here.
      return new BottomsheetEditMailBinding((ConstraintLayout) rootView, curveShape, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottomsheet_gift_card layout: a ConstraintLayout root containing a curve ImageView and
 * a ViewPager2 pager. Instances come from inflate, which inflates and then calls bind, or from
 * bind on a tree already inflated; bind returns only after both children are found.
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

public final class BottomsheetGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView curveShape;

  @NonNull
  public final ViewPager2 pager;

  private BottomsheetGiftCardBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomsheetGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means a child was missing and id names it, for example R.id.pager
    // when only curve_shape was found.
    missingId: {
      id = R.id.curve_shape;
      ImageView curveShape = ViewBindings.findChildViewById(rootView, id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new BottomsheetGiftCardBinding((ConstraintLayout) rootView, curveShape, pager);
    }
    // Converts the numeric ID to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

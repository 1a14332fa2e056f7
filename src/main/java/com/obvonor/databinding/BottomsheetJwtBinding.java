/*
 * Gives typed access to the views of the bottomsheet_jwt layout, whose root is a FrameLayout
 * holding a text view, a loading button, an image, a text field and a switch. Callers either
 * inflate the layout with an inflate overload or pass an already inflated root to bind, and
 * inflate always ends in bind. bind resolves all five children before it builds the object, so an
 * instance exists only when every view was found; otherwise it throws with the name of the first
 * missing ID.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public final class BottomsheetJwtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView birthdateLabel2;

  @NonNull
  public final LoadingButton btnNext3;

  @NonNull
  public final ImageView curveShape;

  @NonNull
  public final EditText ediText;

  @NonNull
  public final Switch switchState;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private BottomsheetJwtBinding(@NonNull FrameLayout rootView,
      @NonNull TextView birthdateLabel2, @NonNull LoadingButton btnNext3,
      @NonNull ImageView curveShape, @NonNull EditText ediText, @NonNull Switch switchState) {
    this.rootView = rootView;
    this.birthdateLabel2 = birthdateLabel2;
    this.btnNext3 = btnNext3;
    this.curveShape = curveShape;
    this.ediText = ediText;
    this.switchState = switchState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetJwtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetJwtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params are built from it; attaching is left to
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_jwt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetJwtBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed. If the
    // button is absent, id equals R.id.btn_next3 and the message names that resource.
    missingId: {
      id = R.id.birthdate_label2;
      TextView birthdateLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (birthdateLabel2 == null) {
        break missingId;
      }

      id = R.id.btn_next3;
      LoadingButton btnNext3 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext3 == null) {
        break missingId;
      }

      id = R.id.curve_shape;
      ImageView curveShape = ViewBindings.findChildViewById(rootView, id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.ediText;
      EditText ediText = ViewBindings.findChildViewById(rootView, id);
      if (ediText == null) {
        break missingId;
      }

      id = R.id.switchState;
      Switch switchState = ViewBindings.findChildViewById(rootView, id);
      if (switchState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BottomsheetJwtBinding((FrameLayout) rootView, birthdateLabel2, btnNext3,
          curveShape, ediText, switchState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

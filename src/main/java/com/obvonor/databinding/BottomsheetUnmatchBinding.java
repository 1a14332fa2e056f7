/*
 * Binds bottomsheet_unmatch, giving typed access to a background View, a Button, an ImageView and
 * two TextViews under a ConstraintLayout root. The inflate overloads delegate to bind. bind finds
 * background, confirm_button, curve_shape, text and title in that order and either constructs the
 * binding with all five or throws NullPointerException naming the first ID not found.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class BottomsheetUnmatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any View subclass with the ID background satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView curveShape;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private BottomsheetUnmatchBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull Button confirmButton, @NonNull ImageView curveShape, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.confirmButton = confirmButton;
    this.curveShape = curveShape;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetUnmatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUnmatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout root and not the parent. A true
    // attachToParent adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_unmatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetUnmatchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block breaks out at the first null lookup with id still set. For example, a
    // layout missing curve_shape and title reports only curve_shape.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.curve_shape;
      ImageView curveShape = rootView.findViewById(id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all five views found. The cast requires a ConstraintLayout root.
      return new BottomsheetUnmatchBinding((ConstraintLayout) rootView, background, confirmButton,
          curveShape, text, title);
    }
    // getResourceName gives the readable package:type/entry name of the ID that stopped the chain,
    // and the throw below reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

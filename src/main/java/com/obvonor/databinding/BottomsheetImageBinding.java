/*
 * Wraps the bottomsheet_image layout, a LinearLayout root holding two text choices, in a view
 * binding. inflate builds the tree detached and passes it to bind. bind finds choice1 and then
 * choice2 by id, and throws if either is absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class BottomsheetImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choice1;

  @NonNull
  public final TextView choice2;

  private BottomsheetImageBinding(@NonNull LinearLayout rootView, @NonNull TextView choice1,
      @NonNull TextView choice2) {
    this.rootView = rootView;
    this.choice1 = choice1;
    this.choice2 = choice2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root handed to bind is this layout's root. Passing
    // attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottomsheet_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetImageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.choice1;
      TextView choice1 = ViewBindings.findChildViewById(rootView, id);
      if (choice1 == null) {
        break missingId;
      }

      id = R.id.choice2;
      TextView choice2 = ViewBindings.findChildViewById(rootView, id);
      if (choice2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new BottomsheetImageBinding((LinearLayout) rootView, choice1, choice2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the two images and the label of the gender_view layout, found by id
 * under a LinearLayout root. inflate inflates the layout without attaching it, adds the root to
 * the parent on request, and then calls bind. bind throws a NullPointerException naming the first
 * id it cannot find.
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

public final class GenderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baloon;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView genderLabel;

  private GenderViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView baloon,
      @NonNull ImageView genderImage, @NonNull TextView genderLabel) {
    this.rootView = rootView;
    this.baloon = baloon;
    this.genderImage = genderImage;
    this.genderLabel = genderLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; if attaching was requested, addView does it on the next
    // line, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.gender_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup breaks out of the block it still holds
    // the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.baloon;
      ImageView baloon = ViewBindings.findChildViewById(rootView, id);
      if (baloon == null) {
        break missingId;
      }

      id = R.id.genderImage;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.genderLabel;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new GenderViewBinding((LinearLayout) rootView, baloon, genderImage, genderLabel);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

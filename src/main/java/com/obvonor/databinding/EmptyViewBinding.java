/*
 * Inflates or wraps the empty-state layout and returns typed references to its call-to-action
 * button, two images and invite text, with a LinearLayoutCompat as the root. Both inflate
 * overloads end in bind, which looks up all four children by id and throws with the name of the
 * first one it cannot find. So a binding object only exists once every reference has been found.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoadingButton ctaButton;

  @NonNull
  public final ImageView doodle;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final ImageView reviewsPic;

  private EmptyViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull LoadingButton ctaButton,
      @NonNull ImageView doodle, @NonNull TextView inviteText, @NonNull ImageView reviewsPic) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.doodle = doodle;
    this.inviteText = inviteText;
    this.reviewsPic = reviewsPic;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout parameters, while attaching is left to the
    // explicit addView call below.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ctaButton;
      LoadingButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.doodle;
      ImageView doodle = ViewBindings.findChildViewById(rootView, id);
      if (doodle == null) {
        break missingId;
      }

      id = R.id.invite_text;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.reviews_pic;
      ImageView reviewsPic = ViewBindings.findChildViewById(rootView, id);
      if (reviewsPic == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat; any other root type fails this cast with a
      // ClassCastException.
      return new EmptyViewBinding((LinearLayoutCompat) rootView, ctaButton, doodle, inviteText,
          reviewsPic);
    }
    // getResourceName turns the failing integer id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

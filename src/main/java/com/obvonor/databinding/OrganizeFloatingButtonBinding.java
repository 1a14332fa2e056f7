/*
 * Wraps the floating button layout, a MaterialCardView holding a chat label, a counter label, an
 * image and a text container, so callers reach each child through a typed field. Both inflate
 * overloads build the layout and hand its root to bind. bind finds each child once, checks that it
 * exists and stores it in a final field, so the object is afterwards only read through those
 * fields and getRoot.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class OrganizeFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout textContainer;

  private OrganizeFloatingButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView chatText, @NonNull TextView counterText,
      @NonNull AppCompatImageView imageView, @NonNull FrameLayout textContainer) {
    this.rootView = rootView;
    this.chatText = chatText;
    this.counterText = counterText;
    this.imageView = imageView;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizeFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizeFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's XML layout params be resolved for that
    // parent; attaching happens separately below, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.organize_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizeFloatingButtonBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chatText;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      FrameLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so binding a view tree whose root is another type
      // throws ClassCastException instead of the missing-view error.
      return new OrganizeFloatingButtonBinding((MaterialCardView) rootView, chatText, counterText,
          imageView, textContainer);
    }
    // getResourceName turns the numeric id held in id into its package:type/name form, so the
    // message names the entry the layout lacks, for example counter_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

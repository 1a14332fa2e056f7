/*
 * Holds direct references to the floating remove-filters button layout, a MaterialCardView root
 * with one text and one image. inflate creates the layout, adds it to the parent if asked, and
 * passes it to bind. bind finds chatText and then imageView by ID and returns the holder. If
 * either is missing, it throws a NullPointerException naming that resource.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class RemoveFiltersFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView chatText;

  @NonNull
  public final AppCompatImageView imageView;

  private RemoveFiltersFloatingButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView chatText, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.chatText = chatText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveFiltersFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveFiltersFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.remove_filters_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveFiltersFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each search, so a break reports exactly the view that was not
    // found.
    missingId: {
      id = R.id.chatText;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws a ClassCastException.
      return new RemoveFiltersFloatingButtonBinding((MaterialCardView) rootView, chatText,
          imageView);
    }
    // The full resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the follow button layout, a MaterialCardView root holding one TextView, to a holder that
 * exposes that text and the root. inflate loads the layout and passes its root to bind. bind finds
 * the text by id or throws a NullPointerException naming the missing id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewComehomerProfileFollowButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView text;

  private ViewComehomerProfileFollowButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComehomerProfileFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComehomerProfileFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by addView afterwards, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_comehomer_profile_follow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComehomerProfileFollowButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The bound root must be a MaterialCardView, or this cast throws.
      return new ViewComehomerProfileFollowButtonBinding((MaterialCardView) rootView, text);
    }
    // Reached only through the break above, so id is always R.id.text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

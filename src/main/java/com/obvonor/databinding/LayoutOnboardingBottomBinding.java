/*
 * Binds the onboarding-bottom layout, a LinearLayout root with a single TextView, to a typed
 * field. inflate builds the tree and passes the root to bind. bind throws with the resource name
 * when the text view is absent, so any binding it returns has a non-null text.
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

/**
 * Views of layout_onboarding_bottom.
 */
public final class LayoutOnboardingBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances are created only by bind after the lookup succeeds.
   */
  private LayoutOnboardingBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below.
    View root = inflater.inflate(R.layout.layout_onboarding_bottom, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error below can name it.
      id = R.id.text;
      // The search covers the root's descendants but not the root itself.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutOnboardingBottomBinding((LinearLayout) rootView, text);
    }
    // Reached only after the break, when id still holds R.id.label's counterpart here, R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_showcase_info layout, a FrameLayout root holding a dismiss image button and a
 * title text view. inflate creates the view tree and hands it to bind, which requires both
 * children and fails with a NullPointerException naming the first one it cannot find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutShowcaseInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton dismissButton;

  @NonNull
  public final AppCompatTextView sectionTitle;

  private LayoutShowcaseInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton dismissButton, @NonNull AppCompatTextView sectionTitle) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the FrameLayout root itself because attachToRoot is false; the parent only
    // contributes layout params until addView attaches the root below.
    View root = inflater.inflate(R.layout.layout_showcase_info, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.dismiss_button;
      AppCompatImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.section_title;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new LayoutShowcaseInfoBinding((FrameLayout) rootView, dismissButton, sectionTitle);
    }
    // id still holds the value set before the failing lookup, for example R.id.section_title when
    // only the title is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

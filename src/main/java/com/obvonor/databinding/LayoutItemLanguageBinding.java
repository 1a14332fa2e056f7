/*
 * Binds the language item layout, a LinearLayout root with a flagIcon image and a language text,
 * and exposes both as fields. inflate builds the hierarchy and calls bind. bind resolves flagIcon,
 * then language, and reports the first missing one by resource name.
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

public final class LayoutItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView language;

  private LayoutItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView flagIcon,
      @NonNull TextView language) {
    this.rootView = rootView;
    this.flagIcon = flagIcon;
    this.language = language;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root, not parent.
    View root = inflater.inflate(R.layout.layout_item_language, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing
    int id;
    // A break leaves id set to the lookup that failed. If flagIcon is missing, language is never
    // searched and the message names flagIcon.
    missingId: {
      id = R.id.flagIcon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new LayoutItemLanguageBinding((LinearLayout) rootView, flagIcon, language);
    }
    // Builds the readable resource name of the missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

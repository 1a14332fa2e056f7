/*
 * Binds the terms-and-privacy bottom sheet, exposing its two text views under a LinearLayout root.
 * inflate creates the tree from R.layout.bottomsheet_terms_and_privacy and passes it to bind,
 * which returns a binding or throws for the first missing view.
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

public final class BottomsheetTermsAndPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView terms;

  private BottomsheetTermsAndPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyPolicy, @NonNull TextView terms) {
    this.rootView = rootView;
    this.privacyPolicy = privacyPolicy;
    this.terms = terms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTermsAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it is added to explicitly below, so it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_terms_and_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTermsAndPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // Both lookups succeeded. privacyPolicy is checked first, so if both views are absent the
      // error names privacyPolicy.
      return new BottomsheetTermsAndPrivacyBinding((LinearLayout) rootView, privacyPolicy, terms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

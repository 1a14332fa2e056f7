/*
 * Wraps the fragment_gift_card1 view tree: an EditText named code and the continuebtn button under
 * a LinearLayout root. inflate creates the tree and bind resolves both ids, in that order, before
 * building the binding. A missing view stops construction with an exception naming it.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Binding for the first gift card step: the code field and its continue button.
 */
public final class FragmentGiftCard1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button continuebtn;

  private FragmentGiftCard1Binding(@NonNull LinearLayout rootView, @NonNull EditText code, @NonNull Button continuebtn) {
    this.rootView = rootView;
    this.code = code;
    this.continuebtn = continuebtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent only supplies layout params, and
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_gift_card1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCard1Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the message: if both views are absent, only code is reported.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.continuebtn;
      Button continuebtn = ViewBindings.findChildViewById(rootView, id);
      if (continuebtn == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the layout's top level.
      return new FragmentGiftCard1Binding((LinearLayout) rootView, code, continuebtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name resolved from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_gift_card2 views, the close button and the title and text
 * views, rooted in a LinearLayout. inflate builds the tree and passes it to bind, which finds
 * close, text and title in that order and throws for the first one absent. The returned binding's
 * fields are final and never reassigned.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Binding for the second gift card step: the outcome title and message and the close button.
 */
public final class FragmentGiftCard2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private FragmentGiftCard2Binding(@NonNull LinearLayout rootView, @NonNull Button close, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCard2Binding bind(@NonNull View rootView) {
    int id;
    // break leaves this block with id set to the failed lookup, so one exit path serves all three
    // views.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after every lookup succeeded; the cast demands a LinearLayout root.
      return new FragmentGiftCard2Binding((LinearLayout) rootView, close, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that has close but lacks text reports text's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

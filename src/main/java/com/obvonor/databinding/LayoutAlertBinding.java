/*
 * Wraps a FrameLayout alert holding a CardView, an ImageView named close and two TextViews for
 * emoji and text. inflate passes the new view to bind, which looks up the four children in a fixed
 * order and throws a NullPointerException naming the first one it cannot find; only when all four
 * exist does it build the binding. Callers reach the views through the public fields and the root
 * through getRoot.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Binding for the in-app alert: its card, emoji, message and close button.
 */
public final class LayoutAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView alertCard;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final TextView text;

  private LayoutAlertBinding(@NonNull FrameLayout rootView, @NonNull CardView alertCard,
      @NonNull ImageView close, @NonNull TextView emoji, @NonNull TextView text) {
    this.rootView = rootView;
    this.alertCard = alertCard;
    this.close = close;
    this.emoji = emoji;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the alert root itself; the explicit addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alertCard, close, emoji, text; if close and text are both missing, the message
    // names close.
    missingId: {
      id = R.id.alertCard;
      CardView alertCard = ViewBindings.findChildViewById(rootView, id);
      if (alertCard == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.emoji;
      TextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException, and only after all four
      // children were found.
      return new LayoutAlertBinding((FrameLayout) rootView, alertCard, close, emoji, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

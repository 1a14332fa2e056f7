/*
 * Binds the layout_showcase_special_events layout, a FrameLayout root with a MaterialCardView, a
 * CircleIndicator2 and a RecyclerView exposed as typed fields. Inflation and binding share one
 * path, since both inflate overloads end in bind. bind checks card, indicator and recyclerView in
 * that order and throws on the first one absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

import me.relex.circleindicator.CircleIndicator2;

public final class LayoutShowcaseSpecialEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final CircleIndicator2 indicator;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutShowcaseSpecialEventsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card, @NonNull CircleIndicator2 indicator,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.card = card;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseSpecialEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseSpecialEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_showcase_special_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseSpecialEventsBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The local's declared type is checked when the generic lookup result is assigned. A view
      // with this id that is not a CircleIndicator2 therefore throws ClassCastException here
      // rather than producing null.
      CircleIndicator2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a FrameLayout for the cast
      // to succeed.
      return new LayoutShowcaseSpecialEventsBinding((FrameLayout) rootView, card, indicator,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

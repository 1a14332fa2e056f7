/*
 * Binds the "what's not included" travel bottom sheet. It exposes the RecyclerView that lists
 * entries and an icon, under a LinearLayout root. inflate builds the tree from
 * R.layout.bottomsheet_travel_whats_not_included and passes it to bind, which returns a binding or
 * throws for the first missing view.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class BottomsheetTravelWhatsNotIncludedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView entries;

  @NonNull
  public final ImageView icon;

  private BottomsheetTravelWhatsNotIncludedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView entries, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.entries = entries;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTravelWhatsNotIncludedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTravelWhatsNotIncludedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Attaching happens only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_travel_whats_not_included, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTravelWhatsNotIncludedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // entries is looked up first, so if both views are missing the error names entries rather
      // than icon.
      id = R.id.entries;
      RecyclerView entries = ViewBindings.findChildViewById(rootView, id);
      if (entries == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new BottomsheetTravelWhatsNotIncludedBinding((LinearLayout) rootView, entries, icon);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

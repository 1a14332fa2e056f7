/*
 * Holds typed references to the four child views of bottomsheet_state_update, two ImageViews and
 * two TextViews, under a LinearLayout root. inflate builds the view tree and hands it to bind,
 * which looks up each view by id and throws with the resource name of the first one it cannot
 * find. The fields are final, so the binding never changes after construction.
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

/**
 * Views of bottomsheet_state_update: the host status change notice.
 */
public final class BottomsheetStateUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView celebration;

  @NonNull
  public final ImageView sadness;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private BottomsheetStateUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView celebration,
      @NonNull ImageView sadness,
      @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.celebration = celebration;
    this.sadness = sadness;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetStateUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetStateUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it takes layout params from parent, and attaching is done
    // by hand; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_state_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetStateUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left with id holding the first missing view, checked in the order
    // celebration, sadness, subtitle, title.
    missingId: {
      id = R.id.celebration;
      ImageView celebration = ViewBindings.findChildViewById(rootView, id);
      if (celebration == null) {
        break missingId;
      }

      id = R.id.sadness;
      ImageView sadness = ViewBindings.findChildViewById(rootView, id);
      if (sadness == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BottomsheetStateUpdateBinding((LinearLayout) rootView, celebration, sadness, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through break, so id names the absent view; for example, a layout without
    // sadness reports that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

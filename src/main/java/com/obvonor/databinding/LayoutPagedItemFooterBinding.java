/*
 * Wraps the footer row of a paged list: a LinearLayout root holding a progress bar and a text
 * view. inflate builds the tree and passes its root to bind, which finds both children by id. If
 * either child is absent, bind throws with that id's resource name. The instance holds fixed
 * references and no other state.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Views of layout_paged_item_footer: the spinner and the message below a paged list.
 */
public final class LayoutPagedItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  private LayoutPagedItemFooterBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull TextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagedItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagedItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done through
    // addView so that bind receives the row's root, not the parent.
    View root = inflater.inflate(R.layout.layout_paged_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagedItemFooterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means id holds the view that was not found. progress is checked first, so
    // it is the one reported when both views are missing.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutPagedItemFooterBinding((LinearLayout) rootView, progress, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottomsheet_crew_share layout: a LinearLayoutCompat root holding a copy CardView, a
 * curve ImageView, a MaterialTextView for a link, a success container and a LoadingButton for
 * sharing. Both inflate overloads end in bind, which resolves the five children in a fixed order
 * and returns only when every one is present. The first absent ID stops the search and is reported
 * by resource name, so IDs after it are not checked.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomsheetCrewShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView copyButton;

  @NonNull
  public final ImageView curveShape;

  /**
   * Shows the link text; this binding only exposes the view and sets no content on it.
   */
  @NonNull
  public final MaterialTextView linkUrl;

  @NonNull
  public final LinearLayoutCompat screenSuccess;

  @NonNull
  public final LoadingButton shareButton;

  private BottomsheetCrewShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView copyButton, @NonNull ImageView curveShape,
      @NonNull MaterialTextView linkUrl, @NonNull LinearLayoutCompat screenSuccess,
      @NonNull LoadingButton shareButton) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.curveShape = curveShape;
    this.linkUrl = linkUrl;
    this.screenSuccess = screenSuccess;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCrewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCrewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_crew_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCrewShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order copy_button, curve_shape, link_url, screenSuccess, shareButton; if
    // both link_url and shareButton are absent, only link_url is named in the error.
    missingId: {
      id = R.id.copy_button;
      CardView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.curve_shape;
      ImageView curveShape = ViewBindings.findChildViewById(rootView, id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.link_url;
      MaterialTextView linkUrl = ViewBindings.findChildViewById(rootView, id);
      if (linkUrl == null) {
        break missingId;
      }

      id = R.id.screenSuccess;
      LinearLayoutCompat screenSuccess = ViewBindings.findChildViewById(rootView, id);
      if (screenSuccess == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LoadingButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new BottomsheetCrewShareBinding((LinearLayoutCompat) rootView, copyButton, curveShape,
          linkUrl, screenSuccess, shareButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

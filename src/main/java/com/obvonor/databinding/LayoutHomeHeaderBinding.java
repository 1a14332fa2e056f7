/*
 * Binds the home header layout, a LinearLayoutCompat root holding the removeButton and titleName
 * text views, so callers can reach both through fields. inflate creates the hierarchy and passes
 * its root to bind. bind finds each child by id in order and throws NullPointerException naming
 * the first id it cannot find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView removeButton;

  @NonNull
  public final AppCompatTextView titleName;

  private LayoutHomeHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView removeButton, @NonNull AppCompatTextView titleName) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that LayoutInflater returns the header root instead of
    // parent. parent is still used to build layout params.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, reported when that view is missing
    int id;
    // id is assigned just before each lookup, so breaking out leaves the id of the missing view.
    // If titleName is absent, the message names titleName even though removeButton was found.
    missingId: {
      id = R.id.removeButton;
      AppCompatTextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.titleName;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new LayoutHomeHeaderBinding((LinearLayoutCompat) rootView, removeButton, titleName);
    }
    // getResourceName converts the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

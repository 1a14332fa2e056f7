/*
 * Holds typed references to the five child views of layout_comehomer_select (avatar, check,
 * clicker, divider and name) under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order and either builds the holder or throws on the first
 * id it cannot find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Instances exist only through bind, so a constructed holder always has all five views present.
 */
public final class LayoutComehomerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final View clicker;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView name;

  private LayoutComehomerSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull CheckBox check, @NonNull View clicker, @NonNull View divider,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.check = check;
    this.clicker = clicker;
    this.divider = divider;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComehomerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComehomerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params resolve against it, but attaching is always left to
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_comehomer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComehomerSelectBinding bind(@NonNull View rootView) {
    // After a break, id names the first missing view. For example, if avatar is found but check is
    // not, the message names R.id.check and the later ids are never searched.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.clicker;
      View clicker = ViewBindings.findChildViewById(rootView, id);
      if (clicker == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutComehomerSelectBinding((LinearLayout) rootView, avatar, check, clicker,
          divider, name);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the seven named views of the switch-account bottom sheet plus its
 * LinearLayoutCompat root. The inflate methods build the tree from
 * R.layout.bottomsheet_switch_account and pass it to bind. bind looks up each required child by id
 * in a fixed order. It either returns a fully populated binding or throws, naming the first id it
 * could not find. Nothing changes after construction.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomsheetSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final UnderlinedTextView changeNegativeButton;

  @NonNull
  public final LoadingButton changePositiveButton;

  @NonNull
  public final ShapeableImageView changeUserAvatar;

  @NonNull
  public final TextView changeUserDisplayName;

  @NonNull
  public final TextView changeUserMail;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  private BottomsheetSwitchAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull UnderlinedTextView changeNegativeButton,
      @NonNull LoadingButton changePositiveButton,
      @NonNull ShapeableImageView changeUserAvatar, @NonNull TextView changeUserDisplayName,
      @NonNull TextView changeUserMail, @NonNull TextView subtitleLabel,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.changeNegativeButton = changeNegativeButton;
    this.changePositiveButton = changePositiveButton;
    this.changeUserAvatar = changeUserAvatar;
    this.changeUserDisplayName = changeUserDisplayName;
    this.changeUserMail = changeUserMail;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_switch_account, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSwitchAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.change_negative_button;
      // findChildViewById searches the root's children and returns null when no view has this id.
      UnderlinedTextView changeNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeNegativeButton == null) {
        break missingId;
      }

      id = R.id.change_positive_button;
      LoadingButton changePositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (changePositiveButton == null) {
        break missingId;
      }

      id = R.id.change_user_avatar;
      ShapeableImageView changeUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeUserAvatar == null) {
        break missingId;
      }

      id = R.id.change_user_display_name;
      TextView changeUserDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (changeUserDisplayName == null) {
        break missingId;
      }

      id = R.id.change_user_mail;
      TextView changeUserMail = ViewBindings.findChildViewById(rootView, id);
      if (changeUserMail == null) {
        break missingId;
      }

      id = R.id.subtitle_label;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout's root to be a
      // LinearLayoutCompat.
      return new BottomsheetSwitchAccountBinding((LinearLayoutCompat) rootView, changeNegativeButton,
          changePositiveButton, changeUserAvatar, changeUserDisplayName, changeUserMail,
          subtitleLabel, titleLabel);
    }
    // The id becomes its resource name in package:type/entry form, for example
    // "com.obvonor:id/title_label".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. For example, if change_user_mail is
    // absent, the first four lookups pass and the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

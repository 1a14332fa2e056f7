/*
 * Binds edit_profile_step_2, a ConstraintLayout with a title, an editable text field, a phone hint
 * and a confirm button. bind looks up the four children in order and builds the holder only when
 * every one is found; otherwise it throws NullPointerException with the missing view's resource
 * name.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class EditProfileStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView phoneHint;

  /**
   * The only editable child; typed as EditText, so the view found under this id must be an
   * EditText.
   */
  @NonNull
  public final EditText textfield;

  @NonNull
  public final TextView title;

  private EditProfileStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView phoneHint, @NonNull EditText textfield,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.phoneHint = phoneHint;
    this.textfield = textfield;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is done by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.edit_profile_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileStep2Binding bind(@NonNull View rootView) {
    int id;
    // When the phone hint is absent, the block is left right after its lookup, so textfield and
    // title are never searched and the message names phone_hint.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.phone_hint;
      TextView phoneHint = ViewBindings.findChildViewById(rootView, id);
      if (phoneHint == null) {
        break missingId;
      }

      id = R.id.textfield;
      EditText textfield = ViewBindings.findChildViewById(rootView, id);
      if (textfield == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new EditProfileStep2Binding((ConstraintLayout) rootView, confirmButton, phoneHint,
          textfield, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

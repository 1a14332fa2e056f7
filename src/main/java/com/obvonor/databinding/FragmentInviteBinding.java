/*
 * Wraps fragment_invite's root LinearLayout and five child views in typed fields. The inflate
 * overloads build the tree, optionally attach it, and pass the root to bind, which looks up the
 * toolbar, invite text, code, copy and share buttons in that order beneath it. The first id that
 * isn't found ends the search and is named in a NullPointerException, so bind never returns a
 * binding with an empty field.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Typed handles to the views of fragment_invite: the referral code, its copy and share buttons.
 */
public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView code;

  @NonNull
  public final Button copyCode;

  @NonNull
  public final Button shareButton;

  private FragmentInviteBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView inviteText, @NonNull TextView code, @NonNull Button copyCode, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.inviteText = inviteText;
    this.code = code;
    this.copyCode = copyCode;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent true the view is added
    // here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, which
    // the code after it turns into a resource name of the form package:id/name, such as
    // com.obvonor:id/code, for the message.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.inviteText;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copyCode;
      Button copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a LinearLayout.
      return new FragmentInviteBinding((LinearLayout) rootView, toolbar, inviteText, code, copyCode, shareButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

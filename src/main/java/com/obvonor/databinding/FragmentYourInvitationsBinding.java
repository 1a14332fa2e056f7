/*
 * Wraps the invitations layout, whose views include a code text, a copy icon, a share button, a
 * list and an empty-state container, in an object with one non-null field per view. inflate
 * creates the views and passes the root to bind. bind looks up all nine IDs in a fixed order and
 * throws at the first one absent, so a successful result always has every field set.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentYourInvitationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView copyCode;

  @NonNull
  public final NestedScrollView emptyContainer;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final RecyclerView referralsRv;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private FragmentYourInvitationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView code, @NonNull ImageView copyCode,
      @NonNull NestedScrollView emptyContainer, @NonNull TextView inviteText,
      @NonNull RecyclerView referralsRv, @NonNull Button shareButton, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.code = code;
    this.copyCode = copyCode;
    this.emptyContainer = emptyContainer;
    this.inviteText = inviteText;
    this.referralsRv = referralsRv;
    this.shareButton = shareButton;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the root view itself comes back. When attachToParent is true
    // it is then added to the parent by hand.
    View root = inflater.inflate(R.layout.fragment_your_invitations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourInvitationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first; a null result breaks out of the block with that ID still
    // set for the error message.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy_code;
      ImageView copyCode = rootView.findViewById(id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.empty_container;
      NestedScrollView emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.invite_text;
      TextView inviteText = rootView.findViewById(id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.referrals_rv;
      RecyclerView referralsRv = rootView.findViewById(id);
      if (referralsRv == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine views were found. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new FragmentYourInvitationsBinding((LinearLayout) rootView, appBar, code, copyCode,
          emptyContainer, inviteText, referralsRv, shareButton, title, toolbar);
    }
    // The numeric ID is converted to its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives direct typed access to the thirteen child views of the layout_friend_ticket_to_share
 * layout under a ConstraintLayout root. inflate inflates the layout, optionally attaches it to a
 * parent, and delegates to bind. bind resolves every child by id in declaration order, from
 * accepted to shareButton, and only constructs the binding once all are found. The first id that
 * cannot be found is turned into a NullPointerException carrying its resource name. Callers then
 * read the public final fields and getRoot without further lookups.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutFriendTicketToShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accepted;

  /**
   * A ConstraintLayout Group, so callers can show or hide all the views it references at once, for
   * example the accepted state, through one visibility call.
   */
  @NonNull
  public final Group acceptedGroup;

  @NonNull
  public final MaterialCardView acceptedIcon;

  @NonNull
  public final ImageView avatar;

  /**
   * Held as a plain View because only its presence and position matter to callers, not a widget
   * type.
   */
  @NonNull
  public final View avatarMargin;

  /**
   * Also a plain View, looked up like the others, so the layout must still contain it or bind
   * fails.
   */
  @NonNull
  public final View buttonsGuideline;

  @NonNull
  public final TextView comehomer;

  /**
   * Group for the comehomer-related views; like acceptedGroup and pendingGroup, it toggles a set
   * of views together.
   */
  @NonNull
  public final Group comehomerGroup;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final TextView friend;

  /**
   * Group for the pending state views, letting callers switch between the accepted, pending and
   * comehomer sets by visibility alone.
   */
  @NonNull
  public final Group pendingGroup;

  @NonNull
  public final TextView rejected;

  @NonNull
  public final MaterialCardView shareButton;

  /**
   * Private so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private LayoutFriendTicketToShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accepted, @NonNull Group acceptedGroup,
      @NonNull MaterialCardView acceptedIcon, @NonNull ImageView avatar,
      @NonNull View avatarMargin, @NonNull View buttonsGuideline, @NonNull TextView comehomer,
      @NonNull Group comehomerGroup, @NonNull TextView expiration, @NonNull TextView friend,
      @NonNull Group pendingGroup, @NonNull TextView rejected,
      @NonNull MaterialCardView shareButton) {
    this.rootView = rootView;
    this.accepted = accepted;
    this.acceptedGroup = acceptedGroup;
    this.acceptedIcon = acceptedIcon;
    this.avatar = avatar;
    this.avatarMargin = avatarMargin;
    this.buttonsGuideline = buttonsGuideline;
    this.comehomer = comehomer;
    this.comehomerGroup = comehomerGroup;
    this.expiration = expiration;
    this.friend = friend;
    this.pendingGroup = pendingGroup;
    this.rejected = rejected;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFriendTicketToShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFriendTicketToShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params (attach false); the explicit addView below
    // performs the attach, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_friend_ticket_to_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFriendTicketToShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id identifies exactly the view
    // that was missing; later views are not checked.
    missingId: {
      id = R.id.accepted;
      TextView accepted = ViewBindings.findChildViewById(rootView, id);
      if (accepted == null) {
        break missingId;
      }

      id = R.id.acceptedGroup;
      Group acceptedGroup = ViewBindings.findChildViewById(rootView, id);
      if (acceptedGroup == null) {
        break missingId;
      }

      id = R.id.acceptedIcon;
      MaterialCardView acceptedIcon = ViewBindings.findChildViewById(rootView, id);
      if (acceptedIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarMargin;
      View avatarMargin = ViewBindings.findChildViewById(rootView, id);
      if (avatarMargin == null) {
        break missingId;
      }

      id = R.id.buttonsGuideline;
      View buttonsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (buttonsGuideline == null) {
        break missingId;
      }

      id = R.id.comehomer;
      TextView comehomer = ViewBindings.findChildViewById(rootView, id);
      if (comehomer == null) {
        break missingId;
      }

      id = R.id.comehomerGroup;
      Group comehomerGroup = ViewBindings.findChildViewById(rootView, id);
      if (comehomerGroup == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.friend;
      TextView friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.pendingGroup;
      Group pendingGroup = ViewBindings.findChildViewById(rootView, id);
      if (pendingGroup == null) {
        break missingId;
      }

      id = R.id.rejected;
      TextView rejected = ViewBindings.findChildViewById(rootView, id);
      if (rejected == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialCardView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new LayoutFriendTicketToShareBinding((ConstraintLayout) rootView, accepted,
          acceptedGroup, acceptedIcon, avatar, avatarMargin, buttonsGuideline, comehomer,
          comehomerGroup, expiration, friend, pendingGroup, rejected, shareButton);
    }
    // Converts the int id left by the failed lookup into a readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

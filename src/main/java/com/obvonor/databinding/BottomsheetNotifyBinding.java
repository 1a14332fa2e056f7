/*
 * Gives callers typed, final references to the 24 child views of the bottomsheet_notify layout, so
 * they do not need repeated findViewById calls. Both inflate overloads end in bind, and bind can
 * also be called on a view that already exists. bind looks up each ID in a fixed order and calls
 * the private constructor only after every lookup succeeds. The first ID that is not found ends
 * the chain with a NullPointerException naming it, so a returned binding never holds a null field.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class BottomsheetNotifyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot. bind casts the view it
   * receives to MaterialCardView, so a layout with any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * There are four avatar fields, avatar0 through avatar3, but only three border fields, border1
   * through border3. No border0 is looked up, so code that pairs avatars with borders by index
   * must allow for that gap.
   */
  @NonNull
  public final ImageView avatar0;

  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView border1;

  @NonNull
  public final ImageView border2;

  @NonNull
  public final ImageView border3;

  /**
   * This is a child found by the ID constraint_layout, not the root. The root is the card held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View dividerFollowers;

  @NonNull
  public final View dividerMatches;

  @NonNull
  public final View dividerNetwork;

  @NonNull
  public final TextView doNotNotify;

  @NonNull
  public final ImageView doodle;

  @NonNull
  public final AppCompatCheckBox followersCheck;

  @NonNull
  public final TextView followersLabel;

  @NonNull
  public final AppCompatCheckBox matchesCheck;

  @NonNull
  public final TextView matchesLabel;

  @NonNull
  public final AppCompatCheckBox networkCheck;

  @NonNull
  public final TextView networkCount;

  @NonNull
  public final TextView networkLabel;

  @NonNull
  public final TextView sendNotificationLabel;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once every lookup has passed. It stores each
   * reference as given and does no checks of its own.
   */
  private BottomsheetNotifyBinding(@NonNull MaterialCardView rootView, @NonNull ImageView avatar0,
      @NonNull ImageView avatar1, @NonNull ImageView avatar2, @NonNull ImageView avatar3,
      @NonNull ImageView border1, @NonNull ImageView border2, @NonNull ImageView border3,
      @NonNull ConstraintLayout constraintLayout, @NonNull View dividerFollowers,
      @NonNull View dividerMatches, @NonNull View dividerNetwork, @NonNull TextView doNotNotify,
      @NonNull ImageView doodle, @NonNull AppCompatCheckBox followersCheck,
      @NonNull TextView followersLabel, @NonNull AppCompatCheckBox matchesCheck,
      @NonNull TextView matchesLabel, @NonNull AppCompatCheckBox networkCheck,
      @NonNull TextView networkCount, @NonNull TextView networkLabel,
      @NonNull TextView sendNotificationLabel, @NonNull Button shareButton, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar0 = avatar0;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.border1 = border1;
    this.border2 = border2;
    this.border3 = border3;
    this.constraintLayout = constraintLayout;
    this.dividerFollowers = dividerFollowers;
    this.dividerMatches = dividerMatches;
    this.dividerNetwork = dividerNetwork;
    this.doNotNotify = doNotNotify;
    this.doodle = doodle;
    this.followersCheck = followersCheck;
    this.followersLabel = followersLabel;
    this.matchesCheck = matchesCheck;
    this.matchesLabel = matchesLabel;
    this.networkCheck = networkCheck;
    this.networkCount = networkCount;
    this.networkLabel = networkLabel;
    this.sendNotificationLabel = sendNotificationLabel;
    this.shareButton = shareButton;
    this.text = text;
    this.title = title;
  }

  /**
   * Returns the narrower MaterialCardView type, which is allowed as a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into layout
   * params. Use the three-argument overload when those attributes must apply inside a container.
   */
  @NonNull
  public static BottomsheetNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attach is always
    // false so that inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.bottomsheet_notify, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetNotifyBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried. After a break it still names the view that was not found,
    // and the code after the block turns it into the message.
    int id;
    // The labeled block serves as an early exit: each break skips the return and lands on the
    // throw. Lookups run in the order written, so if both avatar0 and title are absent, only
    // avatar0 is reported.
    missingId: {
      id = R.id.avatar0;
      // findViewById searches rootView and all its descendants. The result is cast on assignment
      // to the typed local, so a view of another class with this ID throws ClassCastException here
      // instead of being reported as missing.
      ImageView avatar0 = rootView.findViewById(id);
      if (avatar0 == null) {
        break missingId;
      }

      id = R.id.avatar1;
      ImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ImageView avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.border1;
      ImageView border1 = rootView.findViewById(id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      ImageView border2 = rootView.findViewById(id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.border3;
      ImageView border3 = rootView.findViewById(id);
      if (border3 == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider_followers;
      View dividerFollowers = rootView.findViewById(id);
      if (dividerFollowers == null) {
        break missingId;
      }

      id = R.id.divider_matches;
      View dividerMatches = rootView.findViewById(id);
      if (dividerMatches == null) {
        break missingId;
      }

      id = R.id.divider_network;
      View dividerNetwork = rootView.findViewById(id);
      if (dividerNetwork == null) {
        break missingId;
      }

      id = R.id.do_not_notify;
      TextView doNotNotify = rootView.findViewById(id);
      if (doNotNotify == null) {
        break missingId;
      }

      id = R.id.doodle;
      ImageView doodle = rootView.findViewById(id);
      if (doodle == null) {
        break missingId;
      }

      id = R.id.followers_check;
      AppCompatCheckBox followersCheck = rootView.findViewById(id);
      if (followersCheck == null) {
        break missingId;
      }

      id = R.id.followers_label;
      TextView followersLabel = rootView.findViewById(id);
      if (followersLabel == null) {
        break missingId;
      }

      id = R.id.matches_check;
      AppCompatCheckBox matchesCheck = rootView.findViewById(id);
      if (matchesCheck == null) {
        break missingId;
      }

      id = R.id.matches_label;
      TextView matchesLabel = rootView.findViewById(id);
      if (matchesLabel == null) {
        break missingId;
      }

      id = R.id.network_check;
      AppCompatCheckBox networkCheck = rootView.findViewById(id);
      if (networkCheck == null) {
        break missingId;
      }

      id = R.id.network_count;
      TextView networkCount = rootView.findViewById(id);
      if (networkCount == null) {
        break missingId;
      }

      id = R.id.network_label;
      TextView networkLabel = rootView.findViewById(id);
      if (networkLabel == null) {
        break missingId;
      }

      id = R.id.send_notification_label;
      TextView sendNotificationLabel = rootView.findViewById(id);
      if (sendNotificationLabel == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 24 locals are non-null, which is what backs the @NonNull annotations
      // on the fields.
      return new BottomsheetNotifyBinding((MaterialCardView) rootView, avatar0, avatar1, avatar2,
          avatar3, border1, border2, border3, constraintLayout, dividerFollowers, dividerMatches,
          dividerNetwork, doNotNotify, doodle, followersCheck, followersLabel, matchesCheck,
          matchesLabel, networkCheck, networkCount, networkLabel, sendNotificationLabel,
          shareButton, text, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing title gives a message ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding fails here, at bind time, rather than as a later null
    // access in the calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

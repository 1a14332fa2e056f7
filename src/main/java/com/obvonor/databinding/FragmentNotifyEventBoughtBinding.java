/*
 * Gives callers typed access to ten child views of fragment_notify_event_bought: four TextViews,
 * three CheckBoxes, a UserListView, a Button and a LoadingButton. Inflate builds the tree and
 * passes it to bind, and bind resolves each id in turn before it calls the private constructor. An
 * instance therefore has every field filled. Callers read the public final fields and use getRoot
 * to hand the LinearLayout root to its container.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.userlist.UserListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of fragment_notify_event_bought, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class FragmentNotifyEventBoughtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView doNotNotify;

  @NonNull
  public final CheckBox followersCheck;

  @NonNull
  public final UserListView listItems;

  @NonNull
  public final CheckBox matchesCheck;

  @NonNull
  public final CheckBox networkCheck;

  @NonNull
  public final TextView sendNotificationLabel;

  @NonNull
  public final LoadingButton shareButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the alphabetical order of the field names, which is also the order in which
   * bind looks the views up and passes them.
   */
  private FragmentNotifyEventBoughtBinding(@NonNull LinearLayout rootView, @NonNull Button dismissButton, @NonNull TextView doNotNotify, @NonNull CheckBox followersCheck, @NonNull UserListView listItems, @NonNull CheckBox matchesCheck, @NonNull CheckBox networkCheck, @NonNull TextView sendNotificationLabel, @NonNull LoadingButton shareButton, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.doNotNotify = doNotNotify;
    this.followersCheck = followersCheck;
    this.listItems = listItems;
    this.matchesCheck = matchesCheck;
    this.networkCheck = networkCheck;
    this.sendNotificationLabel = sendNotificationLabel;
    this.shareButton = shareButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifyEventBoughtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifyEventBoughtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the layout root itself. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_notify_event_bought, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifyEventBoughtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.doNotNotify;
      TextView doNotNotify = ViewBindings.findChildViewById(rootView, id);
      if (doNotNotify == null) {
        break missingId;
      }

      id = R.id.followersCheck;
      CheckBox followersCheck = ViewBindings.findChildViewById(rootView, id);
      if (followersCheck == null) {
        break missingId;
      }

      id = R.id.listItems;
      // A view that has this id but is of another class throws ClassCastException at this
      // assignment rather than taking the missing-id path.
      UserListView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.matchesCheck;
      CheckBox matchesCheck = ViewBindings.findChildViewById(rootView, id);
      if (matchesCheck == null) {
        break missingId;
      }

      id = R.id.networkCheck;
      CheckBox networkCheck = ViewBindings.findChildViewById(rootView, id);
      if (networkCheck == null) {
        break missingId;
      }

      id = R.id.sendNotificationLabel;
      TextView sendNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationLabel == null) {
        break missingId;
      }

      id = R.id.shareButton;
      LoadingButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, because any other root type throws
      // ClassCastException here rather than the missing-view exception below.
      return new FragmentNotifyEventBoughtBinding((LinearLayout) rootView, dismissButton, doNotNotify, followersCheck, listItems, matchesCheck, networkCheck, sendNotificationLabel, shareButton, text, title);
    }
    // Reached only through a break, so id names the first absent view in lookup order. For
    // example, if both followersCheck and title are missing, the message names followersCheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

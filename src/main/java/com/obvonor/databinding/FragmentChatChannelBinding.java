/*
 * Holds typed references to the views of the chat channel screen, built either by inflating the
 * fragment_chat_channel layout or by binding an existing root. Both inflate overloads end in bind,
 * which checks that every required child is present before building an instance, so code holding
 * one never sees a null field.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentChatChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actions;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headerClick;

  @NonNull
  public final ImageView home;

  @NonNull
  public final FrameLayout sbChannelFragmentContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout videoCompressionLoading;

  /**
   * Private: only bind creates instances, and only after all eleven lookups have succeeded.
   */
  private FragmentChatChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actions,
      @NonNull AppBarLayout appBar, @NonNull ImageView avatar, @NonNull ImageView emptyIcon,
      @NonNull LinearLayoutCompat emptyLayout, @NonNull TextView emptyText,
      @NonNull View headerClick, @NonNull ImageView home,
      @NonNull FrameLayout sbChannelFragmentContainer, @NonNull TextView title,
      @NonNull FrameLayout videoCompressionLoading) {
    this.rootView = rootView;
    this.actions = actions;
    this.appBar = appBar;
    this.avatar = avatar;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.headerClick = headerClick;
    this.home = home;
    this.sbChannelFragmentContainer = sbChannelFragmentContainer;
    this.title = title;
    this.videoCompressionLoading = videoCompressionLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentChatChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root itself when attachToParent is true; that case requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentChatChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven ids in field order, from actions to videoCompressionLoading; the first
   * null result breaks out of the labeled block and leaves its id in id, so later views are never
   * looked up.
   */
  @NonNull
  public static FragmentChatChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actions;
      ImageView actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.headerClick;
      View headerClick = ViewBindings.findChildViewById(rootView, id);
      if (headerClick == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.sb_channel_fragment_container;
      FrameLayout sbChannelFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbChannelFragmentContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoCompressionLoading;
      FrameLayout videoCompressionLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoCompressionLoading == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root must be a ConstraintLayout for
      // the cast to pass.
      return new FragmentChatChannelBinding((ConstraintLayout) rootView, actions, appBar, avatar,
          emptyIcon, emptyLayout, emptyText, headerClick, home, sbChannelFragmentContainer, title,
          videoCompressionLoading);
    }
    // Resolves the failing id to its resource name for the exception text, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the chat screen's views, built either by inflating the fragment_chat
 * layout or by binding an existing root. Both inflate overloads end in bind, which looks up each
 * required child by id and throws if any is absent, so an instance only exists with every field
 * set.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout listsContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView newMessage;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after each of the nine lookups has returned a view.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backButton, @NonNull LinearLayout listsContainer,
      @NonNull ProgressBar loading, @NonNull ImageView newMessage, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabs, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.listsContainer = listsContainer;
    this.loading = loading;
    this.newMessage = newMessage;
    this.pager = pager;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and adds the view itself when asked, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine ids in field order; the first that returns null breaks out of the labeled
   * block with id still holding it.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.listsContainer;
      LinearLayout listsContainer = ViewBindings.findChildViewById(rootView, id);
      if (listsContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.newMessage;
      ImageView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast demands a LinearLayout root.
      return new FragmentChatBinding((LinearLayout) rootView, appBar, backButton, listsContainer,
          loading, newMessage, pager, tabs, title, toolbar);
    }
    // Turns the numeric id into its resource name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null handles to the views of the home bar layout, so callers never look them up
 * by id. Control runs from either inflate overload, which builds R.layout.home_bar_layout, into
 * bind. bind finds each required child, wraps the included location view in its own
 * LocationBarLayoutBinding, and hands all of them to the private constructor. If any lookup fails,
 * bind stops at that view and throws an exception that names its resource. A built instance holds
 * only final fields, so it stays fixed to the view tree it was made from.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class HomeBarLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held privately and returned by getRoot; its type is
   * MaterialCardView because bind casts the root to that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayoutCompat containerBar;

  @NonNull
  public final AppCompatImageView iconNotifications;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayoutCompat loadingContainer;

  /**
   * A nested binding rather than a view: bind finds the included view with id location and passes
   * it to LocationBarLayoutBinding.bind, so the inner views are reached through this field.
   */
  @NonNull
  public final LocationBarLayoutBinding location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final FrameLayout locationSpacer;

  @NonNull
  public final AppCompatImageView openChat;

  @NonNull
  public final LinearLayoutCompat rightBarButtons;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final MaterialCardView searchCardView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final AppCompatCheckedTextView searchEvents;

  @NonNull
  public final FrameLayout spacer;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final LinearLayoutCompat topBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private HomeBarLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView close, @NonNull LinearLayoutCompat containerBar,
      @NonNull AppCompatImageView iconNotifications, @NonNull ProgressBar loading,
      @NonNull LinearLayoutCompat loadingContainer, @NonNull LocationBarLayoutBinding location,
      @NonNull LinearLayout locationContainer, @NonNull FrameLayout locationSpacer,
      @NonNull AppCompatImageView openChat, @NonNull LinearLayoutCompat rightBarButtons,
      @NonNull EditText searchBar, @NonNull MaterialCardView searchCardView,
      @NonNull ConstraintLayout searchContainer, @NonNull AppCompatCheckedTextView searchEvents,
      @NonNull FrameLayout spacer, @NonNull AppCompatImageView toolbarBack,
      @NonNull LinearLayoutCompat topBar) {
    this.rootView = rootView;
    this.close = close;
    this.containerBar = containerBar;
    this.iconNotifications = iconNotifications;
    this.loading = loading;
    this.loadingContainer = loadingContainer;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationSpacer = locationSpacer;
    this.openChat = openChat;
    this.rightBarButtons = rightBarButtons;
    this.searchBar = searchBar;
    this.searchCardView = searchCardView;
    this.searchContainer = searchContainer;
    this.searchEvents = searchEvents;
    this.spacer = spacer;
    this.toolbarBack = toolbarBack;
    this.topBar = topBar;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the MaterialCardView
   * without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent, the root's layout_ attributes
   * cannot be resolved against a container.
   */
  @NonNull
  public static HomeBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attachment is always
    // false here because inflating with attachment returns the parent, not the new root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.home_bar_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBarLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the resource that was not found; the only normal exit is the return at the end.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container_bar;
      LinearLayoutCompat containerBar = ViewBindings.findChildViewById(rootView, id);
      if (containerBar == null) {
        break missingId;
      }

      id = R.id.icon_notifications;
      AppCompatImageView iconNotifications = ViewBindings.findChildViewById(rootView, id);
      if (iconNotifications == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      LinearLayoutCompat loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.location;
      // Looked up as a plain View because it is the root of an included layout, not a widget used
      // directly.
      View location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }
      // If this nested bind throws, the exception passes straight out of this method rather than
      // through the missing-id message below.
      LocationBarLayoutBinding binding_location = LocationBarLayoutBinding.bind(location);

      id = R.id.location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.locationSpacer;
      FrameLayout locationSpacer = ViewBindings.findChildViewById(rootView, id);
      if (locationSpacer == null) {
        break missingId;
      }

      id = R.id.open_chat;
      AppCompatImageView openChat = ViewBindings.findChildViewById(rootView, id);
      if (openChat == null) {
        break missingId;
      }

      id = R.id.rightBarButtons;
      LinearLayoutCompat rightBarButtons = ViewBindings.findChildViewById(rootView, id);
      if (rightBarButtons == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_card_view;
      MaterialCardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.search_container;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_events;
      AppCompatCheckedTextView searchEvents = ViewBindings.findChildViewById(rootView, id);
      if (searchEvents == null) {
        break missingId;
      }

      id = R.id.spacer;
      FrameLayout spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayoutCompat topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast requires the layout's root to be a
      // MaterialCardView and throws ClassCastException otherwise.
      return new HomeBarLayoutBinding((MaterialCardView) rootView, close, containerBar,
          iconNotifications, loading, loadingContainer, binding_location, locationContainer,
          locationSpacer, openChat, rightBarButtons, searchBar, searchCardView, searchContainer,
          searchEvents, spacer, toolbarBack, topBar);
    }
    // Turns the numeric id into its full resource name. For example, if close, container_bar and
    // icon_notifications are found but loading is not, id is R.id.loading and the name ends in
    // :id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

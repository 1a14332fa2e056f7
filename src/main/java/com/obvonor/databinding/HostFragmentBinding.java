/*
 * Gives typed, non-null handles to twenty-four views of R.layout.host_fragment, one of which is an
 * included layout wrapped in its own binding. Either inflate overload builds the layout and passes
 * its root to bind. bind checks the ids in a fixed order and then calls the private constructor
 * with every result. The first id not found ends bind with an exception naming it, so only a
 * complete set of views yields an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.OrganizeFloatingButton;
import com.google.android.material.button.MaterialButton;

public final class HostFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, exposed by getRoot as a ConstraintLayout because bind casts it to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowInvoice;

  @NonNull
  public final ImageView arrowPastEvents;

  @NonNull
  public final ImageView arrowPayout;

  @NonNull
  public final ImageView arrowUpcomingEventss;

  @NonNull
  public final ConstraintLayout becomeHostBlock;

  @NonNull
  public final TextView becomeHostSecondaryText;

  @NonNull
  public final TextView becomeHostText3;

  @NonNull
  public final TextView becomeHostTextBullets;

  /**
   * The four dividers are typed as plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View dividerInvoice;

  @NonNull
  public final View dividerMyNetwork;

  @NonNull
  public final View dividerPayout;

  @NonNull
  public final View dividerPeopleMet;

  @NonNull
  public final ConstraintLayout hostBlock;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView invoice;

  /**
   * Project-specific widget type; the lookup only succeeds without a ClassCastException if the
   * view under R.id.organize is an OrganizeFloatingButton or a subclass of it.
   */
  @NonNull
  public final OrganizeFloatingButton organize;

  @NonNull
  public final TextView pastCount;

  @NonNull
  public final TextView pastEvents;

  @NonNull
  public final TextView payout;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton toVideo;

  @NonNull
  public final TextView upcomingCount;

  @NonNull
  public final TextView upcomingEvents;

  /**
   * Nested binding built from the included view with id video_shown_failure_layout; the views
   * inside it are reached through this field, not through this class.
   */
  @NonNull
  public final HostVideoNotShownedFragmentBinding videoShownFailureLayout;

  /**
   * Private: only bind calls it, after all twenty-four lookups have succeeded, so every field is
   * non-null.
   */
  private HostFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowInvoice, @NonNull ImageView arrowPastEvents,
      @NonNull ImageView arrowPayout, @NonNull ImageView arrowUpcomingEventss,
      @NonNull ConstraintLayout becomeHostBlock,
      @NonNull TextView becomeHostSecondaryText, @NonNull TextView becomeHostText3,
      @NonNull TextView becomeHostTextBullets, @NonNull View dividerInvoice,
      @NonNull View dividerMyNetwork, @NonNull View dividerPayout,
      @NonNull View dividerPeopleMet, @NonNull ConstraintLayout hostBlock,
      @NonNull ImageView img, @NonNull TextView invoice, @NonNull OrganizeFloatingButton organize,
      @NonNull TextView pastCount, @NonNull TextView pastEvents, @NonNull TextView payout,
      @NonNull TextView title, @NonNull MaterialButton toVideo, @NonNull TextView upcomingCount,
      @NonNull TextView upcomingEvents,
      @NonNull HostVideoNotShownedFragmentBinding videoShownFailureLayout) {
    this.rootView = rootView;
    this.arrowInvoice = arrowInvoice;
    this.arrowPastEvents = arrowPastEvents;
    this.arrowPayout = arrowPayout;
    this.arrowUpcomingEventss = arrowUpcomingEventss;
    this.becomeHostBlock = becomeHostBlock;
    this.becomeHostSecondaryText = becomeHostSecondaryText;
    this.becomeHostText3 = becomeHostText3;
    this.becomeHostTextBullets = becomeHostTextBullets;
    this.dividerInvoice = dividerInvoice;
    this.dividerMyNetwork = dividerMyNetwork;
    this.dividerPayout = dividerPayout;
    this.dividerPeopleMet = dividerPeopleMet;
    this.hostBlock = hostBlock;
    this.img = img;
    this.invoice = invoice;
    this.organize = organize;
    this.pastCount = pastCount;
    this.pastEvents = pastEvents;
    this.payout = payout;
    this.title = title;
    this.toVideo = toVideo;
    this.upcomingCount = upcomingCount;
    this.upcomingEvents = upcomingEvents;
    this.videoShownFailureLayout = videoShownFailureLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not resolved against a container.
   */
  @NonNull
  public static HostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects;
    // parent is still passed so the root's layout params suit it.
    View root = inflater.inflate(R.layout.host_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostFragmentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported below.
    int id;
    // Each step first stores the id it is about to look up, so a break leaves id naming exactly
    // the view that was absent, and the ids after it are never searched.
    missingId: {
      id = R.id.arrow_invoice;
      // findChildViewById is generic, so the type of the receiving local is the type checked. A
      // view of another class under this id fails with ClassCastException rather than with the
      // missing-id message.
      ImageView arrowInvoice = ViewBindings.findChildViewById(rootView, id);
      if (arrowInvoice == null) {
        break missingId;
      }

      id = R.id.arrow_past_events;
      ImageView arrowPastEvents = ViewBindings.findChildViewById(rootView, id);
      if (arrowPastEvents == null) {
        break missingId;
      }

      id = R.id.arrow_payout;
      ImageView arrowPayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowPayout == null) {
        break missingId;
      }

      id = R.id.arrow_upcoming_eventss;
      ImageView arrowUpcomingEventss = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpcomingEventss == null) {
        break missingId;
      }

      id = R.id.become_host_block;
      ConstraintLayout becomeHostBlock = ViewBindings.findChildViewById(rootView, id);
      if (becomeHostBlock == null) {
        break missingId;
      }

      id = R.id.become_host_secondary_text;
      TextView becomeHostSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (becomeHostSecondaryText == null) {
        break missingId;
      }

      id = R.id.become_host_text_3;
      TextView becomeHostText3 = ViewBindings.findChildViewById(rootView, id);
      if (becomeHostText3 == null) {
        break missingId;
      }

      id = R.id.become_host_text_bullets;
      TextView becomeHostTextBullets = ViewBindings.findChildViewById(rootView, id);
      if (becomeHostTextBullets == null) {
        break missingId;
      }

      id = R.id.divider_invoice;
      View dividerInvoice = ViewBindings.findChildViewById(rootView, id);
      if (dividerInvoice == null) {
        break missingId;
      }

      id = R.id.divider_my_network;
      View dividerMyNetwork = ViewBindings.findChildViewById(rootView, id);
      if (dividerMyNetwork == null) {
        break missingId;
      }

      id = R.id.divider_payout;
      View dividerPayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerPayout == null) {
        break missingId;
      }

      id = R.id.divider_people_met;
      View dividerPeopleMet = ViewBindings.findChildViewById(rootView, id);
      if (dividerPeopleMet == null) {
        break missingId;
      }

      id = R.id.host_block;
      ConstraintLayout hostBlock = ViewBindings.findChildViewById(rootView, id);
      if (hostBlock == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.organize;
      OrganizeFloatingButton organize = ViewBindings.findChildViewById(rootView, id);
      if (organize == null) {
        break missingId;
      }

      id = R.id.past_count;
      TextView pastCount = ViewBindings.findChildViewById(rootView, id);
      if (pastCount == null) {
        break missingId;
      }

      id = R.id.past_events;
      TextView pastEvents = ViewBindings.findChildViewById(rootView, id);
      if (pastEvents == null) {
        break missingId;
      }

      id = R.id.payout;
      TextView payout = ViewBindings.findChildViewById(rootView, id);
      if (payout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_video;
      MaterialButton toVideo = ViewBindings.findChildViewById(rootView, id);
      if (toVideo == null) {
        break missingId;
      }

      id = R.id.upcoming_count;
      TextView upcomingCount = ViewBindings.findChildViewById(rootView, id);
      if (upcomingCount == null) {
        break missingId;
      }

      id = R.id.upcoming_events;
      TextView upcomingEvents = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEvents == null) {
        break missingId;
      }

      id = R.id.video_shown_failure_layout;
      // Looked up as a plain View, since only its own binding class knows the views inside it.
      View videoShownFailureLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoShownFailureLayout == null) {
        break missingId;
      }
      // Bound only after its null check; if HostVideoNotShownedFragmentBinding.bind throws, that
      // exception leaves this method directly, not through the missing-id path.
      HostVideoNotShownedFragmentBinding binding_videoShownFailureLayout = HostVideoNotShownedFragmentBinding.bind(videoShownFailureLayout);

      // Arguments follow the constructor's order, which matches the field order; the cast requires
      // the layout root to be a ConstraintLayout.
      return new HostFragmentBinding((ConstraintLayout) rootView, arrowInvoice, arrowPastEvents,
          arrowPayout, arrowUpcomingEventss, becomeHostBlock, becomeHostSecondaryText,
          becomeHostText3, becomeHostTextBullets, dividerInvoice, dividerMyNetwork, dividerPayout,
          dividerPeopleMet, hostBlock, img, invoice, organize, pastCount, pastEvents, payout, title,
          toVideo, upcomingCount, upcomingEvents, binding_videoShownFailureLayout);
    }
    // Example: with every view through become_host_text_bullets present and divider_invoice
    // absent, eight lookups succeed, id is R.id.divider_invoice, and its full name, ending in
    // :id/divider_invoice, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a required view as absent; later ids in the list are not reported
    // even if they are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

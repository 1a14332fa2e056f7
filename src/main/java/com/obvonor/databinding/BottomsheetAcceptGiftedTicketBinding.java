/*
 * Wraps the bottom sheet layout for accepting a gifted ticket, exposing its root ConstraintLayout
 * and nineteen child views as final fields. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * looks up every child by id and hands the views to the private constructor. A missing child stops
 * the lookup and surfaces as a NullPointerException naming that id, so a binding is never built
 * with a null field. The fields are assigned once and never change afterwards.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.rating_bars.StaticRatingBar;

/**
 * Final and built only through its static methods; implementing ViewBinding lets generic code
 * reach the root through getRoot.
 */
public final class BottomsheetAcceptGiftedTicketBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind casts the view it is given to this
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton acceptButton;

  @NonNull
  public final TextView buyer;

  @NonNull
  public final ImageView buyerAvatar;

  @NonNull
  public final UnderlinedTextView changeAccountButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView comehomer;

  @NonNull
  public final AppCompatTextView countdown;

  @NonNull
  public final LinearLayout ctas;

  @NonNull
  public final ImageView eventCover;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final AppCompatTextView eventPlace;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView hostAvatar;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final StaticRatingBar hostRatingBar;

  @NonNull
  public final UnderlinedTextView linkToEvent;

  @NonNull
  public final UnderlinedTextView rejectButton;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private BottomsheetAcceptGiftedTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton acceptButton, @NonNull TextView buyer, @NonNull ImageView buyerAvatar,
      @NonNull UnderlinedTextView changeAccountButton, @NonNull ImageView close,
      @NonNull TextView comehomer, @NonNull AppCompatTextView countdown, @NonNull LinearLayout ctas,
      @NonNull ImageView eventCover, @NonNull TextView eventDate,
      @NonNull AppCompatTextView eventPlace, @NonNull TextView eventTitle,
      @NonNull ImageView hostAvatar, @NonNull TextView hostName,
      @NonNull StaticRatingBar hostRatingBar, @NonNull UnderlinedTextView linkToEvent,
      @NonNull UnderlinedTextView rejectButton, @NonNull ImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buyer = buyer;
    this.buyerAvatar = buyerAvatar;
    this.changeAccountButton = changeAccountButton;
    this.close = close;
    this.comehomer = comehomer;
    this.countdown = countdown;
    this.ctas = ctas;
    this.eventCover = eventCover;
    this.eventDate = eventDate;
    this.eventPlace = eventPlace;
    this.eventTitle = eventTitle;
    this.hostAvatar = hostAvatar;
    this.hostName = hostName;
    this.hostRatingBar = hostRatingBar;
    this.linkToEvent = linkToEvent;
    this.rejectButton = rejectButton;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type rather than a plain View, narrowing the
   * ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes are not resolved against any
   * container and the root stays detached.
   */
  @NonNull
  public static BottomsheetAcceptGiftedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAcceptGiftedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it, and
    // attaching is left to the step below, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottomsheet_accept_gifted_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the fixed order below and returns a binding only when all nineteen are
   * found; rootView must also be a ConstraintLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static BottomsheetAcceptGiftedTicketBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, which skips the constructor call; for example, if both buyer and close are absent,
    // the break happens at buyer, so only buyer is reported.
    missingId: {
      id = R.id.acceptButton;
      LoadingButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.buyer;
      TextView buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.buyerAvatar;
      ImageView buyerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (buyerAvatar == null) {
        break missingId;
      }

      id = R.id.changeAccountButton;
      UnderlinedTextView changeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comehomer;
      TextView comehomer = ViewBindings.findChildViewById(rootView, id);
      if (comehomer == null) {
        break missingId;
      }

      id = R.id.countdown;
      AppCompatTextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.ctas;
      LinearLayout ctas = ViewBindings.findChildViewById(rootView, id);
      if (ctas == null) {
        break missingId;
      }

      id = R.id.eventCover;
      ImageView eventCover = ViewBindings.findChildViewById(rootView, id);
      if (eventCover == null) {
        break missingId;
      }

      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventPlace;
      AppCompatTextView eventPlace = ViewBindings.findChildViewById(rootView, id);
      if (eventPlace == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.hostAvatar;
      ImageView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.hostRatingBar;
      StaticRatingBar hostRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (hostRatingBar == null) {
        break missingId;
      }

      id = R.id.linkToEvent;
      UnderlinedTextView linkToEvent = ViewBindings.findChildViewById(rootView, id);
      if (linkToEvent == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      UnderlinedTextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have succeeded.
      return new BottomsheetAcceptGiftedTicketBinding((ConstraintLayout) rootView, acceptButton,
          buyer, buyerAvatar, changeAccountButton, close, comehomer, countdown, ctas, eventCover,
          eventDate, eventPlace, eventTitle, hostAvatar, hostName, hostRatingBar, linkToEvent,
          rejectButton, userAvatar, userName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the experience card layout so callers can reach each
 * child without repeated id lookups. Both inflate overloads inflate the layout and pass the
 * resulting root to bind, which resolves every required child by id in a fixed order and builds an
 * instance only when all of them are found. The root must be a MaterialCardView; bind casts it
 * twice, once for the root field and once as eventCard, so both refer to the same view. A missing
 * child stops binding with a NullPointerException that names the resource of the first absent id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * bind after all lookups have succeeded.
 */
public final class LayoutExperienceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView buyer;

  @NonNull
  public final MaterialButton calendarChip;

  @NonNull
  public final TextView cancelledTextView;

  @NonNull
  public final MaterialButton chatChip;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final MaterialButton directionsChip;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final MaterialCardView eventCard;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final TextView hours;

  @NonNull
  public final MaterialButton invitationsChip;

  @NonNull
  public final TextView title;

  private LayoutExperienceBinding(@NonNull MaterialCardView rootView, @NonNull TextView buyer,
      @NonNull MaterialButton calendarChip, @NonNull TextView cancelledTextView,
      @NonNull MaterialButton chatChip, @NonNull LinearLayout container,
      @NonNull ShapeableImageView cover, @NonNull TextView date,
      @NonNull MaterialButton directionsChip, @NonNull MaterialCardView eventCard,
      @NonNull TextView eventType, @NonNull TextView hours,
      @NonNull MaterialButton invitationsChip, @NonNull TextView title) {
    this.rootView = rootView;
    this.buyer = buyer;
    this.calendarChip = calendarChip;
    this.cancelledTextView = cancelledTextView;
    this.chatChip = chatChip;
    this.container = container;
    this.cover = cover;
    this.date = date;
    this.directionsChip = directionsChip;
    this.eventCard = eventCard;
    this.eventType = eventType;
    this.hours = hours;
    this.invitationsChip = invitationsChip;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand below keeps the returned View as the
    // inflated root rather than the parent, which is what bind needs to cast; a non-null parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.layout_experience, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExperienceBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in this order, so when several views are missing the error names the earliest
    // one; with both buyer and title absent, buyer is reported.
    missingId: {
      id = R.id.buyer;
      TextView buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.calendar_chip;
      MaterialButton calendarChip = ViewBindings.findChildViewById(rootView, id);
      if (calendarChip == null) {
        break missingId;
      }

      id = R.id.cancelledTextView;
      TextView cancelledTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledTextView == null) {
        break missingId;
      }

      id = R.id.chat_chip;
      MaterialButton chatChip = ViewBindings.findChildViewById(rootView, id);
      if (chatChip == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.directions_chip;
      MaterialButton directionsChip = ViewBindings.findChildViewById(rootView, id);
      if (directionsChip == null) {
        break missingId;
      }

      // The card is the root itself, so it needs no lookup; the cast throws ClassCastException if
      // the layout root is some other type.
      MaterialCardView eventCard = (MaterialCardView) rootView;

      id = R.id.event_type;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.invitationsChip;
      MaterialButton invitationsChip = ViewBindings.findChildViewById(rootView, id);
      if (invitationsChip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and eventCard hold the same object.
      return new LayoutExperienceBinding((MaterialCardView) rootView, buyer, calendarChip,
          cancelledTextView, chatChip, container, cover, date, directionsChip, eventCard, eventType,
          hours, invitationsChip, title);
    }
    // Reached only through a break, when id still holds the last id tried, which is the missing
    // one; getResourceName turns it into the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

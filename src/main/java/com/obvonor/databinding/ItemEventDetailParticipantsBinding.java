/*
 * Provides typed access to the participants section: a checklist view, a RecyclerView of
 * participants, a see-all button and two text views under a LinearLayout root. Inflating through
 * either inflate method, or passing a tree straight to bind, leads to the same lookups. These run
 * in the order checklist, participantList, seeAllButton, subTitle, title. When every lookup
 * succeeds, bind creates one instance with final fields. Otherwise it throws for the first missing
 * id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obvonor.ui.home.home.event.detail.sections.EventDetailChecklist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of item_event_detail_participants, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class ItemEventDetailParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's EventDetailChecklist, so the view carrying this id must be of that class.
   */
  @NonNull
  public final EventDetailChecklist checklist;

  @NonNull
  public final RecyclerView participantList;

  @NonNull
  public final Button seeAllButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only with views it has confirmed are non-null.
   */
  private ItemEventDetailParticipantsBinding(@NonNull LinearLayout rootView, @NonNull EventDetailChecklist checklist, @NonNull RecyclerView participantList, @NonNull Button seeAllButton, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.checklist = checklist;
    this.participantList = participantList;
    this.seeAllButton = seeAllButton;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving the root no container layout parameters and leaving it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next lines rather than by the inflater, so the parent only
    // shapes layout parameters unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_detail_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailParticipantsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checklist;
      // A view with this id that is not an EventDetailChecklist fails the assignment with
      // ClassCastException instead of producing null.
      EventDetailChecklist checklist = ViewBindings.findChildViewById(rootView, id);
      if (checklist == null) {
        break missingId;
      }

      // With checklist found but participantList absent, id is R.id.participantList at the break,
      // and the error reports it.
      id = R.id.participantList;
      RecyclerView participantList = ViewBindings.findChildViewById(rootView, id);
      if (participantList == null) {
        break missingId;
      }

      id = R.id.seeAllButton;
      Button seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemEventDetailParticipantsBinding((LinearLayout) rootView, checklist, participantList, seeAllButton, subTitle, title);
    }
    // Looks up the resource name for the id left by the break so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

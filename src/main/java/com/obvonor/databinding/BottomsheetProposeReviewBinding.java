/*
 * Gives typed access to the views of the propose-review bottom sheet, whose root is a
 * LinearLayoutCompat. Both inflate overloads end in bind. bind looks up each required child by id
 * in a fixed order and throws on the first one it cannot find, so a constructed instance never
 * holds a null view. The included experience card is found as a plain View and handed to
 * LayoutExperienceBinding.bind, and the experienceCard field keeps that nested binding.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class BottomsheetProposeReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat askForReviewView;

  @NonNull
  public final Button confirmButton;

  /**
   * Holds the nested binding of the included card rather than the raw included View.
   */
  @NonNull
  public final LayoutExperienceBinding experienceCard;

  @NonNull
  public final TextView notAttend;

  @NonNull
  public final TextView notAttendTitle;

  @NonNull
  public final TextView remind;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private BottomsheetProposeReviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat askForReviewView, @NonNull Button confirmButton,
      @NonNull LayoutExperienceBinding experienceCard, @NonNull TextView notAttend,
      @NonNull TextView notAttendTitle, @NonNull TextView remind, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.askForReviewView = askForReviewView;
    this.confirmButton = confirmButton;
    this.experienceCard = experienceCard;
    this.notAttend = notAttend;
    this.notAttendTitle = notAttendTitle;
    this.remind = remind;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProposeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetProposeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attaching, so the returned view is the layout root
    // rather than the parent, while the parent still supplies LayoutParams. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_propose_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetProposeReviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.askForReviewView;
      LinearLayoutCompat askForReviewView = ViewBindings.findChildViewById(rootView, id);
      if (askForReviewView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.experienceCard;
      View experienceCard = ViewBindings.findChildViewById(rootView, id);
      if (experienceCard == null) {
        break missingId;
      }
      // The nested binding is built as soon as the card is found, before the later ids are
      // checked, so an error from the nested bind surfaces ahead of any missing-id error for the
      // views below it.
      LayoutExperienceBinding binding_experienceCard = LayoutExperienceBinding.bind(experienceCard);

      id = R.id.not_attend;
      TextView notAttend = ViewBindings.findChildViewById(rootView, id);
      if (notAttend == null) {
        break missingId;
      }

      id = R.id.notAttendTitle;
      TextView notAttendTitle = ViewBindings.findChildViewById(rootView, id);
      if (notAttendTitle == null) {
        break missingId;
      }

      id = R.id.remind;
      TextView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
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

      // The cast assumes rootView is the LinearLayoutCompat root of this layout; a view of another
      // type that holds all the ids throws ClassCastException.
      return new BottomsheetProposeReviewBinding((LinearLayoutCompat) rootView, askForReviewView,
          confirmButton, binding_experienceCard, notAttend, notAttendTitle, remind, text, title);
    }
    // Converts the numeric id to its package:type/name form so the message names the missing view,
    // for example a name ending in id/remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

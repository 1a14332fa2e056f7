/*
 * Binds bottomsheet_review, whose ConstraintLayout root holds a button, an image, three TextViews
 * and an included layout. The included layout is wrapped in its own LayoutExperienceBinding.
 * inflate hands off to bind, which finds each ID in order and, for experienceCard, passes the
 * found view to LayoutExperienceBinding.bind before moving on. A missing ID stops the chain with a
 * NullPointerException that names it, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class BottomsheetReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView curveShape;

  /**
   * The field is the nested binding object, not a View. Callers reach the included layout through
   * it rather than through a field of this class.
   */
  @NonNull
  public final LayoutExperienceBinding experienceCard;

  @NonNull
  public final TextView notAttend;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private BottomsheetReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView curveShape,
      @NonNull LayoutExperienceBinding experienceCard, @NonNull TextView notAttend,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.curveShape = curveShape;
    this.experienceCard = experienceCard;
    this.notAttend = notAttend;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root. Attaching is done
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.curve_shape;
      ImageView curveShape = rootView.findViewById(id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.experienceCard;
      // Found as a plain View, and only its presence is checked here before it is handed to the
      // nested bind.
      View experienceCard = rootView.findViewById(id);
      if (experienceCard == null) {
        break missingId;
      }
      // The nested bind runs before not_attend, text and title are checked. Anything it throws
      // surfaces first, even if those later IDs are also absent.
      LayoutExperienceBinding binding_experienceCard = LayoutExperienceBinding.bind(experienceCard);

      id = R.id.not_attend;
      TextView notAttend = rootView.findViewById(id);
      if (notAttend == null) {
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

      // Reached only after every lookup, including the nested bind, has returned. The cast
      // requires a ConstraintLayout root.
      return new BottomsheetReviewBinding((ConstraintLayout) rootView, confirmButton, curveShape,
          binding_experienceCard, notAttend, text, title);
    }
    // Turns the ID that stopped the chain into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_showcase_special_events_item layout, a LinearLayoutCompat root with three text
 * views and a nested card. The nested card is not stored as a view. Its view is found by id and
 * handed to LayoutShowcaseExperienceItemBinding.bind, and the resulting binding becomes the
 * experienceCard field. Both inflate overloads funnel into bind, which stops at the first missing
 * child and throws with its resource name.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutShowcaseSpecialEventsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A binding for the nested card, built in bind from the view with id experienceCard, not a view
   * itself.
   */
  @NonNull
  public final LayoutShowcaseExperienceItemBinding experienceCard;

  @NonNull
  public final AppCompatTextView sectionHeader;

  @NonNull
  public final AppCompatTextView sectionSubtitle;

  @NonNull
  public final AppCompatTextView sectionTitle;

  private LayoutShowcaseSpecialEventsItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutShowcaseExperienceItemBinding experienceCard,
      @NonNull AppCompatTextView sectionHeader, @NonNull AppCompatTextView sectionSubtitle,
      @NonNull AppCompatTextView sectionTitle) {
    this.rootView = rootView;
    this.experienceCard = experienceCard;
    this.sectionHeader = sectionHeader;
    this.sectionSubtitle = sectionSubtitle;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseSpecialEventsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseSpecialEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_showcase_special_events_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseSpecialEventsItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.experienceCard;
      // Looked up as a plain View because its type only matters to the nested bind call that
      // follows.
      View experienceCard = ViewBindings.findChildViewById(rootView, id);
      if (experienceCard == null) {
        break missingId;
      }
      // Runs before sectionHeader, sectionSubtitle and sectionTitle are looked up. Any exception
      // from the nested bind therefore leaves this method before those checks are made.
      LayoutShowcaseExperienceItemBinding binding_experienceCard = LayoutShowcaseExperienceItemBinding.bind(experienceCard);

      id = R.id.sectionHeader;
      AppCompatTextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.sectionSubtitle;
      AppCompatTextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Built only after the nested binding and all three text views exist. The cast fails with
      // ClassCastException if the root is not a LinearLayoutCompat.
      return new LayoutShowcaseSpecialEventsItemBinding((LinearLayoutCompat) rootView,
          binding_experienceCard, sectionHeader, sectionSubtitle, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

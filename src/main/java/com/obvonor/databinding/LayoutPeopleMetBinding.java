/*
 * Binds the people-met layout: an included experience card, exposed as its own
 * LayoutExperienceBinding, and a RecyclerView for the people. bind first finds the card's root by
 * id and binds it through LayoutExperienceBinding.bind, then finds the RecyclerView. A missing id
 * at either step throws with that id's resource name. The nested binding is created once here and
 * kept for the life of this instance.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Typed handles to the views of layout_people_met: an event and the people met there.
 */
public final class LayoutPeopleMetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included layout rather than a plain view, so callers reach the card's own
   * views through it.
   */
  @NonNull
  public final LayoutExperienceBinding experienceCard;

  @NonNull
  public final RecyclerView comehomersRv;

  private LayoutPeopleMetBinding(@NonNull LinearLayout rootView, @NonNull LayoutExperienceBinding experienceCard, @NonNull RecyclerView comehomersRv) {
    this.rootView = rootView;
    this.experienceCard = experienceCard;
    this.comehomersRv = comehomersRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeopleMetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeopleMetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_people_met, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeopleMetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.experienceCard;
      // Looked up as a plain View because the included layout's root is handed on to
      // LayoutExperienceBinding.bind below.
      View experienceCard = ViewBindings.findChildViewById(rootView, id);
      if (experienceCard == null) {
        break missingId;
      }
      // Any exception from the nested bind, such as a view missing inside the card, propagates
      // from here before comehomersRv is checked.
      LayoutExperienceBinding binding_experienceCard = LayoutExperienceBinding.bind(experienceCard);

      id = R.id.comehomersRv;
      RecyclerView comehomersRv = ViewBindings.findChildViewById(rootView, id);
      if (comehomersRv == null) {
        break missingId;
      }

      return new LayoutPeopleMetBinding((LinearLayout) rootView, binding_experienceCard, comehomersRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

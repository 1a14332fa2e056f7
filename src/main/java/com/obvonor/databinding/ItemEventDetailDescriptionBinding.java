/*
 * Binds the event description item layout, under a ConstraintLayout root, to typed references for
 * its text views, image, tag container and custom underlined view. inflate creates the tree and
 * delegates to bind. bind looks up every child by id in a fixed order and builds the binding only
 * when all of them are present; otherwise it throws a NullPointerException naming the first
 * missing id.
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
import com.obvonor.utils.UnderlinedTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemEventDetailDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ages;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView gradient;

  /**
   * The field is typed as the app's UnderlinedTextView. The generic lookup result is assigned to
   * that type, so a different view class under this id fails with ClassCastException.
   */
  @NonNull
  public final UnderlinedTextView readAll;

  /**
   * bind only finds this container; it neither adds nor clears any children.
   */
  @NonNull
  public final FlexboxLayout tagList;

  @NonNull
  public final TextView title;

  private ItemEventDetailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ages, @NonNull TextView description, @NonNull ImageView gradient,
      @NonNull UnderlinedTextView readAll, @NonNull FlexboxLayout tagList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ages = ages;
    this.description = description;
    this.gradient = gradient;
    this.readAll = readAll;
    this.tagList = tagList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters without attaching. Attachment happens only
    // through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_event_detail_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ages;
      TextView ages = ViewBindings.findChildViewById(rootView, id);
      if (ages == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gradient;
      ImageView gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      // The resource id is read_all while the field is readAll, and the lookup follows the id.
      id = R.id.read_all;
      UnderlinedTextView readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      id = R.id.tagList;
      FlexboxLayout tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a wrong root type shows up only after
      // every child lookup has succeeded.
      return new ItemEventDetailDescriptionBinding((ConstraintLayout) rootView, ages, description,
          gradient, readAll, tagList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

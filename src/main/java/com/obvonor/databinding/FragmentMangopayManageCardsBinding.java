/*
 * Wraps the views of fragment_mangopay_manage_cards without any data binding. inflate creates the
 * layout and passes its root to bind, which looks up each required child by ID and builds a holder
 * of final fields. Lookup stops at the first absent view and throws an error naming it, so a
 * holder exists only when all four children are present.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentMangopayManageCardsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and it is also the view that bind searches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMangopayManageCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addButton, @NonNull AppBarLayout appBar, @NonNull RecyclerView cards,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appBar = appBar;
    this.cards = cards;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMangopayManageCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMangopayManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout parameters; attaching is
    // done by hand below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mangopay_manage_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMangopayManageCardsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is not found, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cards;
      RecyclerView cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type fails here even when all
      // four children exist.
      return new FragmentMangopayManageCardsBinding((ConstraintLayout) rootView, addButton, appBar,
          cards, toolbar);
    }
    // Turns the numeric ID kept from the failed lookup into its resource name, in
    // package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

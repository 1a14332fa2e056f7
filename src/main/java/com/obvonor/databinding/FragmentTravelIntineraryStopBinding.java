/*
 * Inflates the fragment_travel_intinerary_stop layout and exposes its CoordinatorLayout root and
 * seven child views as typed fields. The inflate overloads inflate detached, attach to the parent
 * only on request, and then hand the root to bind. bind finds each child by id and throws, naming
 * the first one that is absent. The coordinator field is the root itself rather than a looked-up
 * child, so it and getRoot return the same object.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class FragmentTravelIntineraryStopBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View cardTop;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView stopNumber;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private FragmentTravelIntineraryStopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View cardTop, @NonNull CoordinatorLayout coordinator, @NonNull ImageView cover,
      @NonNull RecyclerView gallery, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView stopNumber, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.coordinator = coordinator;
    this.cover = cover;
    this.gallery = gallery;
    this.nestedScrollView = nestedScrollView;
    this.stopNumber = stopNumber;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelIntineraryStopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelIntineraryStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and the view is attached afterwards with addView. Passing
    // attachToParent true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_travel_intinerary_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelIntineraryStopBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id set to the id that failed. Falling through to the return means every
    // lookup succeeded.
    missingId: {
      id = R.id.cardTop;
      View cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      // No lookup is done here because the root view is the coordinator. The unchecked cast throws
      // ClassCastException if bind is given a root of another type.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.gallery;
      RecyclerView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.stopNumber;
      TextView stopNumber = ViewBindings.findChildViewById(rootView, id);
      if (stopNumber == null) {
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

      // rootView is passed twice, once as the root and once as coordinator.
      return new FragmentTravelIntineraryStopBinding((CoordinatorLayout) rootView, cardTop,
          coordinator, cover, gallery, nestedScrollView, stopNumber, text, title);
    }
    // Example: if cardTop and cover are found but gallery is not, id still holds R.id.gallery and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

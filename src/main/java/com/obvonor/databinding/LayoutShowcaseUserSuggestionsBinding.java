/*
 * Binds the layout_showcase_user_suggestions layout, a FrameLayout root with a read-all text view,
 * a RecyclerView and header and title text views. Callers inflate through either overload or bind
 * an existing root. bind requires all four children, checks them in the order readAll,
 * recyclerView, sectionHeader, sectionTitle, and throws a NullPointerException with the resource
 * name of the first missing one.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutShowcaseUserSuggestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView readAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView sectionHeader;

  @NonNull
  public final AppCompatTextView sectionTitle;

  private LayoutShowcaseUserSuggestionsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView readAll, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView sectionHeader, @NonNull AppCompatTextView sectionTitle) {
    this.rootView = rootView;
    this.readAll = readAll;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShowcaseUserSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShowcaseUserSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // still returning the root, which bind needs. Attaching happens only through addView below.
    View root = inflater.inflate(R.layout.layout_showcase_user_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShowcaseUserSuggestionsBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id and throws.
    int id;
    missingId: {
      id = R.id.read_all;
      AppCompatTextView readAll = ViewBindings.findChildViewById(rootView, id);
      if (readAll == null) {
        break missingId;
      }

      // The id recyclerView is also used by the explore and special-events bindings. The lookup
      // runs only under this rootView, so that reuse does not clash here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      AppCompatTextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the inflated root has another type.
      return new LayoutShowcaseUserSuggestionsBinding((FrameLayout) rootView, readAll, recyclerView,
          sectionHeader, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

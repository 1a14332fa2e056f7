/*
 * Binds the credits_history_fragment layout: a LinearLayout root with an app bar, a toolbar, a
 * title and a RecyclerView. inflate builds the tree and bind resolves all four children in a fixed
 * order before constructing the holder, so a binding that is returned has every field set.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;

public final class CreditsHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvLastMovements;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private CreditsHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView rvLastMovements,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvLastMovements = rvLastMovements;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, leaving the caller to place getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is separate, and addView
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.credits_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditsHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor and lands on the throw below, with id
    // still set to the view that could not be found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rv_last_movements;
      RecyclerView rvLastMovements = ViewBindings.findChildViewById(rootView, id);
      if (rvLastMovements == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; otherwise the cast throws ClassCastException.
      return new CreditsHistoryFragmentBinding((LinearLayout) rootView, appBar, rvLastMovements,
          title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

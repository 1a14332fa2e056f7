/*
 * Binds fragment_notifications_list to typed fields: the LinearLayout root, the options ImageView,
 * the RecyclerView, its SwipeRefreshLayout and the Toolbar. Callers either inflate, which creates
 * the tree and then calls bind, or call bind on a tree they already have. bind resolves the four
 * ids in a fixed order and builds the object only when all of them are found. Each field is final
 * and set once, so a new view tree needs a new binding.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvonor.R;

/**
 * Views of fragment_notifications_list: toolbar with its options button and the refreshable list.
 */
public final class FragmentNotificationsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNotificationsListBinding(@NonNull LinearLayout rootView, @NonNull ImageView menu, @NonNull RecyclerView rvNotifications, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.menu = menu;
    this.rvNotifications = rvNotifications;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root rather than the parent. The
    // optional addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run menu, rvNotifications, swipeRefresh, toolbar, and the first null jumps past the
    // return with id kept at that view. For example, if only the toolbar is absent, id ends as
    // R.id.toolbar and the message names it.
    missingId: {
      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      id = R.id.rvNotifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentNotificationsListBinding((LinearLayout) rootView, menu, rvNotifications, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

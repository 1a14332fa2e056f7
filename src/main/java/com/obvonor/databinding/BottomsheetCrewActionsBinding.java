/*
 * Holds typed references to the views of the bottomsheet_crew_actions layout, whose LinearLayout
 * root contains an error screen, a loading screen, a success container and a RecyclerView. Callers
 * either inflate the layout, which funnels into bind, or call bind on an already inflated root.
 * bind resolves every required child by ID and builds the object only once all of them are found.
 * The error and loading screens are included layouts, so they are exposed as their own binding
 * objects rather than plain views.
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

public final class BottomsheetCrewActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included error layout; its inner views are reached through this nested binding.
   */
  @NonNull
  public final BackgroundErrorBinding errorScreen;

  @NonNull
  public final BackgroundLoadingBinding loadingScreen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout screenSuccess;

  private BottomsheetCrewActionsBinding(@NonNull LinearLayout rootView,
      @NonNull BackgroundErrorBinding errorScreen, @NonNull BackgroundLoadingBinding loadingScreen,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout screenSuccess) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.loadingScreen = loadingScreen;
    this.recyclerView = recyclerView;
    this.screenSuccess = screenSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCrewActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCrewActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false for
    // attachToRoot keeps the view detached. Attachment is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_crew_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCrewActionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it names the first child not found,
    // for example R.id.loadingScreen when only errorScreen exists.
    missingId: {
      View errorScreen;
      id = R.id.errorScreen;
      errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      BackgroundErrorBinding binding_errorScreen = BackgroundErrorBinding.bind(errorScreen);

      View loadingScreen;
      id = R.id.loadingScreen;
      loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      BackgroundLoadingBinding binding_loadingScreen = BackgroundLoadingBinding.bind(loadingScreen);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.screenSuccess;
      LinearLayout screenSuccess = ViewBindings.findChildViewById(rootView, id);
      if (screenSuccess == null) {
        break missingId;
      }

      return new BottomsheetCrewActionsBinding((LinearLayout) rootView, binding_errorScreen,
          binding_loadingScreen, recyclerView, screenSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

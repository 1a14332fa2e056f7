/*
 * Wraps the activity_create_crew layout. inflate builds the view tree and passes it to bind, which
 * finds the included toolbar by id and binds it with its own ToolbarRightTextBinding, so callers
 * reach the toolbar's views through includeToolbar. If the include is absent, bind throws a
 * NullPointerException naming its id instead of returning a partial binding.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed handles to the views of activity_create_crew.
 */
public final class ActivityCreateCrewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarRightTextBinding includeToolbar;

  private ActivityCreateCrewBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarRightTextBinding includeToolbar) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCrewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCrewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the next lines; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_create_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCrewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include tag's id ends up on the included layout's root view, so that view is what gets
      // found here and handed to the nested bind.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarRightTextBinding binding_includeToolbar = ToolbarRightTextBinding.bind(includeToolbar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCreateCrewBinding((LinearLayout) rootView, binding_includeToolbar);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

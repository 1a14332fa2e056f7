/*
 * Holds the single goToChecklist Button of the event detail checklist section. inflate creates the
 * layout and then binds it, and bind performs the one required lookup before building the holder.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

/**
 * Typed references to the views of layout_event_detail_checklist, whose root must be a LinearLayout.
 * Every child view is required, and bind throws if one is absent.
 */
public final class LayoutEventDetailChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button goToChecklist;

  private LayoutEventDetailChecklistBinding(@NonNull LinearLayout rootView, @NonNull Button goToChecklist) {
    this.rootView = rootView;
    this.goToChecklist = goToChecklist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventDetailChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDetailChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked. addView below does that and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_event_detail_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDetailChecklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If goToChecklist is absent, control skips the constructor and the exception below names
    // R.id.goToChecklist.
    missingId: {
      id = R.id.goToChecklist;
      Button goToChecklist = ViewBindings.findChildViewById(rootView, id);
      if (goToChecklist == null) {
        break missingId;
      }

      // The cast raises ClassCastException for a root that is not a LinearLayout.
      return new LayoutEventDetailChecklistBinding((LinearLayout) rootView, goToChecklist);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View-binding holder for a ScrollView layout with a single LoadingButton, btnCreateCrew. inflate
 * inflates detached, adds the view to the parent when attachToParent is true, and calls bind. bind
 * throws a NullPointerException naming the id when the button is absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public final class LayoutNoCrewsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LoadingButton btnCreateCrew;

  private LayoutNoCrewsBinding(@NonNull ScrollView rootView,
      @NonNull LoadingButton btnCreateCrew) {
    this.rootView = rootView;
    this.btnCreateCrew = btnCreateCrew;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCrewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCrewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_crews, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCrewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCreateCrew;
      LoadingButton btnCreateCrew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCrew == null) {
        break missingId;
      }

      // The root must itself be a ScrollView; the button is found among its children, never as the
      // root.
      return new LayoutNoCrewsBinding((ScrollView) rootView, btnCreateCrew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

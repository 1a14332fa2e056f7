/*
 * Exposes the two TextViews of bottomsheet_report_selection, blockUser and reportUser, together
 * with its LinearLayout root. Instances come only from inflate or bind. bind looks up block_user
 * and then report_user, and either builds the binding with both or throws NullPointerException
 * naming the ID that was not found.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class BottomsheetReportSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockUser;

  @NonNull
  public final TextView reportUser;

  private BottomsheetReportSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockUser, @NonNull TextView reportUser) {
    this.rootView = rootView;
    this.blockUser = blockUser;
    this.reportUser = reportUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetReportSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetReportSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is returned. It is added to parent separately,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_report_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetReportSelectionBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only block_user is named, because its check runs first.
    missingId: {
      id = R.id.block_user;
      TextView blockUser = rootView.findViewById(id);
      if (blockUser == null) {
        break missingId;
      }

      id = R.id.report_user;
      TextView reportUser = rootView.findViewById(id);
      if (reportUser == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the passed view to be a
      // LinearLayout.
      return new BottomsheetReportSelectionBinding((LinearLayout) rootView, blockUser, reportUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

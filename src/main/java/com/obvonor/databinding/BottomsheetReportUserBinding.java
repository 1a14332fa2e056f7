/*
 * Holds typed references into bottomsheet_report_user: an ImageView, a FragmentContainerView and a
 * plain View, all under a FrameLayout root. Every inflate path ends in bind. bind finds
 * curve_shape, report_follow_nav_host and view2 in that order, then builds the binding, or throws
 * NullPointerException carrying the resource name of the first ID that is absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;

public final class BottomsheetReportUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView curveShape;

  /**
   * Typed as FragmentContainerView, so a different view class carrying this ID throws
   * ClassCastException during bind rather than being reported as missing.
   */
  @NonNull
  public final FragmentContainerView reportFollowNavHost;

  /**
   * Kept as a plain View, so any View subclass with the ID view2 passes the lookup.
   */
  @NonNull
  public final View view2;

  private BottomsheetReportUserBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView curveShape, @NonNull FragmentContainerView reportFollowNavHost,
      @NonNull View view2) {
    this.rootView = rootView;
    this.curveShape = curveShape;
    this.reportFollowNavHost = reportFollowNavHost;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root. A true attachToParent
    // then adds it to parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetReportUserBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. Only the first missing
    // view in the order above is reported.
    missingId: {
      id = R.id.curve_shape;
      ImageView curveShape = rootView.findViewById(id);
      if (curveShape == null) {
        break missingId;
      }

      id = R.id.report_follow_nav_host;
      FragmentContainerView reportFollowNavHost = rootView.findViewById(id);
      if (reportFollowNavHost == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new BottomsheetReportUserBinding((FrameLayout) rootView, curveShape,
          reportFollowNavHost, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the fragment_crew_notifications layout: it holds the root LinearLayout and four
 * child views looked up by id. inflate creates the layout without attaching it, adds it to the
 * parent when asked, and hands the result to bind. bind finds each view by id and throws if any of
 * them is absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class FragmentCrewNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cellTitle;

  @NonNull
  public final FrameLayout row;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final AppCompatTextView titleView;

  private FragmentCrewNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cellTitle, @NonNull FrameLayout row, @NonNull SwitchCompat switcher,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.cellTitle = cellTitle;
    this.row = row;
    this.switcher = switcher;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrewNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrewNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned root the layout itself; it is then
    // attached by hand. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_crew_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrewNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.cell_title;
      AppCompatTextView cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      id = R.id.row;
      FrameLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentCrewNotificationsBinding((LinearLayout) rootView, cellTitle, row, switcher,
          titleView);
    }
    // Reached only by breaking out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example message: "Missing required view with ID: com.obvonor:id/row".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated fragment_host_section tree in typed fields, so callers reach the container,
 * the included loading layout and the apply button without doing their own lookups. Both inflate
 * paths end in bind, which resolves each id in turn beneath the root and passes the included
 * loading view to BackgroundLoadingBinding.bind for its own fields. The first id that can't be
 * found stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

/**
 * Views of fragment_host_section: the become-host pitch, hidden until host status is known, over a loading screen.
 */
public final class FragmentHostSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout becomeHostContainer;

  /**
   * Nested binding for the included loading layout; its root is the view found under R.id.loading.
   */
  @NonNull
  public final BackgroundLoadingBinding loading;

  @NonNull
  public final LoadingButton toApplyForm;

  private FragmentHostSectionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout becomeHostContainer,
      @NonNull BackgroundLoadingBinding loading,
      @NonNull LoadingButton toApplyForm) {
    this.rootView = rootView;
    this.becomeHostContainer = becomeHostContainer;
    this.loading = loading;
    this.toApplyForm = toApplyForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHostSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_host_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the message after it names that view and later lookups are skipped.
    missingId: {
      id = R.id.become_host_container;
      LinearLayout becomeHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (becomeHostContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // If the included layout lacks one of its own views, this nested bind throws before the
      // button is looked up.
      BackgroundLoadingBinding binding_loading = BackgroundLoadingBinding.bind(loading);

      id = R.id.to_apply_form;
      LoadingButton toApplyForm = ViewBindings.findChildViewById(rootView, id);
      if (toApplyForm == null) {
        break missingId;
      }

      return new FragmentHostSectionBinding((FrameLayout) rootView, becomeHostContainer, binding_loading, toApplyForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

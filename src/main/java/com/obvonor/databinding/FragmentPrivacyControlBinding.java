/*
 * Looks up the views of the privacy control layout by id and holds them, with no data variables
 * and no rebinding. Both inflate overloads end in bind, which checks each required view in turn.
 * It builds the binding only when all six views are found; otherwise it throws naming the first
 * missing id. getRoot returns the LinearLayout at the top of the layout.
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
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPrivacyControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView eventPrivacyList;

  @NonNull
  public final LoadingButton save;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView userSuggestionsList;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private FragmentPrivacyControlBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView eventPrivacyList,
      @NonNull LoadingButton save, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull RecyclerView userSuggestionsList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.eventPrivacyList = eventPrivacyList;
    this.save = save;
    this.title = title;
    this.toolbar = toolbar;
    this.userSuggestionsList = userSuggestionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent still supply layout parameters. bind then
    // receives the layout's own root rather than the parent, which inflate returns when attaching.
    View root = inflater.inflate(R.layout.fragment_privacy_control, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyControlBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view. For example, if
    // save is absent, id is R.id.save when control reaches the throw.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.eventPrivacyList;
      RecyclerView eventPrivacyList = ViewBindings.findChildViewById(rootView, id);
      if (eventPrivacyList == null) {
        break missingId;
      }

      id = R.id.save;
      LoadingButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      id = R.id.userSuggestionsList;
      RecyclerView userSuggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (userSuggestionsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentPrivacyControlBinding((LinearLayout) rootView, appBar, eventPrivacyList,
          save, title, toolbar, userSuggestionsList);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * A ViewBinding creator class which facilitates interacting with a View represented by the resource
 * {@code R.layout.events_fragment}. This class should only be used outside of the normal
 * Android view inflation process. For example, in order to inflate a layout and receive
 * a ViewBinding class within an Adapter onCreateViewHolder method, one could do the following:
 *
 * <pre>{@code
 * public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
 *   return new ViewHolder(
 *       EventsFragmentBinding.inflate(
 *         LayoutInflater.from(parent.getContext()),
 *         parent,
 *         false
 *   ));
 * }
 * }</pre>
 *
 * <p>Otherwise, when using activities, fragments, or custom views, prefer using the normal Android
 * inflation process via {@link EventsFragmentBinding#inflate(LayoutInflater)}:
 *
 * <pre>{@code
 * @Override
 * protected void onCreate(Bundle savedInstanceState) {
 *   super.onCreate(savedInstanceState);
 *   mBinding = EventsFragmentBinding.inflate(getLayoutInflater());
 *   setContentView(mBinding.getRoot());
 * }
 * }</pre>
 */
public final class EventsFragmentBinding implements ViewBinding {
  /**
   * The layout root must be a LinearLayout, because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private constructor. bind is the only caller, and it passes only non-null views.
   */
  private EventsFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pager = pager;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller is responsible for placing the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent. Attaching,
    // when requested, is done by addView below.
    View root = inflater.inflate(R.layout.events_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order shown. The first null stops the block, and later views are
    // not searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The assignment casts to ViewPager2. A view of a different type with this id throws
      // ClassCastException instead of reaching the missing-id branch.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      // Built only when appBar, pager, tabs, title and toolbar were all found.
      return new EventsFragmentBinding((LinearLayout) rootView, appBar, pager, tabs, title,
          toolbar);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

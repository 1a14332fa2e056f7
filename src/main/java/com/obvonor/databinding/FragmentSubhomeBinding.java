/*
 * Declares typed fields for ten views of fragment_subhome, plus static entry points that create or
 * attach a binding through ViewDataBinding. The inflate overloads build the view tree, and the
 * bind overloads wrap one that already exists. Both resolve to the generated subclass for the
 * layout, which fills the fields through the protected constructor. Overloads without a component
 * use DataBindingUtil's default and forward to the deprecated ones.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.obvonor.R;

/**
 * Base binding of fragment_subhome: collapsing header (image, message), toolbar and the refreshable list.
 */
public abstract class FragmentSubhomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView subMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout toolbarTop;

  /**
   * Parameters run in alphabetical order of the field names. A subclass passes views in this
   * order, along with its count of observed fields.
   */
  protected FragmentSubhomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageView backButton, LinearLayout headerLayout, FrameLayout imageContainer, ImageView imageView3, RecyclerView items, TextView subMessage, SwipeRefreshLayout swipeRefresh, TextView titleView, FrameLayout toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.imageContainer = imageContainer;
    this.imageView3 = imageView3;
    this.items = items;
    this.subMessage = subMessage;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
    this.toolbarTop = toolbarTop;
  }

  @NonNull
  public static FragmentSubhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through data binding, so the returned object is the layout's generated
    // subclass cast to this type.
    return ViewDataBinding.<FragmentSubhomeBinding>inflateInternal(inflater, R.layout.fragment_subhome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentSubhomeBinding>inflateInternal(inflater, R.layout.fragment_subhome, null, false, component);
  }

  @NonNull
  public static FragmentSubhomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubhomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind picks the binding class by this layout id. The cast relies on that call
    // producing a FragmentSubhomeBinding.
    return (FragmentSubhomeBinding)bind(component, view, R.layout.fragment_subhome);
  }
}

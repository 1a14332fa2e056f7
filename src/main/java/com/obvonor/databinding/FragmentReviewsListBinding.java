/*
 * Gives typed access to the views of the fragment_reviews_list layout and carries one bindable
 * Comehomer variable. Every static inflate and bind factory ends in the data binding library with
 * R.layout.fragment_reviews_list, and uses the default binding component unless a caller passes
 * one. The library creates the concrete subclass, which fills the nine final view fields through
 * the protected constructor here. The subclass's setComehomer writes the variable, and
 * getComehomer reads it back.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.model.Comehomer;
import com.obvonor.ui.home.profile.reviews.ReviewsStatsView;
import com.obvonor.widgets.LoadingView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentReviewsListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView clearFilter;

  @NonNull
  public final TextView empty;

  @NonNull
  public final HorizontalScrollView filtersContainer;

  @NonNull
  public final RadioGroup filtersRadioGroup;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView reviewsList;

  @NonNull
  public final ReviewsStatsView reviewsStats;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setComehomer runs, so getComehomer can return null.
   */
  @Bindable
  protected Comehomer mComehomer;

  /**
   * The subclass passes the views it has already located; _localFieldCount is the number of
   * observable fields it tracks, and it goes straight to ViewDataBinding.
   */
  protected FragmentReviewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView clearFilter, TextView empty,
      HorizontalScrollView filtersContainer, RadioGroup filtersRadioGroup, LoadingView loading,
      RecyclerView reviewsList, ReviewsStatsView reviewsStats, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clearFilter = clearFilter;
    this.empty = empty;
    this.filtersContainer = filtersContainer;
    this.filtersRadioGroup = filtersRadioGroup;
    this.loading = loading;
    this.reviewsList = reviewsList;
    this.reviewsStats = reviewsStats;
    this.toolbar = toolbar;
  }

  public abstract void setComehomer(@Nullable Comehomer comehomer);

  @Nullable
  public Comehomer getComehomer() {
    return mComehomer;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewsListBinding>inflateInternal(inflater, R.layout.fragment_reviews_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentReviewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewsListBinding>inflateInternal(inflater, R.layout.fragment_reviews_list, null, false, component);
  }

  @NonNull
  public static FragmentReviewsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view belongs to fragment_reviews_list; bind is the way to wrap a view
   * that has already been inflated rather than inflating a new one.
   */
  @NonNull
  @Deprecated
  public static FragmentReviewsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentReviewsListBinding)bind(component, view, R.layout.fragment_reviews_list);
  }
}

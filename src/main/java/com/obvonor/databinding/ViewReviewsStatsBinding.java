/*
 * Declares the data-binding holder for the reviews stats layout, with typed fields for its rating
 * bar, rating number, counters list, total reviews text and vertical guideline. The class is
 * abstract. Every inflate and bind overload goes through ViewDataBinding with
 * R.layout.view_reviews_stats, which produces the concrete binding. Overloads without a component
 * use DataBindingUtil's default component.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.widgets.rating_bars.StaticRatingBar;

public abstract class ViewReviewsStatsBinding extends ViewDataBinding {
  @NonNull
  public final StaticRatingBar ratingBar;

  @NonNull
  public final TextView ratingNumber;

  @NonNull
  public final RecyclerView reviewsCounters;

  @NonNull
  public final TextView totalReviews;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * super receives the component, the root and the count of observed local fields; the child views
   * are then stored from the arguments a subclass passes in.
   */
  protected ViewReviewsStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StaticRatingBar ratingBar, TextView ratingNumber, RecyclerView reviewsCounters,
      TextView totalReviews, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.ratingNumber = ratingNumber;
    this.reviewsCounters = reviewsCounters;
    this.totalReviews = totalReviews;
    this.verticalGuideline = verticalGuideline;
  }

  @NonNull
  public static ViewReviewsStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component, then defers to the overload that takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewReviewsStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ViewReviewsStatsBinding>inflateInternal(inflater, R.layout.view_reviews_stats, root, attachToRoot, component);
  }

  @NonNull
  public static ViewReviewsStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewReviewsStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parented form with a null root and no attach, so the views get no container
    // layout params.
    return ViewDataBinding.<ViewReviewsStatsBinding>inflateInternal(inflater, R.layout.view_reviews_stats, null, false, component);
  }

  public static ViewReviewsStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewReviewsStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view; the cast requires that binding to
    // be a ViewReviewsStatsBinding.
    return (ViewReviewsStatsBinding)bind(component, view, R.layout.view_reviews_stats);
  }
}

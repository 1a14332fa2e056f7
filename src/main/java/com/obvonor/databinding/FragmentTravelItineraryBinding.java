/*
 * Declares the data-binding contract for the fragment_travel_itinerary layout: back, previous and
 * next buttons, a segmented progress bar, a tab layout, a ViewPager2 and two text views. It also
 * holds a TravelItineraryViewModel slot that subclasses fill through setViewModel. Every inflate
 * and bind factory goes through ViewDataBinding with R.layout.fragment_travel_itinerary. The
 * shorter forms pass DataBindingUtil's default component to the deprecated forms, which accept a
 * component directly.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.obvonor.R;
import com.obvonor.ui.home.event_detail.itinerary.TravelItineraryViewModel;
import com.obvonor.widgets.AutoScrollableTabLayout;
import com.obvonor.widgets.DisablableImageButton;

public abstract class FragmentTravelItineraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final DisablableImageButton nextButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final DisablableImageButton prevButton;

  @NonNull
  public final SegmentedProgressBar stepper;

  @NonNull
  public final AutoScrollableTabLayout tabs;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setViewModel is called. getViewModel returns it as last set, including null.
   */
  @Bindable
  protected TravelItineraryViewModel mViewModel;

  protected FragmentTravelItineraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TextView eventTitle,
      DisablableImageButton nextButton, ViewPager2 pager, DisablableImageButton prevButton,
      SegmentedProgressBar stepper, AutoScrollableTabLayout tabs, TextView title) {
    // _localFieldCount is the number of observable fields the subclass watches.
    // FragmentTravelItineraryBindingImpl passes 1, for the current-stop flow.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.eventTitle = eventTitle;
    this.nextButton = nextButton;
    this.pager = pager;
    this.prevButton = prevButton;
    this.stepper = stepper;
    this.tabs = tabs;
    this.title = title;
  }

  /**
   * FragmentTravelItineraryBindingImpl implements this by storing the model in mViewModel and
   * scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable TravelItineraryViewModel viewModel);

  @Nullable
  public TravelItineraryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTravelItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<FragmentTravelItineraryBinding>inflateInternal(inflater, R.layout.fragment_travel_itinerary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTravelItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated detached.
    return ViewDataBinding.<FragmentTravelItineraryBinding>inflateInternal(inflater, R.layout.fragment_travel_itinerary, null, false, component);
  }

  public static FragmentTravelItineraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTravelItineraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to build for view, and the result is cast to
    // this type.
    return (FragmentTravelItineraryBinding)bind(component, view, R.layout.fragment_travel_itinerary);
  }
}

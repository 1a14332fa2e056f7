/*
 * Exposes the proximity filter layout's views as typed fields, along with the view model it binds.
 * The concrete subclass hands in the views once the layout is inflated or bound, and it implements
 * setViewModel, which stores into mViewModel. getViewModel returns that value, or null before any
 * call. The inflate and bind factories fix the layout resource and, in their shorter forms, supply
 * the default binding component.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.home.home.filters.ProximityViewModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentProximityBinding extends ViewDataBinding {
  /**
   * The subclass enables this only while the view model holds a selected position.
   */
  @NonNull
  public final Button apply;

  @NonNull
  public final MaterialCardView bottomCardView;

  /**
   * Disabled by the subclass while the view model reports loading.
   */
  @NonNull
  public final Button buttonCompass;

  @NonNull
  public final RelativeLayout buttonLayout;

  /**
   * The subclass writes edits here back into the view model's query text and shows that text here
   * in turn.
   */
  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final ImageView closeFilter;

  @NonNull
  public final TextView currentPosition;

  @NonNull
  public final TextView eventTypeDisclaimer;

  /**
   * Shown or hidden by the subclass from the view model's predictions visibility flow.
   */
  @NonNull
  public final RecyclerView predictions;

  @NonNull
  public final RecyclerView radii;

  /**
   * Shares its visibility with radii; both follow the ranges visibility flow.
   */
  @NonNull
  public final TextView rangeTitle;

  /**
   * Visibility follows the recent searches flow.
   */
  @NonNull
  public final RecyclerView recentLocations;

  @Bindable
  protected ProximityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable flows the subclass registers, six here.
   */
  protected FragmentProximityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button apply, MaterialCardView bottomCardView, Button buttonCompass,
      RelativeLayout buttonLayout, TextInputEditText city, TextInputLayout cityLayout,
      ImageView closeFilter, TextView currentPosition, TextView eventTypeDisclaimer,
      RecyclerView predictions, RecyclerView radii, TextView rangeTitle,
      RecyclerView recentLocations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.bottomCardView = bottomCardView;
    this.buttonCompass = buttonCompass;
    this.buttonLayout = buttonLayout;
    this.city = city;
    this.cityLayout = cityLayout;
    this.closeFilter = closeFilter;
    this.currentPosition = currentPosition;
    this.eventTypeDisclaimer = eventTypeDisclaimer;
    this.predictions = predictions;
    this.radii = radii;
    this.rangeTitle = rangeTitle;
    this.recentLocations = recentLocations;
  }

  public abstract void setViewModel(@Nullable ProximityViewModel viewModel);

  @Nullable
  public ProximityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProximityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProximityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching to one.
    return ViewDataBinding.<FragmentProximityBinding>inflateInternal(inflater, R.layout.fragment_proximity, null, false, component);
  }

  @NonNull
  public static FragmentProximityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProximityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProximityBinding>inflateInternal(inflater, R.layout.fragment_proximity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProximityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProximityBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to be the root of the proximity
    // layout.
    return (FragmentProximityBinding)bind(component, view, R.layout.fragment_proximity);
  }
}

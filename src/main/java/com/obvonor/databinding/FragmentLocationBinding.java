/*
 * Abstract data binding for the location layout. It holds final references to seven views and the
 * bindable PredictionsViewModel. Its static factories inflate or bind R.layout.fragment_location
 * and return the generated subclass. The subclass implements setPredictionsViewModel and the
 * binding logic. The factories without a component argument pass DataBindingUtil's default
 * component through to the deprecated overloads or to the framework bind.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.auth.location.PredictionsViewModel;

public abstract class FragmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCompass;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final EditText city;

  @NonNull
  public final TextView currentPosition;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final RecyclerView positions;

  @NonNull
  public final TextView whereLabel;

  @Bindable
  protected PredictionsViewModel mPredictionsViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses. The views
   * are stored in the order they are passed.
   */
  protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCompass, RelativeLayout buttonLayout, EditText city, TextView currentPosition,
      ConstraintLayout locationContainer, RecyclerView positions, TextView whereLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCompass = buttonCompass;
    this.buttonLayout = buttonLayout;
    this.city = city;
    this.currentPosition = currentPosition;
    this.locationContainer = locationContainer;
    this.positions = positions;
    this.whereLabel = whereLabel;
  }

  /**
   * Must be implemented by the subclass, which stores the model and arranges the rebind.
   */
  public abstract void setPredictionsViewModel(@Nullable PredictionsViewModel predictionsViewModel);

  @Nullable
  public PredictionsViewModel getPredictionsViewModel() {
    // Null until a model has been set.
    return mPredictionsViewModel;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns its binding. When
    // attachToRoot is false, root only supplies the layout parameters.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, null, false, component);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework bind is given the expected layout id and its result is cast to this type.
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }
}

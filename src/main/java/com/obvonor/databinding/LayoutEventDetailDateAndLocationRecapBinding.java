/*
 * Exposes the date, zone and line views of layout_event_detail_date_and_location_recap as typed
 * fields: three TextViews and one ImageView. The static inflate and bind factories fetch
 * DataBindingUtil's default component when none is given. They then pass this layout's id to
 * ViewDataBinding.inflateInternal, or to the base bind for a view that already exists. A concrete
 * subclass supplies the four views through the protected constructor, and after that the fields
 * never change.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_date_and_location_recap. The layout declares no variables.
 */
public abstract class LayoutEventDetailDateAndLocationRecapBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  /**
   * This is the only ImageView field in the class. The others are TextViews, and the subclass
   * casts each slot to the matching type.
   */
  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final TextView lineLabel;

  @NonNull
  public final TextView zone;

  /**
   * The argument order date, lineIcon, lineLabel, zone must follow the slots 1 to 4 that the
   * subclass passes.
   */
  protected LayoutEventDetailDateAndLocationRecapBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, ImageView lineIcon, TextView lineLabel, TextView zone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.lineIcon = lineIcon;
    this.lineLabel = lineLabel;
    this.zone = zone;
  }

  @NonNull
  public static LayoutEventDetailDateAndLocationRecapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout params on the layout root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailDateAndLocationRecapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailDateAndLocationRecapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that does the actual inflation. The component may be null.
    return ViewDataBinding.<LayoutEventDetailDateAndLocationRecapBinding>inflateInternal(inflater, R.layout.layout_event_detail_date_and_location_recap, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailDateAndLocationRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEventDetailDateAndLocationRecapBinding>inflateInternal(inflater, R.layout.layout_event_detail_date_and_location_recap, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailDateAndLocationRecapBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, located by the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailDateAndLocationRecapBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEventDetailDateAndLocationRecapBinding)bind(component, view, R.layout.layout_event_detail_date_and_location_recap);
  }
}

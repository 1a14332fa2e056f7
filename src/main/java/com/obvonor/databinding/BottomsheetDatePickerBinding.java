/*
 * Declares the data-binding contract for the bottomsheet_date_picker layout: the views it exposes,
 * including a nested legend binding, and a bindable DateFilter. The static inflate and bind
 * methods go through ViewDataBinding, which yields the concrete subclass that implements
 * setFilter. Callers set a filter there and read it back with getFilter. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.model.DateFilter;
import com.kizitonwose.calendarview.CalendarView;

public abstract class BottomsheetDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar ageGenderProgress;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  /**
   * A binding of the included legend layout rather than a plain view; the subclass passes null
   * here when that included view was not mapped.
   */
  @NonNull
  public final LayoutCalendarLegendBinding legendLayout;

  @NonNull
  public final TextView monthTitle;

  /**
   * Written by the subclass's setFilter; null until a filter is set.
   */
  @Bindable
  protected DateFilter mFilter;

  protected BottomsheetDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar ageGenderProgress, CalendarView calendarView, Button cancel, Button confirm,
      LayoutCalendarLegendBinding legendLayout, TextView monthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageGenderProgress = ageGenderProgress;
    this.calendarView = calendarView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.legendLayout = legendLayout;
    this.monthTitle = monthTitle;
  }

  public abstract void setFilter(@Nullable DateFilter filter);

  @Nullable
  public DateFilter getFilter() {
    return mFilter;
  }

  @NonNull
  public static BottomsheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, and attachToRoot follows
    // the usual LayoutInflater rule.
    return ViewDataBinding.<BottomsheetDatePickerBinding>inflateInternal(inflater, R.layout.bottomsheet_date_picker, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetDatePickerBinding>inflateInternal(inflater, R.layout.bottomsheet_date_picker, null, false, component);
  }

  @NonNull
  public static BottomsheetDatePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetDatePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a bottomsheet_date_picker layout.
    return (BottomsheetDatePickerBinding)bind(component, view, R.layout.bottomsheet_date_picker);
  }
}

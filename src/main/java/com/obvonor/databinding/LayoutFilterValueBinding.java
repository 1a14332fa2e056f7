/*
 * Abstract data-binding class for a selectable filter value row, exposing its MotionLayout root,
 * an image and two label texts, plus two bindable variables: a label string and a selected flag.
 * The inflate and bind overloads all delegate to ViewDataBinding with R.layout.layout_filter_value
 * and a binding component, which defaults to DataBindingUtil's default one.
 * LayoutFilterValueBindingImpl implements both setters and maps the variables onto the views.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public abstract class LayoutFilterValueBinding extends ViewDataBinding {
  /**
   * The root view of the layout, taken from binding index 0 in LayoutFilterValueBindingImpl.
   */
  @NonNull
  public final MotionLayout filterValue;

  /**
   * Its visibility follows the selected variable: shown when true, gone when false or null.
   */
  @NonNull
  public final ImageView imageView9;

  /**
   * labelBlack and labelRed both receive the label text in each rebind.
   */
  @NonNull
  public final TextView labelBlack;

  @NonNull
  public final TextView labelRed;

  /**
   * Boxed, so it can be null; the implementation treats null as false.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected String mLabel;

  /**
   * _localFieldCount counts observable fields; LayoutFilterValueBindingImpl passes 0, so changes
   * only reach the views through the setters.
   */
  protected LayoutFilterValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout filterValue, ImageView imageView9, TextView labelBlack, TextView labelRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterValue = filterValue;
    this.imageView9 = imageView9;
    this.labelBlack = labelBlack;
    this.labelRed = labelRed;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static LayoutFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching according to
    // attachToRoot.
    return ViewDataBinding.<LayoutFilterValueBinding>inflateInternal(inflater, R.layout.layout_filter_value, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFilterValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFilterValueBinding>inflateInternal(inflater, R.layout.layout_filter_value, null, false, component);
  }

  public static LayoutFilterValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFilterValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (LayoutFilterValueBinding)bind(component, view, R.layout.layout_filter_value);
  }
}

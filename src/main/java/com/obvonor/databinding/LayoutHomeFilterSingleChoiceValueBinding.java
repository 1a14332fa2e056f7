/*
 * Declares the data-binding type for the layout_home_filter_single_choice_value layout. It exposes
 * a MotionLayout root, an image and two label TextViews, and holds two bindable variables, label
 * and selected. The setters are abstract, so updating views and scheduling rebinds happens in the
 * concrete subclass. The getters return the stored values directly. Static inflate and bind
 * methods route through ViewDataBinding with this layout id, and the non-deprecated overloads
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutHomeFilterSingleChoiceValueBinding extends ViewDataBinding {
  @NonNull
  public final MotionLayout filterValue;

  /**
   * Image whose visibility the concrete binding drives from the selected variable.
   */
  @NonNull
  public final ImageView imageView9;

  /**
   * labelBlack and labelRed both display the same label text; the binding sets each of them from
   * mLabel.
   */
  @NonNull
  public final TextView labelBlack;

  @NonNull
  public final TextView labelRed;

  @Bindable
  protected String mLabel;

  /**
   * A boxed Boolean, so it may be null; the concrete binding treats null as false when it computes
   * visibility.
   */
  @Bindable
  protected Boolean mSelected;

  protected LayoutHomeFilterSingleChoiceValueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MotionLayout filterValue, ImageView imageView9, TextView labelBlack,
      TextView labelRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterValue = filterValue;
    this.imageView9 = imageView9;
    this.labelBlack = labelBlack;
    this.labelRed = labelRed;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so views update later
   * rather than during the call.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    // Returns the last value passed to setLabel, or null if none has been set.
    return mLabel;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    // Returns the raw boxed value, which may be null even though the views treat null as false.
    return mSelected;
  }

  @NonNull
  public static LayoutHomeFilterSingleChoiceValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFilterSingleChoiceValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_home_filter_single_choice_value through inflateInternal and
    // attaches to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutHomeFilterSingleChoiceValueBinding>inflateInternal(inflater, R.layout.layout_home_filter_single_choice_value, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeFilterSingleChoiceValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeFilterSingleChoiceValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent.
    return ViewDataBinding.<LayoutHomeFilterSingleChoiceValueBinding>inflateInternal(inflater, R.layout.layout_home_filter_single_choice_value, null, false, component);
  }

  public static LayoutHomeFilterSingleChoiceValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeFilterSingleChoiceValueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout; the layout id tells the framework which
    // binding type to create.
    return (LayoutHomeFilterSingleChoiceValueBinding)bind(component, view, R.layout.layout_home_filter_single_choice_value);
  }
}

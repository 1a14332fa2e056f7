/*
 * Declares the data-binding contract for the bottomsheet_multi_select layout: a progress bar,
 * curve image, reset text and list of values, plus a bindable ListMulti filter. The inflate and
 * bind overloads route through ViewDataBinding, which returns the concrete subclass. That subclass
 * implements setFilter and fills the reset text from the filter's labels when bindings run.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.model.ListMulti;

public abstract class BottomsheetMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar ageGenderProgress;

  @NonNull
  public final ImageView curveShape;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RecyclerView rvValues;

  /**
   * Stored by setFilter in the subclass and read in executeBindings; null until set.
   */
  @Bindable
  protected ListMulti mFilter;

  protected BottomsheetMultiSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar ageGenderProgress, ImageView curveShape, TextView reset,
      RecyclerView rvValues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageGenderProgress = ageGenderProgress;
    this.curveShape = curveShape;
    this.reset = reset;
    this.rvValues = rvValues;
  }

  public abstract void setFilter(@Nullable ListMulti filter);

  @Nullable
  public ListMulti getFilter() {
    return mFilter;
  }

  @NonNull
  public static BottomsheetMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, as do the other overloads lacking a component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the tree is added to root.
    return ViewDataBinding.<BottomsheetMultiSelectBinding>inflateInternal(inflater, R.layout.bottomsheet_multi_select, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so nothing is attached and the returned binding's root stands alone.
    return ViewDataBinding.<BottomsheetMultiSelectBinding>inflateInternal(inflater, R.layout.bottomsheet_multi_select, null, false, component);
  }

  @NonNull
  public static BottomsheetMultiSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetMultiSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id; the cast assumes view is that layout's root.
    return (BottomsheetMultiSelectBinding)bind(component, view, R.layout.bottomsheet_multi_select);
  }
}

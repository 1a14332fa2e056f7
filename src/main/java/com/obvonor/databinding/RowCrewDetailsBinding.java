/*
 * Declares the data-binding base for the row_crew_details layout: five public view fields filled
 * through the constructor, a @Bindable CrewItem that subclasses set through the abstract setItem,
 * and static factories. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with R.layout.row_crew_details and cast the result.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.home.menu.host.crew.chat.CrewItem;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RowCrewDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cellArrow;

  @NonNull
  public final ShapeableImageView cellImage;

  @NonNull
  public final AppCompatTextView cellTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout row;

  /**
   * Written only by a subclass's setItem; getItem reads it back without triggering any rebind.
   */
  @Bindable
  protected CrewItem mItem;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields the
   * subclass can track.
   */
  protected RowCrewDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cellArrow, ShapeableImageView cellImage, AppCompatTextView cellTitle,
      View divider, FrameLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellArrow = cellArrow;
    this.cellImage = cellImage;
    this.cellTitle = cellTitle;
    this.divider = divider;
    this.row = row;
  }

  public abstract void setItem(@Nullable CrewItem item);

  @Nullable
  public CrewItem getItem() {
    return mItem;
  }

  @NonNull
  public static RowCrewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCrewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCrewDetailsBinding>inflateInternal(inflater, R.layout.row_crew_details, root, attachToRoot, component);
  }

  @NonNull
  public static RowCrewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCrewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout params from a parent are applied
    // to the row.
    return ViewDataBinding.<RowCrewDetailsBinding>inflateInternal(inflater, R.layout.row_crew_details, null, false, component);
  }

  @NonNull
  public static RowCrewDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCrewDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from row_crew_details; the base bind returns a generic binding,
    // which is cast to this type here.
    return (RowCrewDetailsBinding)bind(component, view, R.layout.row_crew_details);
  }
}

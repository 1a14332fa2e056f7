/*
 * Declares the data-binding base for the row_crew_member layout: seven public view fields set by
 * the constructor, a @Bindable CrewMemberResponse held for the subclass, and static factories.
 * Overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated overloads. Those overloads inflate or bind with R.layout.row_crew_member through
 * ViewDataBinding and cast the result to this type.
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
import com.obvonor.model.CrewMemberResponse;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RowCrewMemberBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionsView;

  @NonNull
  public final AppCompatImageView blocked;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView imageCrew;

  @NonNull
  public final AppCompatImageView muted;

  @NonNull
  public final AppCompatTextView roleLabel;

  @NonNull
  public final FrameLayout row;

  /**
   * Set only through a subclass's setItem, which also schedules the rebind; getItem just returns
   * it, possibly null.
   */
  @Bindable
  protected CrewMemberResponse mItem;

  protected RowCrewMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout actionsView, AppCompatImageView blocked, View divider,
      ShapeableImageView imageCrew, AppCompatImageView muted, AppCompatTextView roleLabel,
      FrameLayout row) {
    // The count goes to ViewDataBinding unchanged; the subclass passes 0, so no observable fields
    // are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsView = actionsView;
    this.blocked = blocked;
    this.divider = divider;
    this.imageCrew = imageCrew;
    this.muted = muted;
    this.roleLabel = roleLabel;
    this.row = row;
  }

  public abstract void setItem(@Nullable CrewMemberResponse item);

  @Nullable
  public CrewMemberResponse getItem() {
    return mItem;
  }

  @NonNull
  public static RowCrewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCrewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCrewMemberBinding>inflateInternal(inflater, R.layout.row_crew_member, root, attachToRoot, component);
  }

  @NonNull
  public static RowCrewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCrewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the row gets no parent layout params.
    return ViewDataBinding.<RowCrewMemberBinding>inflateInternal(inflater, R.layout.row_crew_member, null, false, component);
  }

  @NonNull
  public static RowCrewMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCrewMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from row_crew_member; the base bind returns a generic binding,
    // which is cast here.
    return (RowCrewMemberBinding)bind(component, view, R.layout.row_crew_member);
  }
}

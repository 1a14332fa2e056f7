/*
 * Gives typed, non-null access to the five TextViews of the title-age-category layout, and
 * factories that inflate or attach its binding. Each inflate variant ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_event_detail_title_age_category, and the
 * runtime instantiates the matching subclass. Variants without a component use DataBindingUtil's
 * default one.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_title_age_category. The layout declares no variables.
 */
public abstract class LayoutEventDetailTitleAgeCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView activity;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView ageStrict;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView title;

  /**
   * All five views are TextViews, so the compiler cannot catch a subclass passing them out of
   * order; the order activity, age, ageStrict, subject, title must match the subclass's slots 1 to
   * 5.
   */
  protected LayoutEventDetailTitleAgeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activity, TextView age, TextView ageStrict, TextView subject, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activity = activity;
    this.age = age;
    this.ageStrict = ageStrict;
    this.subject = subject;
    this.title = title;
  }

  @NonNull
  public static LayoutEventDetailTitleAgeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailTitleAgeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailTitleAgeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is attached to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<LayoutEventDetailTitleAgeCategoryBinding>inflateInternal(inflater, R.layout.layout_event_detail_title_age_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailTitleAgeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root gets no container layout params until it is added to one.
    return ViewDataBinding.<LayoutEventDetailTitleAgeCategoryBinding>inflateInternal(inflater, R.layout.layout_event_detail_title_age_category, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailTitleAgeCategoryBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailTitleAgeCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_event_detail_title_age_category for the runtime to return
    // this type.
    return (LayoutEventDetailTitleAgeCategoryBinding)bind(component, view, R.layout.layout_event_detail_title_age_category);
  }
}

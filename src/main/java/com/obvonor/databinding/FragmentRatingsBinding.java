/*
 * Declares the data-binding class for the fragment_ratings layout and a bindable Comehomer model
 * whose setter subclasses supply. Its final fields hold an app bar, toolbar, avatar, filter icon,
 * five rating images, a review RecyclerView, a text view and a nested LayoutRatingsBinding. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_ratings. When no component is given, they pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.model.Comehomer;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentRatingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView openFilter;

  /**
   * rating1 to rating5 are five separate fields rather than a collection, so code that updates
   * every rating image must name each one.
   */
  @NonNull
  public final ImageView rating1;

  @NonNull
  public final ImageView rating2;

  @NonNull
  public final ImageView rating3;

  @NonNull
  public final ImageView rating4;

  @NonNull
  public final ImageView rating5;

  /**
   * A nested binding object, not a view; views inside it are reached through its own fields.
   */
  @NonNull
  public final LayoutRatingsBinding ratings;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setComehomer is called, so getComehomer may return null.
   */
  @Bindable
  protected Comehomer mComehomer;

  protected FragmentRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView avatar, ImageView openFilter, ImageView rating1,
      ImageView rating2, ImageView rating3, ImageView rating4, ImageView rating5,
      LayoutRatingsBinding ratings, RecyclerView reviewList, TextView textView10, Toolbar toolbar) {
    // _localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observable
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.openFilter = openFilter;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.ratings = ratings;
    this.reviewList = reviewList;
    this.textView10 = textView10;
    this.toolbar = toolbar;
  }

  /**
   * Abstract here; getComehomer only reads mComehomer, so the implementing subclass must store the
   * value there for it to be seen.
   */
  public abstract void setComehomer(@Nullable Comehomer comehomer);

  @Nullable
  public Comehomer getComehomer() {
    return mComehomer;
  }

  @NonNull
  public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overloads differ from the deprecated ones only by supplying the default
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingsBinding>inflateInternal(inflater, R.layout.fragment_ratings, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<FragmentRatingsBinding>inflateInternal(inflater, R.layout.fragment_ratings, null, false, component);
  }

  @NonNull
  public static FragmentRatingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree; the layout ID tells the library which binding to build for it.
    return (FragmentRatingsBinding)bind(component, view, R.layout.fragment_ratings);
  }
}

/*
 * Declares the fields and factory methods of the coupon sheet's data binding, and leaves variable
 * handling to a subclass that implements setViewModel. Each inflate and bind overload passes
 * R.layout.bottomsheet_coupon to ViewDataBinding, which creates the concrete binding for that
 * layout and fills the view fields through the protected constructor. Once a view model is set,
 * getViewModel returns it.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.home.home.event.pre_checkout.coupon.CouponViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;

/**
 * Typed holder for R.layout.bottomsheet_coupon: the coupon code field (two-way bound to the view
 * model's coupon), the discount it gives, the error text, the apply button and the list of the
 * user's coupons.
 */
public abstract class BottomsheetCouponBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton apply;

  @NonNull
  public final EditText coupon;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView labelCoupons;

  @NonNull
  public final TextView save;

  /**
   * Holds the last view model given to setViewModel; it stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected CouponViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass tracks; the view arguments
   * arrive already found by the caller.
   */
  protected BottomsheetCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton apply, EditText coupon, RecyclerView couponList, TextView discount,
      TextView error, TextView labelCoupons, TextView save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.coupon = coupon;
    this.couponList = couponList;
    this.discount = discount;
    this.error = error;
    this.labelCoupons = labelCoupons;
    this.save = save;
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind; passing null
   * unbinds the field from any flow.
   */
  public abstract void setViewModel(@Nullable CouponViewModel viewModel);

  @Nullable
  public CouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomsheetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetCouponBinding>inflateInternal(inflater, R.layout.bottomsheet_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, like inflate(inflater, null, false) with the
    // given component.
    return ViewDataBinding.<BottomsheetCouponBinding>inflateInternal(inflater, R.layout.bottomsheet_coupon, null, false, component);
  }

  public static BottomsheetCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for R.layout.bottomsheet_coupon and binds it to the given
    // view; the cast narrows the result to this type.
    return (BottomsheetCouponBinding)bind(component, view, R.layout.bottomsheet_coupon);
  }
}

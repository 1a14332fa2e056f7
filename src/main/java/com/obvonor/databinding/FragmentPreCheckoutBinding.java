/*
 * Holds typed references to the views of the pre-checkout layout and one bindable Event, and
 * offers static factories that either inflate that layout or attach to a view already built from
 * it. Each factory without a component argument forwards to its Object-component sibling, passing
 * the default component from DataBindingUtil. Those siblings call the ViewDataBinding inflate or
 * bind helpers with R.layout.fragment_pre_checkout. A concrete subclass implements setEvent and
 * the binding pass; this class only stores the views it is handed and returns the stored event.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.model.Event;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.OrganizerView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * The static helpers return this abstract type, while the object they build is a concrete subclass
 * that implements setEvent and pushes event data into the views.
 */
public abstract class FragmentPreCheckoutBinding extends ViewDataBinding {
  /**
   * Every view field below is final and assigned once in the constructor, so it points at the same
   * view of fragment_pre_checkout for as long as the binding lives.
   */
  @NonNull
  public final LinearLayoutCompat addAFriendButton;

  @NonNull
  public final TextView altCost;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView buyForFriendLabel;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView credits;

  @NonNull
  public final TextView creditsLabel;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final RecyclerView friendList;

  @NonNull
  public final MaterialCardView friendsContainer;

  @NonNull
  public final OrganizerView organizerView;

  @NonNull
  public final ImageView pricesDivider;

  @NonNull
  public final LoadingButton proceed;

  @NonNull
  public final UnderlinedTextView selectCoupon;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView serviceLabel;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final ConstraintLayout subtotalsContainer;

  @NonNull
  public final ImageView subtotalsDivider;

  @NonNull
  public final TextView tickets;

  @NonNull
  public final TextView ticketsLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final LinearLayout totalsContainer;

  @NonNull
  public final TextView zone;

  @Bindable
  protected Event mEvent;

  /**
   * Views arrive in this parameter order, not in layout order, so a subclass must pass each one to
   * its matching slot. _localFieldCount tells the base class how many observable fields it has to
   * track.
   */
  protected FragmentPreCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat addAFriendButton, TextView altCost, AppBarLayout appBar,
      TextView buyForFriendLabel, LinearLayout contentContainer, TextView credits,
      TextView creditsLabel, TextView date, TextView discount, TextView discountLabel,
      RecyclerView friendList, MaterialCardView friendsContainer, OrganizerView organizerView,
      ImageView pricesDivider, LoadingButton proceed, UnderlinedTextView selectCoupon,
      TextView service, TextView serviceLabel, TextView subtotal, TextView subtotalLabel,
      ConstraintLayout subtotalsContainer, ImageView subtotalsDivider, TextView tickets,
      TextView ticketsLabel, TextView title, Toolbar toolbar, TextView total, TextView totalLabel,
      LinearLayout totalsContainer, TextView zone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAFriendButton = addAFriendButton;
    this.altCost = altCost;
    this.appBar = appBar;
    this.buyForFriendLabel = buyForFriendLabel;
    this.contentContainer = contentContainer;
    this.credits = credits;
    this.creditsLabel = creditsLabel;
    this.date = date;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.friendList = friendList;
    this.friendsContainer = friendsContainer;
    this.organizerView = organizerView;
    this.pricesDivider = pricesDivider;
    this.proceed = proceed;
    this.selectCoupon = selectCoupon;
    this.service = service;
    this.serviceLabel = serviceLabel;
    this.subtotal = subtotal;
    this.subtotalLabel = subtotalLabel;
    this.subtotalsContainer = subtotalsContainer;
    this.subtotalsDivider = subtotalsDivider;
    this.tickets = tickets;
    this.ticketsLabel = ticketsLabel;
    this.title = title;
    this.toolbar = toolbar;
    this.total = total;
    this.totalLabel = totalLabel;
    this.totalsContainer = totalsContainer;
    this.zone = zone;
  }

  /**
   * The implementation stores the event, marks the binding dirty and requests a rebind, so the
   * title view is updated on the next binding pass.
   */
  public abstract void setEvent(@Nullable Event event);

  @Nullable
  public Event getEvent() {
    return mEvent;
  }

  /**
   * Inflates fragment_pre_checkout under root. When attachToRoot is true the new view is added to
   * root; when false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPreCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the version of this method specific to your project instead of this version.
   */
  @Deprecated
  @NonNull
  public static FragmentPreCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentPreCheckoutBinding>inflateInternal(inflater, R.layout.fragment_pre_checkout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a view
   * tree itself.
   */
  @NonNull
  public static FragmentPreCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the version of this method specific to your project instead of this version.
   */
  @Deprecated
  @NonNull
  public static FragmentPreCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreCheckoutBinding>inflateInternal(inflater, R.layout.fragment_pre_checkout, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_pre_checkout instead of inflating a new one.
   */
  public static FragmentPreCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the version of this method specific to your project instead of this version.
   */
  @Deprecated
  public static FragmentPreCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime return the binding that matches this layout, and the cast
    // then narrows it. The view must therefore come from fragment_pre_checkout.
    return (FragmentPreCheckoutBinding)bind(component, view, R.layout.fragment_pre_checkout);
  }
}

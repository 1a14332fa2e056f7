/*
 * Declares the typed view references and the viewModel variable for the co-host request layout,
 * and sends every inflate and bind call through the data binding library with that layout's id.
 * Pushing view model values into views is left to the subclass that implements setViewModel. This
 * class only holds the references its constructor receives and the last view model that subclass
 * stored. Overloads without a component argument fill in DataBindingUtil's default component and
 * then fall through to the forms that take one.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.home.home.event.cohost_request.CoHostRequestViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.obvonor.widgets.OrganizerView;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.rating_bars.StaticRatingBar;
import com.google.android.material.card.MaterialCardView;

public abstract class EventCohostRequestBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox TCCheckbox;

  @NonNull
  public final TextView TCLink;

  @NonNull
  public final LoadingButton acceptButton;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView date;

  @NonNull
  public final UnderlinedTextView denyButton;

  @NonNull
  public final MaterialCardView eventCard;

  @NonNull
  public final LinearLayoutCompat extraInfosView;

  @NonNull
  public final OrganizerView organizerView;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final AppCompatTextView place;

  @NonNull
  public final StaticRatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView shrinkButton;

  @NonNull
  public final AppCompatTextView textCountdown;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tosContainer;

  @Bindable
  protected CoHostRequestViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the view arguments arrive in the order the subclass takes them from the mapped bindings array.
   */
  protected EventCohostRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox TCCheckbox, TextView TCLink, LoadingButton acceptButton, TextView age, TextView category,
      TextView date, UnderlinedTextView denyButton, MaterialCardView eventCard,
      LinearLayoutCompat extraInfosView, OrganizerView organizerView, TextView paymentText,
      AppCompatTextView place, StaticRatingBar ratingBar, RecyclerView recyclerView,
      AppCompatImageView shrinkButton, AppCompatTextView textCountdown, TextView title,
      LinearLayout tosContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TCCheckbox = TCCheckbox;
    this.TCLink = TCLink;
    this.acceptButton = acceptButton;
    this.age = age;
    this.category = category;
    this.date = date;
    this.denyButton = denyButton;
    this.eventCard = eventCard;
    this.extraInfosView = extraInfosView;
    this.organizerView = organizerView;
    this.paymentText = paymentText;
    this.place = place;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.shrinkButton = shrinkButton;
    this.textCountdown = textCountdown;
    this.title = title;
    this.tosContainer = tosContainer;
  }

  /**
   * Implementations store the model and schedule a rebind so the checkbox and accept button
   * reflect its state.
   */
  public abstract void setViewModel(@Nullable CoHostRequestViewModel viewModel);

  @Nullable
  public CoHostRequestViewModel getViewModel() {
    // Returns null when no view model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static EventCohostRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventCohostRequestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventCohostRequestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.event_cohost_request and builds the binding registered for
    // that layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<EventCohostRequestBinding>inflateInternal(inflater, R.layout.event_cohost_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventCohostRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.<EventCohostRequestBinding>inflateInternal(inflater, R.layout.event_cohost_request, null, false, component);
  }

  @NonNull
  public static EventCohostRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventCohostRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding registered for this layout id; the cast holds as long as
    // that registration is this class or a subclass of it.
    return (EventCohostRequestBinding)bind(component, view, R.layout.event_cohost_request);
  }
}

/*
 * Declares the data-binding view for the bottomsheet_preview_gifted_ticket layout: thirteen typed
 * child views plus an AcceptGiftedTicketViewModel variable. It is abstract, so the concrete
 * subclass sets the view fields through the protected constructor and implements setViewModel. The
 * static inflate and bind methods delegate to ViewDataBinding, which creates the subclass for this
 * layout; the overloads without a component pass DataBindingUtil's default component, and the
 * component-taking ones are marked deprecated.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.invitation.accept.AcceptGiftedTicketViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.rating_bars.StaticRatingBar;
import com.google.android.material.card.MaterialCardView;

public abstract class BottomsheetPreviewGiftedTicketBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton acceptButton;

  @NonNull
  public final TextView buyer;

  @NonNull
  public final ImageView buyerAvatar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView comehomer;

  @NonNull
  public final MaterialCardView ctas;

  @NonNull
  public final ImageView eventCover;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final AppCompatTextView eventPlace;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView hostAvatar;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final StaticRatingBar hostRatingBar;

  @Bindable
  protected AcceptGiftedTicketViewModel mViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it for the number of observed
   * fields; the views arrive in the order of this parameter list.
   */
  protected BottomsheetPreviewGiftedTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingButton acceptButton, TextView buyer, ImageView buyerAvatar,
      ImageView close, TextView comehomer, MaterialCardView ctas, ImageView eventCover,
      TextView eventDate, AppCompatTextView eventPlace, TextView eventTitle, ImageView hostAvatar,
      TextView hostName, StaticRatingBar hostRatingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.buyer = buyer;
    this.buyerAvatar = buyerAvatar;
    this.close = close;
    this.comehomer = comehomer;
    this.ctas = ctas;
    this.eventCover = eventCover;
    this.eventDate = eventDate;
    this.eventPlace = eventPlace;
    this.eventTitle = eventTitle;
    this.hostAvatar = hostAvatar;
    this.hostName = hostName;
    this.hostRatingBar = hostRatingBar;
  }

  /**
   * Left abstract, so how setting the model affects the views depends on the subclass.
   */
  public abstract void setViewModel(@Nullable AcceptGiftedTicketViewModel viewModel);

  @Nullable
  public AcceptGiftedTicketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomsheetPreviewGiftedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the deprecated overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPreviewGiftedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, typed here by the explicit
    // type argument.
    return ViewDataBinding.<BottomsheetPreviewGiftedTicketBinding>inflateInternal(inflater, R.layout.bottomsheet_preview_gifted_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetPreviewGiftedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated unattached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPreviewGiftedTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always passes a null parent and false, so nothing is attached.
    return ViewDataBinding.<BottomsheetPreviewGiftedTicketBinding>inflateInternal(inflater, R.layout.bottomsheet_preview_gifted_ticket, null, false, component);
  }

  @NonNull
  public static BottomsheetPreviewGiftedTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPreviewGiftedTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs the view to come from this layout; the layout id is passed so the matching
    // binding is built.
    return (BottomsheetPreviewGiftedTicketBinding)bind(component, view, R.layout.bottomsheet_preview_gifted_ticket);
  }
}

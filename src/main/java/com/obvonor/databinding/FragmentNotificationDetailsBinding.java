/*
 * Declares the typed view fields of fragment_notification_details for the data binding library,
 * which builds the concrete subclass through inflateInternal and bind. The inflate and bind
 * overloads that take no component supply DataBindingUtil's default component and forward to the
 * deprecated ones that take one, so every path reaches the same layout id. Each field is final and
 * set once in the constructor.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.obvonor.R;
import com.obvonor.widgets.LikeView;

/**
 * Base binding of fragment_notification_details: header image, fading toolbar, text and the attachments container.
 */
public abstract class FragmentNotificationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LikeView backButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LikeView more;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout toolbarTop;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass in this
   * package passes 0.
   */
  protected FragmentNotificationDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, LikeView backButton, LinearLayout contentLayout, ImageView imageView, LikeView more, TextView notificationDescription, TextView titleView, FrameLayout toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.more = more;
    this.notificationDescription = notificationDescription;
    this.titleView = titleView;
    this.toolbarTop = toolbarTop;
  }

  @NonNull
  public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding library, which chooses the binding class for this layout
    // id; the result is typed as this class.
    return ViewDataBinding.<FragmentNotificationDetailsBinding>inflateInternal(inflater, R.layout.fragment_notification_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout parameters from a parent until it is
    // added somewhere.
    return ViewDataBinding.<FragmentNotificationDetailsBinding>inflateInternal(inflater, R.layout.fragment_notification_details, null, false, component);
  }

  @NonNull
  public static FragmentNotificationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id over the given view; the result is cast to this
    // type.
    return (FragmentNotificationDetailsBinding)bind(component, view, R.layout.fragment_notification_details);
  }
}

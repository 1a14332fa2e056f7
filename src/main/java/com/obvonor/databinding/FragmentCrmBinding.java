/*
 * Abstract data binding for the fragment_crm layout. It exposes ten views and a bindable
 * CrmViewModel whose setter the subclass supplies. The static inflate and bind overloads all route
 * through ViewDataBinding with the fragment_crm layout id. The overloads that take no component
 * pass DataBindingUtil's default component.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.home.profile.crm.CrmViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.textinput.ChTextInputLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCrmBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView crmIntroText;

  @NonNull
  public final ImageView gradient;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ChTextInputLayout messageTextInputLayout;

  @NonNull
  public final LoadingButton primaryButton;

  @NonNull
  public final EditText subjectEditText;

  @NonNull
  public final ChTextInputLayout subjectTextInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewTitle;

  /**
   * Written only by the subclass's setModel; getModel returns null until a model has been set.
   */
  @Bindable
  protected CrmViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentCrmBindingImpl passes 3.
   */
  protected FragmentCrmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView crmIntroText, ImageView gradient, EditText messageEditText,
      ChTextInputLayout messageTextInputLayout, LoadingButton primaryButton,
      EditText subjectEditText, ChTextInputLayout subjectTextInputLayout, Toolbar toolbar,
      TextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.crmIntroText = crmIntroText;
    this.gradient = gradient;
    this.messageEditText = messageEditText;
    this.messageTextInputLayout = messageTextInputLayout;
    this.primaryButton = primaryButton;
    this.subjectEditText = subjectEditText;
    this.subjectTextInputLayout = subjectTextInputLayout;
    this.toolbar = toolbar;
    this.viewTitle = viewTitle;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable CrmViewModel model);

  @Nullable
  public CrmViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_crm and returns its binding, attaching it to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentCrmBinding>inflateInternal(inflater, R.layout.fragment_crm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<FragmentCrmBinding>inflateInternal(inflater, R.layout.fragment_crm, null, false, component);
  }

  public static FragmentCrmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrmBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the fragment_crm layout id and casts it to this
    // type.
    return (FragmentCrmBinding)bind(component, view, R.layout.fragment_crm);
  }
}

/*
 * Wraps the report-chat screen layout: it exposes its id-marked views as final fields and holds
 * the bound ReportChatViewModel, whose setter is left to a subclass. Every static inflate and bind
 * factory passes R.layout.fragment_report_chat to ViewDataBinding, which picks the concrete
 * binding class from that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.obvonor.ui.home.chat.report.ReportChatViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.textinput.ChTextInputLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentReportChatBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ChTextInputLayout messageTextInputLayout;

  @NonNull
  public final ImageView screenshot;

  @NonNull
  public final LoadingButton sendButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewTitle;

  @Bindable
  protected ReportChatViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks (the implementation
   * passes 4); the views arrive already resolved and are stored as given.
   */
  protected FragmentReportChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EditText messageEditText, ChTextInputLayout messageTextInputLayout,
      ImageView screenshot, LoadingButton sendButton, Toolbar toolbar, TextView viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.messageEditText = messageEditText;
    this.messageTextInputLayout = messageTextInputLayout;
    this.screenshot = screenshot;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.viewTitle = viewTitle;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ReportChatViewModel viewModel);

  @Nullable
  public ReportChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportChatBinding>inflateInternal(inflater, R.layout.fragment_report_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root gets no layout params from a parent
    // and is not added to any view.
    return ViewDataBinding.<FragmentReportChatBinding>inflateInternal(inflater, R.layout.fragment_report_chat, null, false, component);
  }

  public static FragmentReportChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from
    // fragment_report_chat.
    return (FragmentReportChatBinding)bind(component, view, R.layout.fragment_report_chat);
  }
}

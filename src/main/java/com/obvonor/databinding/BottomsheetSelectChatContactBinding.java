/*
 * Declares the data-binding base for the chat-contact selection sheet. It holds a back ImageView,
 * an empty-state LinearLayout, a ProgressBar, a RecyclerView and a text input, plus a bindable
 * ChatContactsViewModel exposed as pagedViewModel. The subclass generated for
 * R.layout.bottomsheet_select_chat_contact implements setPagedViewModel and the binding logic.
 * Every inflate and bind overload hands that layout id to ViewDataBinding, defaulting the
 * component to DataBindingUtil.getDefaultComponent().
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.home.chat.contacts_list.ChatContactsViewModel;

public abstract class BottomsheetSelectChatContactBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout emtpyState;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView networkRv;

  @NonNull
  public final EditText termInput;

  /**
   * Set only through the subclass's setPagedViewModel; getPagedViewModel returns null until then.
   */
  @Bindable
  protected ChatContactsViewModel mPagedViewModel;

  protected BottomsheetSelectChatContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout emtpyState, ProgressBar loading,
      RecyclerView networkRv, EditText termInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.emtpyState = emtpyState;
    this.loading = loading;
    this.networkRv = networkRv;
    this.termInput = termInput;
  }

  /**
   * Implemented by the generated subclass for this layout.
   */
  public abstract void setPagedViewModel(@Nullable ChatContactsViewModel pagedViewModel);

  @Nullable
  public ChatContactsViewModel getPagedViewModel() {
    return mPagedViewModel;
  }

  @NonNull
  public static BottomsheetSelectChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetSelectChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded; with a null root, the layout comes back unattached.
    return ViewDataBinding.<BottomsheetSelectChatContactBinding>inflateInternal(inflater, R.layout.bottomsheet_select_chat_contact, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetSelectChatContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetSelectChatContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams.
    return ViewDataBinding.<BottomsheetSelectChatContactBinding>inflateInternal(inflater, R.layout.bottomsheet_select_chat_contact, null, false, component);
  }

  @NonNull
  public static BottomsheetSelectChatContactBinding bind(@NonNull View view) {
    // Use this on a view already inflated from this layout; the default component comes from
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetSelectChatContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this binding's implementation for the view.
    return (BottomsheetSelectChatContactBinding)bind(component, view, R.layout.bottomsheet_select_chat_contact);
  }
}

/*
 * Abstract data-binding base for bottomsheet_confirm_delete_account. It exposes the confirm
 * LoadingButton, the subtitle text, and a bindable loading flag. The subclass implements
 * setLoading; each inflate and bind overload goes through ViewDataBinding with this layout's id.
 * The overloads without a component use the default component set in DataBindingUtil.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

/**
 * Base binding for bottomsheet_confirm_delete_account: the confirm button, the message and the
 * loading variable that the button shows.
 */
public abstract class BottomsheetConfirmDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton button;

  @NonNull
  public final TextView deleteSubtitle;

  /**
   * This holds the last value passed to setLoading; it is read by getLoading and by the subclass
   * when it rebinds.
   */
  @Bindable
  protected Boolean mLoading;

  protected BottomsheetConfirmDeleteAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingButton button, TextView deleteSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.deleteSubtitle = deleteSubtitle;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the button does not
   * change right away.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    // Returns null until setLoading has been called, or after it is called with null.
    return mLoading;
  }

  @NonNull
  public static BottomsheetConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Data binding inflates the layout and builds the generated Impl chosen by the layout id.
    return ViewDataBinding.<BottomsheetConfirmDeleteAccountBinding>inflateInternal(inflater, R.layout.bottomsheet_confirm_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetConfirmDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<BottomsheetConfirmDeleteAccountBinding>inflateInternal(inflater, R.layout.bottomsheet_confirm_delete_account, null, false, component);
  }

  @NonNull
  public static BottomsheetConfirmDeleteAccountBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetConfirmDeleteAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this base type; the view must come from this layout.
    return (BottomsheetConfirmDeleteAccountBinding)bind(component, view, R.layout.bottomsheet_confirm_delete_account);
  }
}

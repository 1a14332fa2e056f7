/*
 * Declares the data binding for the block comehomer bottom sheet: a purchases check box, a cancel
 * text, a confirm LoadingButton, a description, and a motivation input with its ChTextInputLayout
 * container, plus a BlockComehomerViewModel variable. Instances come from the static inflate and
 * bind methods, which pass the layout id and a binding component to ViewDataBinding. A generated
 * subclass supplies the views through the protected constructor and implements setViewModel.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.comehomer_profile.block.BlockComehomerViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.textinput.ChTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class BottomsheetBlockComehomerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox blockPurchases;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText motivation;

  @NonNull
  public final ChTextInputLayout motivationContainer;

  /**
   * Holds the view model read back by getViewModel; it stays null until setViewModel assigns it.
   */
  @Bindable
  protected BlockComehomerViewModel mViewModel;

  protected BottomsheetBlockComehomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox blockPurchases, TextView cancel,
      LoadingButton confirmButton, TextView description, TextInputEditText motivation,
      ChTextInputLayout motivationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockPurchases = blockPurchases;
    this.cancel = cancel;
    this.confirmButton = confirmButton;
    this.description = description;
    this.motivation = motivation;
    this.motivationContainer = motivationContainer;
  }

  /**
   * Left abstract so the concrete binding decides how the new value reaches mViewModel and the
   * views.
   */
  public abstract void setViewModel(@Nullable BlockComehomerViewModel viewModel);

  /**
   * Returns null when no view model has been set.
   */
  @Nullable
  public BlockComehomerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomsheetBlockComehomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same as calling the deprecated overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBlockComehomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetBlockComehomerBinding>inflateInternal(inflater, R.layout.bottomsheet_block_comehomer, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetBlockComehomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetBlockComehomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and its layout attributes are not
    // resolved against any container.
    return ViewDataBinding.<BottomsheetBlockComehomerBinding>inflateInternal(inflater, R.layout.bottomsheet_block_comehomer, null, false, component);
  }

  public static BottomsheetBlockComehomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetBlockComehomerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from bottomsheet_block_comehomer and casts the generic result
    // to this type.
    return (BottomsheetBlockComehomerBinding)bind(component, view, R.layout.bottomsheet_block_comehomer);
  }
}

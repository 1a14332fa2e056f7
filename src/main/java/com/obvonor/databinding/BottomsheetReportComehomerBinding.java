/*
 * Declares the data-binding base for the report bottom sheet: four views with ids plus a bindable
 * ReportComehomerViewModel, with the binding logic left to a generated subclass. Every inflate and
 * bind overload passes R.layout.bottomsheet_report_comehomer to ViewDataBinding, which creates the
 * matching implementation. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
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
import com.obvonor.ui.comehomer_profile.report.ReportComehomerViewModel;
import com.obvonor.widgets.loadingbutton.LoadingButton;
import com.obvonor.widgets.textinput.ChTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class BottomsheetReportComehomerBinding extends ViewDataBinding {

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final TextInputEditText motivation;

  @NonNull
  public final ChTextInputLayout motivationContainer;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel, which returns null until
   * a model is set.
   */
  @Bindable
  protected ReportComehomerViewModel mViewModel;

  protected BottomsheetReportComehomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, LoadingButton confirmButton,
      TextInputEditText motivation, ChTextInputLayout motivationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.motivation = motivation;
    this.motivationContainer = motivationContainer;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind so the views pick up its
   * values.
   */
  public abstract void setViewModel(@Nullable ReportComehomerViewModel viewModel);

  @Nullable
  public ReportComehomerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomsheetReportComehomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetReportComehomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded to the inflation; with a null root, the layout is returned
    // unattached.
    return ViewDataBinding.<BottomsheetReportComehomerBinding>inflateInternal(inflater, R.layout.bottomsheet_report_comehomer, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetReportComehomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetReportComehomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes produce no LayoutParams.
    return ViewDataBinding.<BottomsheetReportComehomerBinding>inflateInternal(inflater, R.layout.bottomsheet_report_comehomer, null, false, component);
  }

  @NonNull
  public static BottomsheetReportComehomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomsheetReportComehomerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast holds because the layout id selects
    // this binding's implementation.
    return (BottomsheetReportComehomerBinding)bind(component, view, R.layout.bottomsheet_report_comehomer);
  }
}

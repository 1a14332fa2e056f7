/*
 * Declares the abstract binding for the fragment_create_information_step layout. It holds nine
 * views as final fields and a CreateCrewSharedViewModel as the bindable model variable. A concrete
 * subclass supplies setModel and the binding logic. The static inflate and bind methods build an
 * instance through ViewDataBinding, either from a LayoutInflater or from a view that is already
 * inflated.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.CHRangeSlider;
import com.obvonor.ui.home.menu.host.crew.creation.CreateCrewSharedViewModel;
import com.obvonor.widgets.HostPanelRow;
import com.obvonor.widgets.textinput.ChTextInputLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentCreateInformationStepBinding extends ViewDataBinding {
  @NonNull
  public final HostPanelRow categoriesButton;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final ChTextInputLayout descriptionTextInputLayout;

  @NonNull
  public final ShapeableImageView imgTest;

  @NonNull
  public final CHRangeSlider range;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final ChTextInputLayout titleTextInputLayout;

  /**
   * Stays null until a model is set; getModel returns it unchanged.
   */
  @Bindable
  protected CreateCrewSharedViewModel mModel;

  /**
   * The views are passed in already located from the layout. The base constructor receives
   * _localFieldCount, the number of observable fields the subclass watches.
   */
  protected FragmentCreateInformationStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HostPanelRow categoriesButton, EditText cityEditText,
      EditText descriptionEditText, ChTextInputLayout descriptionTextInputLayout,
      ShapeableImageView imgTest, CHRangeSlider range, TextView textView4, EditText titleEditText,
      ChTextInputLayout titleTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesButton = categoriesButton;
    this.cityEditText = cityEditText;
    this.descriptionEditText = descriptionEditText;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.imgTest = imgTest;
    this.range = range;
    this.textView4 = textView4;
    this.titleEditText = titleEditText;
    this.titleTextInputLayout = titleTextInputLayout;
  }

  /**
   * Left to a subclass that binds the model to the views.
   */
  public abstract void setModel(@Nullable CreateCrewSharedViewModel model);

  @Nullable
  public CreateCrewSharedViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentCreateInformationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateInformationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout fragment_create_information_step with the given component and
    // casts the result to this binding type.
    return ViewDataBinding.<FragmentCreateInformationStepBinding>inflateInternal(inflater, R.layout.fragment_create_information_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateInformationStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so no container layout params are applied.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateInformationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateInformationStepBinding>inflateInternal(inflater, R.layout.fragment_create_information_step, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static FragmentCreateInformationStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateInformationStepBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from fragment_create_information_step.
    return (FragmentCreateInformationStepBinding)bind(component, view, R.layout.fragment_create_information_step);
  }
}

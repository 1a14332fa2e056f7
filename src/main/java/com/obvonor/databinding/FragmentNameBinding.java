/*
 * Holds typed references to the views of fragment_name, including a masked birthdate field, name
 * and surname inputs and a send button. It also has two bindable variables: a NameViewModel and a
 * nullable Boolean loading flag. Instances come from the static inflate and bind variants, which
 * resolve to the base class with the fragment_name layout id and with the default binding
 * component when none is given. Subclasses implement setModel and setLoading; the getters return
 * the stored fields directly.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.auth.NameViewModel;
import com.vicmikhailau.maskededittext.MaskedEditText;

public abstract class FragmentNameBinding extends ViewDataBinding {
  @NonNull
  public final MaskedEditText birthdate;

  @NonNull
  public final TextView birthdateLabel;

  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final Button sendName;

  @NonNull
  public final EditText surname;

  @NonNull
  public final TextView title;

  /**
   * Null until setModel is called; getModel returns it as is.
   */
  @Bindable
  protected NameViewModel mModel;

  /**
   * A boxed Boolean, so it can be null as well as true or false; it stays null until setLoading is
   * called.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * The views arrive already located and cast by the subclass, in the order declared here;
   * _localFieldCount is the number of observed sources it tracks.
   */
  protected FragmentNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaskedEditText birthdate, TextView birthdateLabel, RelativeLayout btnLayout,
      TextView disclaimer, EditText name, TextView nameLabel, Button sendName, EditText surname,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdate = birthdate;
    this.birthdateLabel = birthdateLabel;
    this.btnLayout = btnLayout;
    this.disclaimer = disclaimer;
    this.name = name;
    this.nameLabel = nameLabel;
    this.sendName = sendName;
    this.surname = surname;
    this.title = title;
  }

  public abstract void setModel(@Nullable NameViewModel model);

  @Nullable
  public NameViewModel getModel() {
    return mModel;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<FragmentNameBinding>inflateInternal(inflater, R.layout.fragment_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the inflated root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentNameBinding>inflateInternal(inflater, R.layout.fragment_name, null, false, component);
  }

  @NonNull
  public static FragmentNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_name layout; the base result is cast to this type.
    return (FragmentNameBinding)bind(component, view, R.layout.fragment_name);
  }
}

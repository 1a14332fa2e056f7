/*
 * Declares the typed view holder for the edit-profile layout. It keeps a final reference to each
 * view of that layout that the binding exposes, plus the bound EditProfileViewModel, and offers
 * static factories that either inflate the layout or attach to a view that is already inflated.
 * Every factory goes through ViewDataBinding.inflateInternal or bind with the layout resource, and
 * the concrete subclass returned there fills the fields through the protected constructor. Writing
 * the view model goes through the abstract setViewModel, so the subclass can mark its state dirty
 * and schedule a rebind; reading it just returns the stored field.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.home.profile.edit.EditProfileViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText bio;

  @NonNull
  public final TextInputEditText birthdate;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final FragmentContainerView eventPreferencesFragment;

  @NonNull
  public final RecyclerView languages;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final UnderlinedTextView save;

  @NonNull
  public final TextInputEditText surname;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and null until then, so anything reading it through
   * getViewModel must handle null.
   */
  @Bindable
  protected EditProfileViewModel mViewModel;

  /**
   * The views arrive already located by the caller and are only stored here; _localFieldCount
   * tells the base class how many observed fields the subclass tracks, and the base class uses it
   * for its per-field listener slots.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextInputEditText bio, TextInputEditText birthdate,
      TextInputEditText city, TextInputEditText email, FragmentContainerView eventPreferencesFragment,
      RecyclerView languages, TextInputEditText name, TextInputEditText phone,
      UnderlinedTextView save, TextInputEditText surname, TextView textView14, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bio = bio;
    this.birthdate = birthdate;
    this.city = city;
    this.email = email;
    this.eventPreferencesFragment = eventPreferencesFragment;
    this.languages = languages;
    this.name = name;
    this.phone = phone;
    this.save = save;
    this.surname = surname;
    this.textView14 = textView14;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the implementation can flag the change and request a rebind after storing the
   * model; null is accepted, and the views then show empty text and a hidden loading view.
   */
  public abstract void setViewModel(@Nullable EditProfileViewModel viewModel);

  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so a component set globally through DataBindingUtil
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    // The view must be the root of fragment_edit_profile, because the fields are filled from that
    // view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}

/*
 * Gives typed access to the views of the profile gallery editing layout and holds the view model
 * bound to it. The static inflate and bind factories go through the data binding library, which
 * builds the concrete binding for this layout and passes the located views to the protected
 * constructor. setViewModel is left to that subclass, which stores the value in mViewModel, so
 * getViewModel returns whatever was last set, or null before that.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;
import com.obvonor.ui.profile.gallery.ProfileEditGalleryViewModel;
import com.obvonor.utils.UnderlinedTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentProfileEditGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView infoBox;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final UnderlinedTextView saveButton;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ProfileEditGalleryViewModel mViewModel;

  /**
   * Views arrive already found in the inflated hierarchy; _localFieldCount is how many observable
   * values the subclass tracks, one in the gallery binding.
   */
  protected FragmentProfileEditGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView infoBox, RecyclerView photos,
      UnderlinedTextView saveButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.infoBox = infoBox;
    this.photos = photos;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ProfileEditGalleryViewModel viewModel);

  @Nullable
  public ProfileEditGalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileEditGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<FragmentProfileEditGalleryBinding>inflateInternal(inflater, R.layout.fragment_profile_edit_gallery, null, false, component);
  }

  @NonNull
  public static FragmentProfileEditGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileEditGalleryBinding>inflateInternal(inflater, R.layout.fragment_profile_edit_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileEditGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileEditGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this binding type, so the view passed in is expected to be the root of
    // the gallery layout.
    return (FragmentProfileEditGalleryBinding)bind(component, view, R.layout.fragment_profile_edit_gallery);
  }
}

/*
 * Abstract data-binding base for bottomsheet_comehomer_photos. It exposes the close image and the
 * photos list. Every inflate and bind overload goes through ViewDataBinding with this layout's id,
 * and data binding uses that id to create the concrete BottomsheetComehomerPhotosBindingImpl. The
 * overloads without a component pass the default component set in DataBindingUtil.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;

/**
 * Binding for bottomsheet_comehomer_photos. The layout declares no variables.
 */
public abstract class BottomsheetComehomerPhotosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView photos;

  protected BottomsheetComehomerPhotosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, RecyclerView photos) {
    // _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.photos = photos;
  }

  @NonNull
  public static BottomsheetComehomerPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds; this is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetComehomerPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through data binding, so the result is the generated Impl for this
    // layout id, cast to this base type.
    return ViewDataBinding.<BottomsheetComehomerPhotosBinding>inflateInternal(inflater, R.layout.bottomsheet_comehomer_photos, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetComehomerPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetComehomerPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent, so the root is inflated with no layout params from a container
    // and is not attached.
    return ViewDataBinding.<BottomsheetComehomerPhotosBinding>inflateInternal(inflater, R.layout.bottomsheet_comehomer_photos, null, false, component);
  }

  public static BottomsheetComehomerPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetComehomerPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which generated class to build for the view; the result is
    // cast back to this type.
    return (BottomsheetComehomerPhotosBinding)bind(component, view, R.layout.bottomsheet_comehomer_photos);
  }
}

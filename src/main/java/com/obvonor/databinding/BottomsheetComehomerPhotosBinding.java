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
 * Abstract binding for bottomsheet_comehomer_photos (a close button over a list of photos). Obtain instances through the static inflate
 * and bind methods, not the constructor.
 */
public abstract class BottomsheetComehomerPhotosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView photos;

  protected BottomsheetComehomerPhotosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, RecyclerView photos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.photos = photos;
  }

  @NonNull
  public static BottomsheetComehomerPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetComehomerPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library. Unlike the plain view bindings, there is no
    // manual addView here.
    return ViewDataBinding.<BottomsheetComehomerPhotosBinding>inflateInternal(inflater, R.layout.bottomsheet_comehomer_photos, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetComehomerPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates unattached with no parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetComehomerPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetComehomerPhotosBinding>inflateInternal(inflater, R.layout.bottomsheet_comehomer_photos, null, false, component);
  }

  /**
   * Not marked NonNull, so callers should not assume a non-null result.
   */
  public static BottomsheetComehomerPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetComehomerPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view must come from. The result is cast to
    // this type.
    return (BottomsheetComehomerPhotosBinding)bind(component, view, R.layout.bottomsheet_comehomer_photos);
  }
}

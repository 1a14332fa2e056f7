/*
 * Exposes the title and subtitle TextViews of layout_event_detail_location_unlocked and provides
 * static factories to create or wrap the binding. Each overload without a component argument
 * forwards DataBindingUtil's default component to a deprecated sibling. That sibling calls
 * ViewDataBinding.inflateInternal with this layout id, or the base bind for a view that already
 * exists. The two fields are filled once, by a subclass, through the protected constructor.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

/**
 * Typed views of R.layout.layout_event_detail_location_unlocked. The layout declares no variables.
 */
public abstract class LayoutEventDetailLocationUnlockedBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationUnlockedSubtitle;

  @NonNull
  public final TextView locationUnlockedTitle;

  /**
   * The argument order is subtitle then title. A subclass must pass the views in that order or the
   * fields will be swapped.
   */
  protected LayoutEventDetailLocationUnlockedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView locationUnlockedSubtitle, TextView locationUnlockedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationUnlockedSubtitle = locationUnlockedSubtitle;
    this.locationUnlockedTitle = locationUnlockedTitle;
  }

  @NonNull
  public static LayoutEventDetailLocationUnlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the layout's root element are lost.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventDetailLocationUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false the view is returned detached, and root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailLocationUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overload where the actual inflation happens. The component may be null.
    return ViewDataBinding.<LayoutEventDetailLocationUnlockedBinding>inflateInternal(inflater, R.layout.layout_event_detail_location_unlocked, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailLocationUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and no attachment.
    return ViewDataBinding.<LayoutEventDetailLocationUnlockedBinding>inflateInternal(inflater, R.layout.layout_event_detail_location_unlocked, null, false, component);
  }

  @NonNull
  public static LayoutEventDetailLocationUnlockedBinding bind(@NonNull View view) {
    // The view must come from the location-unlocked layout, since the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEventDetailLocationUnlockedBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type.
    return (LayoutEventDetailLocationUnlockedBinding)bind(component, view, R.layout.layout_event_detail_location_unlocked);
  }
}

/*
 * Holds the data-binding views for the crew details header layout, the description (a
 * ReadMoreTextView) and the members text view, along with the bound CrewBlock.HeaderItem. Every
 * static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.fragment_crew_details_header. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The subclass supplies setHeader, which stores the item
 * that getHeader returns.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.ui.home.menu.host.crew.chat.CrewBlock;

import kr.co.prnd.readmore.ReadMoreTextView;

public abstract class FragmentCrewDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ReadMoreTextView headerDescription;

  @NonNull
  public final AppCompatTextView members;

  /**
   * Only the subclass's setHeader writes this field. It is null until a header is set.
   */
  @Bindable
  protected CrewBlock.HeaderItem mHeader;

  protected FragmentCrewDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReadMoreTextView headerDescription, AppCompatTextView members) {
    // The concrete class passes 0 for the local field count because it watches no observable
    // values.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDescription = headerDescription;
    this.members = members;
  }

  /**
   * Implementations must store the item in mHeader so that getHeader sees it, and must schedule a
   * rebind. Null is accepted.
   */
  public abstract void setHeader(@Nullable CrewBlock.HeaderItem header);

  @Nullable
  public CrewBlock.HeaderItem getHeader() {
    return mHeader;
  }

  @NonNull
  public static FragmentCrewDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrewDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentCrewDetailsHeaderBinding>inflateInternal(inflater, R.layout.fragment_crew_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrewDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrewDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<FragmentCrewDetailsHeaderBinding>inflateInternal(inflater, R.layout.fragment_crew_details_header, null, false, component);
  }

  @NonNull
  public static FragmentCrewDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrewDetailsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds the binding for this layout id, and the result is cast to this type.
    return (FragmentCrewDetailsHeaderBinding)bind(component, view, R.layout.fragment_crew_details_header);
  }
}

/*
 * Declares the typed views of the next-events layout (a heading, a list and a show-all label) and
 * sends every inflate and bind request through the data binding library with that layout's id. It
 * declares no binding variables, so the view references filled in by its constructor are all it
 * carries. Overloads lacking a component argument supply DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obvonor.R;

public abstract class EventDetailNextEventsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextEventsText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView showAll;

  /**
   * _localFieldCount is passed through to the base class, which sizes its table of observed fields
   * from it.
   */
  protected EventDetailNextEventsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nextEventsText, RecyclerView recyclerView, TextView showAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextEventsText = nextEventsText;
    this.recyclerView = recyclerView;
    this.showAll = showAll;
  }

  @NonNull
  public static EventDetailNextEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EventDetailNextEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailNextEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding registered for it, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<EventDetailNextEventsFragmentBinding>inflateInternal(inflater, R.layout.event_detail_next_events_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EventDetailNextEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventDetailNextEventsFragmentBinding>inflateInternal(inflater, R.layout.event_detail_next_events_fragment, null, false, component);
  }

  @NonNull
  public static EventDetailNextEventsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailNextEventsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being this class or a subclass
    // of it.
    return (EventDetailNextEventsFragmentBinding)bind(component, view, R.layout.event_detail_next_events_fragment);
  }
}

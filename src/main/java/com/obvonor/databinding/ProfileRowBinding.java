/*
 * Abstract data-binding holder for the profile row layout, exposing its arrow, divider and title
 * views. Every inflate and bind overload ends in ViewDataBinding, either inflateInternal or bind,
 * with the profile_row layout and casts the result to this type. The overloads without a component
 * pass the default component from DataBindingUtil.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public abstract class ProfileRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final View dividerBecomeHost;
    @NonNull
    public final TextView titleView;
    protected ProfileRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView arrow, View dividerBecomeHost, TextView titleView) {
        // The local field count is the number of observable fields the concrete binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.dividerBecomeHost = dividerBecomeHost;
        this.titleView = titleView;
    }
    @NonNull
    public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads differ only in supplying the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding produced for profile_row is of this type; any other type
        // gives a ClassCastException.
        return (ProfileRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_row, root, attachToRoot, component);
    }
    @NonNull
    public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must place the root itself.
        return (ProfileRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_row, null, false, component);
    }
    @NonNull
    public static ProfileRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static bind of ViewDataBinding with the layout ID, which matches the
        // existing view to its binding.
        return (ProfileRowBinding) bind(component, view, R.layout.profile_row);
    }
}

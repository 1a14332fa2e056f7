/*
 * Abstract data-binding holder for the crew action row layout, exposing its image, its title and
 * the FrameLayout named row. Every inflate and bind overload delegates to ViewDataBinding with the
 * row_crew_action layout and casts the result to this type. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;

public abstract class RowCrewActionBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView cellImage;
    @NonNull
    public final AppCompatTextView cellTitle;
    @NonNull
    public final FrameLayout row;
    protected RowCrewActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView cellImage, AppCompatTextView cellTitle, FrameLayout row) {
        // The local field count tells the base class how many observable fields the concrete
        // binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cellImage = cellImage;
        this.cellTitle = cellTitle;
        this.row = row;
    }
    @NonNull
    public static RowCrewActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the binding component is added; parent and attach choice are passed through
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowCrewActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws a ClassCastException if the binding for row_crew_action is not of this
        // type.
        return (RowCrewActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_crew_action, root, attachToRoot, component);
    }
    @NonNull
    public static RowCrewActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowCrewActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with a null parent and no attaching, for callers that place the row
        // themselves.
        return (RowCrewActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_crew_action, null, false, component);
    }
    @NonNull
    public static RowCrewActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowCrewActionBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the inherited static bind with the layout ID to create the binding for an existing
        // view.
        return (RowCrewActionBinding) bind(component, view, R.layout.row_crew_action);
    }
}

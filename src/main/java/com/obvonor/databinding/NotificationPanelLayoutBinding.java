/*
 * Declares the data-binding type for the notification panel layout. It holds a text view, an image
 * view and a bindable NotificationPanelItem that drives them. setItem is abstract, so how the item
 * reaches the views is decided by a subclass; this class stores the views passed to its
 * constructor and offers inflate and bind factories. Each factory without a component argument
 * forwards to its deprecated counterpart using DataBindingUtil.getDefaultComponent(). Those
 * counterparts call ViewDataBinding.inflateInternal or bind with
 * R.layout.notification_panel_layout.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvonor.R;
import com.obvonor.model.NotificationPanelItem;

public abstract class NotificationPanelLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView otherTextView;
    @NonNull
    public final ImageView previewContainer;
    /**
     * This is the current item returned by getItem. It stays null until a subclass assigns it, for
     * example through setItem.
     */
    @Bindable
    protected NotificationPanelItem mItem;

    /**
     * _localFieldCount tells the base class how many observable local fields this binding tracks.
     */
    protected NotificationPanelLayoutBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, TextView otherTextView, ImageView previewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otherTextView = otherTextView;
        this.previewContainer = previewContainer;
    }

    @Nullable
    public NotificationPanelItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable NotificationPanelItem item);

    @NonNull
    public static NotificationPanelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationPanelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // This overload passes the parent and attach flag through, so it behaves like
        // LayoutInflater.inflate with the same arguments.
        return ViewDataBinding.<NotificationPanelLayoutBinding>inflateInternal(inflater, R.layout.notification_panel_layout, parent, attachToParent, component);
    }

    @NonNull
    public static NotificationPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationPanelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the returned binding's root is a detached view.
        return ViewDataBinding.<NotificationPanelLayoutBinding>inflateInternal(inflater, R.layout.notification_panel_layout, null, false, component);
    }

    @NonNull
    public static NotificationPanelLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationPanelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for this layout id is a
        // NotificationPanelLayoutBinding.
        return (NotificationPanelLayoutBinding) bind(component, view, R.layout.notification_panel_layout);
    }
}

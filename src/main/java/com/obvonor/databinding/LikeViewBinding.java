/*
 * Binds the like view layout: a LinearLayoutCompat root with a counter text view and two images,
 * one for the empty state and one for the filled state. inflate expands R.layout.like_view and
 * hands the root to bind. bind looks up counter, empty_view and filled_view in that order. It
 * either returns a binding with all three set or throws a NullPointerException naming the first
 * missing id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LikeViewBinding implements ViewBinding {

    public final TextView counter;

    public final ImageView emptyView;

    public final ImageView filledView;

    private LikeViewBinding(LinearLayoutCompat rootView, TextView counter, ImageView emptyView, ImageView filledView) {
        this.rootView = rootView;
        this.counter = counter;
        this.emptyView = emptyView;
        this.filledView = filledView;
    }

    private final LinearLayoutCompat rootView;

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LikeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LikeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.like_view, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LikeViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }
            // Layout ids use underscores while fields use camel case, so empty_view binds to
            // emptyView and filled_view binds to filledView.
            id = R.id.empty_view;
            ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.filled_view;
            ImageView filledView = ViewBindings.findChildViewById(rootView, id);
            if (filledView == null) {
                break missingId;
            }
            // The root must be a LinearLayoutCompat; the cast fails on any other root type.
            return new LikeViewBinding((LinearLayoutCompat) rootView, counter, emptyView, filledView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives direct access to the title, description and RecyclerView of the suggested events
 * container, whose root is a LinearLayoutCompat. inflate turns
 * R.layout.layout_suggested_events_container into a view tree and passes its root to bind. bind
 * finds description, list and title by id, in that order, and returns the binding only when all
 * three exist. Otherwise it throws a NullPointerException that names the missing id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutSuggestedEventsContainerBinding implements ViewBinding {

    public final TextView description;

    public final RecyclerView list;

    public final TextView title;

    private LayoutSuggestedEventsContainerBinding(LinearLayoutCompat rootView, TextView description, RecyclerView list, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.list = list;
        this.title = title;
    }

    private final LinearLayoutCompat rootView;

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSuggestedEventsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // This is a convenience overload for a detached view: there is no parent, so nothing is
        // added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSuggestedEventsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_suggested_events_container, parent, false);
        // parent must be non-null here, because it is dereferenced whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSuggestedEventsContainerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.list;
            // findChildViewById is generic, so its result is assigned straight to RecyclerView
            // without an explicit cast.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root must be a LinearLayoutCompat for this cast to succeed.
            return new LayoutSuggestedEventsContainerBinding((LinearLayoutCompat) rootView, description, list, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

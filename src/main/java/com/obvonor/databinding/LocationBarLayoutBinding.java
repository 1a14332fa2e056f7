/*
 * Exposes the location bar layout as typed fields: a LinearLayoutCompat root with two proximity
 * images and text views for the location title and radius. Both inflate overloads inflate
 * R.layout.location_bar_layout and then funnel into bind, so bind alone decides whether a binding
 * exists. bind resolves bg_proximity, drop_proximity, location_title and radius in that order. It
 * constructs the binding only when all four are present, and otherwise throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LocationBarLayoutBinding implements ViewBinding {

    public final AppCompatImageView bgProximity;

    public final AppCompatImageView dropProximity;

    public final TextView locationTitle;

    public final TextView radius;

    private LocationBarLayoutBinding(LinearLayoutCompat rootView, AppCompatImageView bgProximity, AppCompatImageView dropProximity, TextView locationTitle, TextView radius) {
        this.rootView = rootView;
        this.bgProximity = bgProximity;
        this.dropProximity = dropProximity;
        this.locationTitle = locationTitle;
        this.radius = radius;
    }

    private final LinearLayoutCompat rootView;

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself. Attaching afterwards keeps
        // that root available for bind.
        View root = inflater.inflate(R.layout.location_bar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationBarLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Layout ids use underscores while fields use camel case; for example, bg_proximity
            // binds to bgProximity.
            id = R.id.bg_proximity;
            AppCompatImageView bgProximity = ViewBindings.findChildViewById(rootView, id);
            if (bgProximity == null) {
                break missingId;
            }
            id = R.id.drop_proximity;
            AppCompatImageView dropProximity = ViewBindings.findChildViewById(rootView, id);
            if (dropProximity == null) {
                break missingId;
            }
            id = R.id.location_title;
            TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
            if (locationTitle == null) {
                break missingId;
            }
            id = R.id.radius;
            TextView radius = ViewBindings.findChildViewById(rootView, id);
            if (radius == null) {
                break missingId;
            }
            // Reached only when all four lookups returned a view; the root must be a
            // LinearLayoutCompat for the cast to succeed.
            return new LocationBarLayoutBinding((LinearLayoutCompat) rootView, bgProximity, dropProximity, locationTitle, radius);
        }
        // If every lookup failed, only bg_proximity would be named, because the block exits at the
        // first null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

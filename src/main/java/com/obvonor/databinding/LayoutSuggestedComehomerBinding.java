/*
 * Holds typed references to the seven child views of the suggested comehomer layout, whose root is
 * a ConstraintLayout: avatar and badge images, a check image, and four text views. inflate builds
 * the view tree from R.layout.layout_suggested_comehomer and then runs bind, so both entry points
 * share the same lookup. bind checks the ids in the order of the fields and stops at the first one
 * it cannot find. It reports that id by resource name in a NullPointerException.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutSuggestedComehomerBinding implements ViewBinding {

    public final ImageView avatar;

    public final ImageView badge;

    public final ImageView check;

    public final TextView city;

    public final TextView name;

    public final TextView perks;

    public final TextView status;

    private LayoutSuggestedComehomerBinding(ConstraintLayout rootView, ImageView avatar, ImageView badge, ImageView check, TextView city, TextView name, TextView perks, TextView status) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.badge = badge;
        this.check = check;
        this.city = city;
        this.name = name;
        this.perks = perks;
        this.status = status;
    }

    private final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSuggestedComehomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSuggestedComehomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_suggested_comehomer, parent, false);
        // Adding the root after inflation, rather than inflating with attach set to true, means
        // the root view itself reaches bind whatever attachToParent is.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSuggestedComehomerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order decides which name is reported. If both badge and status are absent,
            // badge is checked first and is the one named in the exception.
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }
            id = R.id.city;
            TextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.perks;
            TextView perks = ViewBindings.findChildViewById(rootView, id);
            if (perks == null) {
                break missingId;
            }
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            // The ConstraintLayout cast ties this binding to a layout whose root element is a
            // ConstraintLayout; any other root type throws ClassCastException.
            return new LayoutSuggestedComehomerBinding((ConstraintLayout) rootView, avatar, badge, check, city, name, perks, status);
        }
        // id still holds the value set just before the failing lookup, so the message names
        // exactly the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

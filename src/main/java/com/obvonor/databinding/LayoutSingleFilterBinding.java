/*
 * Binds the single filter layout, a FrameLayout holding a check image and a label text view, into
 * public fields. inflate creates the layout from R.layout.layout_single_filter and delegates to
 * bind. bind resolves check and then label, and either returns a full binding or throws a
 * NullPointerException with the name of the first id it could not find.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutSingleFilterBinding implements ViewBinding {

    public final AppCompatImageView check;

    public final TextView label;

    private LayoutSingleFilterBinding(FrameLayout rootView, AppCompatImageView check, TextView label) {
        this.rootView = rootView;
        this.check = check;
        this.label = label;
    }

    /**
     * This is the root returned by getRoot. It is declared after the constructor but is still
     * assigned exactly once, in that constructor.
     */
    private final FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSingleFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSingleFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root; attaching here would return
        // the parent instead, which bind could not use.
        View root = inflater.inflate(R.layout.layout_single_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSingleFilterBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.check;
            AppCompatImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // This line is reached only once both lookups have succeeded, so neither public field
            // of the binding is ever null.
            return new LayoutSingleFilterBinding((FrameLayout) rootView, check, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

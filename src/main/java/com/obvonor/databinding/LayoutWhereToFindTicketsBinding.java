/*
 * Wraps the where-to-find-tickets layout, whose root is a MaterialCardView with no child views
 * bound by id. inflate creates R.layout.layout_where_to_find_tickets and passes the root to bind.
 * bind only checks the root for null and casts it.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvonor.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutWhereToFindTicketsBinding implements ViewBinding {

    private LayoutWhereToFindTicketsBinding(MaterialCardView rootView) {
        this.rootView = rootView;
    }

    private final MaterialCardView rootView;

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWhereToFindTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWhereToFindTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_where_to_find_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWhereToFindTicketsBinding bind(@NonNull View rootView) {
        // No child lookups are made here, so apart from a wrong root type, the only failure is a
        // null view, reported with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than MaterialCardView makes this cast throw ClassCastException.
        return new LayoutWhereToFindTicketsBinding((MaterialCardView) rootView);
    }
}

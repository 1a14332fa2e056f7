/*
 * Binds the people-met review layout, which has a LinearLayout root, by finding its app bar,
 * toolbar, title and RecyclerView by id. inflate builds the view tree and passes it to bind. bind
 * checks each child in order and builds the binding only once all of them are present. If one is
 * absent, it throws with the name of the first missing id.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("unused")
public final class FragmentPeopleMetPostReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView rvPeopleMet;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    private FragmentPeopleMetPostReviewBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull RecyclerView rvPeopleMet,
            @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.rvPeopleMet = rvPeopleMet;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPeopleMetPostReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeopleMetPostReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attaching turned off. When
        // attachToParent is true, the root is added to parent below, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_people_met_post_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeopleMetPostReviewBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips the constructor call and reaches the throw
        // below. id is left holding whichever lookup failed.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.rv_people_met;
            RecyclerView rvPeopleMet = ViewBindings.findChildViewById(rootView, id);
            if (rvPeopleMet == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. A different root type raises a
            // ClassCastException at this point.
            return new FragmentPeopleMetPostReviewBinding((LinearLayout) rootView, appBar,
                    rvPeopleMet, title, toolbar);
        }
        // getResourceName gives a readable name for the missing id, so the error shows which child
        // of the layout was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

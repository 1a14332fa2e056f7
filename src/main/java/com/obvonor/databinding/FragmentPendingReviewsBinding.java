/*
 * Binds the pending-reviews layout, which has a FrameLayout root, by finding an app bar, toolbar,
 * title, spinner, list and an included empty-state section. inflate builds the layout and passes
 * it to bind. bind looks up each child in order and throws on the first one that is missing. The
 * included section is wrapped in its own EmptyViewBinding, so its children are reached through
 * emptyContainer and not through fields here.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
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
public final class FragmentPendingReviewsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * This holds a nested binding, not a plain View. Its own views are reached through it, and its
     * root is the view found under the empty_container id.
     */
    @NonNull
    public final EmptyViewBinding emptyContainer;

    @NonNull
    public final RecyclerView rvPendingReview;

    @NonNull
    public final ProgressBar spinner;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    private FragmentPendingReviewsBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull EmptyViewBinding emptyContainer,
            @NonNull RecyclerView rvPendingReview, @NonNull ProgressBar spinner,
            @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.emptyContainer = emptyContainer;
        this.rvPendingReview = rvPendingReview;
        this.spinner = spinner;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPendingReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPendingReviewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false only sets up layout params for that parent. Attaching is done
        // below, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pending_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPendingReviewsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress. After a break, the error path reports
        // the first child that could not be found.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.empty_container;
            // The included view is first found as a plain View and checked for null. A missing
            // include is therefore reported under this layout's empty_container id before
            // EmptyViewBinding.bind is ever called on it.
            View emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }
            EmptyViewBinding binding_emptyContainer = EmptyViewBinding.bind(emptyContainer);

            id = R.id.rv_pending_review;
            RecyclerView rvPendingReview = ViewBindings.findChildViewById(rootView, id);
            if (rvPendingReview == null) {
                break missingId;
            }

            id = R.id.spinner;
            ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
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

            // rootView is cast to FrameLayout without a check, so a root of another type fails
            // here with a ClassCastException.
            return new FragmentPendingReviewsBinding((FrameLayout) rootView, appBar,
                    binding_emptyContainer, rvPendingReview, spinner, title, toolbar);
        }
        // The numeric id is turned into its resource name so the exception says which view was
        // missing. Only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

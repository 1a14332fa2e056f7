/*
 * Binds the photo layout, which has a ConstraintLayout root, by finding its back image, background
 * gradient image and gallery RecyclerView by id. inflate builds the view tree and hands the root
 * to bind. bind checks the three children in order and only then builds the binding. It throws on
 * the first child whose id is not found.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

@SuppressWarnings("unused")
public final class FragmentPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backgroundGradient;

    @NonNull
    public final RecyclerView gallery;

    private FragmentPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull ImageView backgroundGradient, @NonNull RecyclerView gallery) {
        this.rootView = rootView;
        this.back = back;
        this.backgroundGradient = backgroundGradient;
        this.gallery = gallery;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attaching turned off, so it only shapes the root's layout
        // params. A true attachToParent then needs a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.fragment_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first missing view. For
        // example, if back is found and backgroundGradient is not, it holds
        // R.id.backgroundGradient.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.backgroundGradient;
            ImageView backgroundGradient = ViewBindings.findChildViewById(rootView, id);
            if (backgroundGradient == null) {
                break missingId;
            }

            id = R.id.gallery;
            RecyclerView gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so any other root type fails
            // here with a ClassCastException.
            return new FragmentPhotoBinding((ConstraintLayout) rootView, back, backgroundGradient,
                    gallery);
        }
        // The numeric id is turned into its resource name for the exception message. Only the
        // first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the showcase wizard layout (a FrameLayout root holding a LoadingButton, an
 * image and two text views) into typed public fields. Both inflate overloads inflate
 * R.layout.layout_showcase_wizard without attaching it, optionally add it to the parent, and pass
 * the root to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all four are found. If any lookup fails, bind throws a NullPointerException naming the
 * first missing id, so callers get either a complete binding or none.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;
import com.obvonor.widgets.loadingbutton.LoadingButton;

public final class LayoutShowcaseWizardBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final LoadingButton ctaButton;

    public final AppCompatImageView wizardImage;

    public final AppCompatTextView wizardSubtitle;

    public final AppCompatTextView wizardTitle;

    private LayoutShowcaseWizardBinding(FrameLayout rootView, LoadingButton ctaButton, AppCompatImageView wizardImage, AppCompatTextView wizardSubtitle, AppCompatTextView wizardTitle) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.wizardImage = wizardImage;
        this.wizardSubtitle = wizardSubtitle;
        this.wizardTitle = wizardTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShowcaseWizardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params of the XML root element are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShowcaseWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the inflated root itself is returned and
        // can be passed to bind; parent is still used to build its layout params.
        View root = inflater.inflate(R.layout.layout_showcase_wizard, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShowcaseWizardBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ctaButton;
            LoadingButton ctaButton = ViewBindings.findChildViewById(rootView, id);
            if (ctaButton == null) {
                break missingId;
            }
            id = R.id.wizard_image;
            AppCompatImageView wizardImage = ViewBindings.findChildViewById(rootView, id);
            if (wizardImage == null) {
                break missingId;
            }
            id = R.id.wizard_subtitle;
            AppCompatTextView wizardSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (wizardSubtitle == null) {
                break missingId;
            }
            id = R.id.wizard_title;
            AppCompatTextView wizardTitle = ViewBindings.findChildViewById(rootView, id);
            if (wizardTitle == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a FrameLayout; any other root type
            // throws ClassCastException here.
            return new LayoutShowcaseWizardBinding((FrameLayout) rootView, ctaButton, wizardImage, wizardSubtitle, wizardTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

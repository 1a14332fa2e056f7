/*
 * Exposes the views of the sb_view_feed_notification_component layout, under a ConstraintLayout
 * root, as typed fields. There are five children: a rounded content panel, a Barrier, an unread
 * indicator image, and the category and sent-at text views. Callers get an instance either from an
 * already inflated view through bind, or from inflate, which inflates the layout and then
 * delegates to bind. Because bind checks the five ids one by one, a layout lacking any of them
 * fails immediately with the missing id's name instead of yielding null fields.
 */
package com.sendbird.uikit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

public final class SbViewFeedNotificationComponentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerLayout contentPanel;

    /**
     * A Barrier is a layout helper that only positions other views. It is bound like the other
     * children and must exist in the layout, or bind fails.
     */
    @NonNull
    public final Barrier contentTopBarrier;

    @NonNull
    public final AppCompatImageView ivUnreadIndicator;

    @NonNull
    public final AppCompatTextView tvCategory;

    @NonNull
    public final AppCompatTextView tvSentAt;

    private SbViewFeedNotificationComponentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundCornerLayout contentPanel,
            @NonNull Barrier contentTopBarrier,
            @NonNull AppCompatImageView ivUnreadIndicator,
            @NonNull AppCompatTextView tvCategory,
            @NonNull AppCompatTextView tvSentAt
    ) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.contentTopBarrier = contentTopBarrier;
        this.ivUnreadIndicator = ivUnreadIndicator;
        this.tvCategory = tvCategory;
        this.tvSentAt = tvSentAt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewFeedNotificationComponentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewFeedNotificationComponentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true the root is added with
        // addView afterward. With a null parent and attachToParent true, that addView throws a
        // NullPointerException.
        android.view.View root = inflater.inflate(R.layout.sb_view_feed_notification_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Every inflate path goes through bind, so an inflated layout missing a required child
        // throws here.
        return bind(root);
    }

    @NonNull
    public static SbViewFeedNotificationComponentBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Each step writes its id before the lookup, so breaking out leaves id set to the failing
        // view. For example, if contentPanel and contentTopBarrier are found but ivUnreadIndicator
        // is not, the message names ivUnreadIndicator, and tvCategory and tvSentAt are never
        // looked up.
        missingId:
        {
            id = R.id.contentPanel;
            RoundCornerLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.contentTopBarrier;
            Barrier contentTopBarrier = ViewBindings.findChildViewById(rootView, id);
            if (contentTopBarrier == null) {
                break missingId;
            }

            id = R.id.ivUnreadIndicator;
            AppCompatImageView ivUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivUnreadIndicator == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvSentAt;
            AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
            if (tvSentAt == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new SbViewFeedNotificationComponentBinding((ConstraintLayout) rootView, contentPanel, contentTopBarrier, ivUnreadIndicator, tvCategory, tvSentAt);
        }
        // Resolves the numeric id to its resource name so the NullPointerException message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to four child views of the sb_view_chat_notification_component layout,
 * whose root is a ConstraintLayout. Both inflate overloads inflate the layout without attaching
 * it, optionally add it to the parent, and then call bind. bind looks up each required child id in
 * a fixed order and builds the binding only when all are found. Otherwise it throws an exception
 * naming the first missing id.
 */
package com.sendbird.uikit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

public final class SbViewChatNotificationComponentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundCornerLayout contentPanel;

    @NonNull
    public final AppCompatImageView ivProfileView;

    @NonNull
    public final AppCompatTextView tvCategory;

    @NonNull
    public final AppCompatTextView tvSentAt;

    private SbViewChatNotificationComponentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundCornerLayout contentPanel,
            @NonNull AppCompatImageView ivProfileView,
            @NonNull AppCompatTextView tvCategory,
            @NonNull AppCompatTextView tvSentAt
    ) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.ivProfileView = ivProfileView;
        this.tvCategory = tvCategory;
        this.tvSentAt = tvSentAt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewChatNotificationComponentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent and no attach flag, so the root gets no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewChatNotificationComponentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies LayoutParams; the view is
        // attached separately below. If attachToParent is true while parent is null,
        // parent.addView throws a NullPointerException.
        android.view.View root = inflater.inflate(R.layout.sb_view_chat_notification_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SbViewChatNotificationComponentBinding bind(@NonNull android.view.View rootView) {
        int id;
        // id always holds the most recently looked-up id. So a break out of this labeled block
        // reports exactly the view that was missing, for example tvCategory when contentPanel and
        // ivProfileView were found.
        missingId:
        {
            id = R.id.contentPanel;
            RoundCornerLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.ivProfileView;
            AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileView == null) {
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

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new SbViewChatNotificationComponentBinding((ConstraintLayout) rootView, contentPanel, ivProfileView, tvCategory, tvSentAt);
        }
        // Reached only through a break. The numeric id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the sb_view_chat_notification_recycler_view layout to three typed fields: the paging
 * message list, a tooltip text view and the rounded box that contains it. inflate always inflates
 * unattached, adds the root to the parent only on request, and finishes with bind. bind resolves
 * rvMessageList, tooltip and vgTooltipBox in that order. The first id that is not found ends the
 * lookup and raises a NullPointerException carrying that id's resource name.
 */
package com.sendbird.uikit.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.PagerRecyclerView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

public final class SbViewChatNotificationRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PagerRecyclerView rvMessageList;

    @NonNull
    public final AppCompatTextView tooltip;

    @NonNull
    public final RoundCornerLayout vgTooltipBox;

    private SbViewChatNotificationRecyclerViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PagerRecyclerView rvMessageList,
            @NonNull AppCompatTextView tooltip,
            @NonNull RoundCornerLayout vgTooltipBox
    ) {
        this.rootView = rootView;
        this.rvMessageList = rvMessageList;
        this.tooltip = tooltip;
        this.vgTooltipBox = vgTooltipBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewChatNotificationRecyclerViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Produces a detached root with no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewChatNotificationRecyclerViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here. Attaching is done by the explicit addView so that
        // the binding still receives the inflated root rather than the parent.
        android.view.View root = inflater.inflate(R.layout.sb_view_chat_notification_recycler_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SbViewChatNotificationRecyclerViewBinding bind(@NonNull android.view.View rootView) {
        int id;
        // The labeled block gives a single failure exit. Every lookup first stores its id so the
        // error path knows which view was absent.
        missingId:
        {
            id = R.id.rvMessageList;
            com.sendbird.uikit.internal.ui.widgets.PagerRecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvMessageList == null) {
                break missingId;
            }

            id = R.id.tooltip;
            AppCompatTextView tooltip = ViewBindings.findChildViewById(rootView, id);
            if (tooltip == null) {
                break missingId;
            }

            id = R.id.vgTooltipBox;
            RoundCornerLayout vgTooltipBox = ViewBindings.findChildViewById(rootView, id);
            if (vgTooltipBox == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout.
            return new SbViewChatNotificationRecyclerViewBinding((ConstraintLayout) rootView, rvMessageList, tooltip, vgTooltipBox);
        }
        // getResourceName itself throws Resources.NotFoundException if the id has no name in these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

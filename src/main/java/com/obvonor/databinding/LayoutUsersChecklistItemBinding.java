/*
 * Maps the users checklist item layout (a LinearLayout root with avatar and check images plus
 * invitedBy and participantName text views) onto public fields. Callers either inflate
 * R.layout.layout_users_checklist_item, optionally attaching it to a parent, or bind an existing
 * view. Both routes end in bind, which resolves the four ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.obvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvonor.R;

public final class LayoutUsersChecklistItemBinding implements ViewBinding {

    public final ImageView avatar;

    public final ImageView check;

    public final TextView invitedBy;

    public final TextView participantName;

    private LayoutUsersChecklistItemBinding(LinearLayout rootView, ImageView avatar, ImageView check, TextView invitedBy, TextView participantName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.check = check;
        this.invitedBy = invitedBy;
        this.participantName = participantName;
    }

    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUsersChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUsersChecklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the item root. Passing
        // true to the inflater would return the parent instead, which bind could not use.
        View root = inflater.inflate(R.layout.layout_users_checklist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUsersChecklistItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The ids are checked in field order. If avatar is missing, none of the later ids are
            // looked up.
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }
            id = R.id.invitedBy;
            TextView invitedBy = ViewBindings.findChildViewById(rootView, id);
            if (invitedBy == null) {
                break missingId;
            }
            id = R.id.participantName;
            TextView participantName = ViewBindings.findChildViewById(rootView, id);
            if (participantName == null) {
                break missingId;
            }
            // Every argument here has already passed its null check, and the root must be a
            // LinearLayout for the cast to succeed.
            return new LayoutUsersChecklistItemBinding((LinearLayout) rootView, avatar, check, invitedBy, participantName);
        }
        // id still holds the last value assigned before the break, which is the id of the lookup
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

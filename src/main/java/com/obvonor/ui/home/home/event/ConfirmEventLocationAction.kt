/*
 * Shows a confirmation bottom sheet about an online event's location and, when the user confirms,
 * opens the provider's guide URI in a viewing app.
 */
package com.obvonor.ui.home.home.event

import android.content.Intent
import android.net.Uri

import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.model.EventOnline

class ConfirmEventLocationAction(
    private val fragment: EventDetailOldFragment,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        // Both casts to EventOnline throw if the event is another Event type; the first runs while
        // the sheet is built, the second only after the user confirms.
        fragment.confirmBottomSheet(
            title = fragment.getString(R.string.event_window_labels_location_title),
            description = fragment.getString(
                R.string.event_window_labels_location_online_joined_unavailable_placeholder,
                (event as EventOnline).location.provider.name
            ),
            confirmBtnLabel = fragment.getString(R.string.common_labels_continue),
            action = {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse((event as EventOnline).location.provider.guide)
                    )
                )
            }
        )
    }
}

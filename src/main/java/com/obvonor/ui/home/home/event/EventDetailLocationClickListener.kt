/*
 * Handles a tap on an online event's location. Once the location date is in the past, it opens the
 * meeting URL; otherwise it asks for confirmation in a bottom sheet naming the provider, and on
 * continue opens the provider's guide.
 */
package com.obvonor.ui.home.home.event

import android.content.Intent
import android.net.Uri
import android.view.View
import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.model.EventOnline
import java.util.Date

internal class EventDetailLocationClickListener(
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Null dates or a null location date count as not yet available, so they fall into the
        // guide branch.
        if (event.dates?.location?.before(Date()) == true) {
            (event as EventOnline).location.url?.let {
                // Runs only when url is non-null; otherwise the tap does nothing.
                outer.fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(it)
                    )
                )
            }
        } else
            outer.fragment.confirmBottomSheet(
                outer.fragment.getString(R.string.event_window_labels_location_title),
                outer.fragment.getString(
                    R.string.event_window_labels_location_online_joined_unavailable_placeholder,
                    (event as EventOnline).location.provider.name
                ),
                outer.fragment.getString(R.string.common_labels_continue)
            ) {
                outer.fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse((event as EventOnline).location.provider.guide)
                    )
                )
            }
    }
}

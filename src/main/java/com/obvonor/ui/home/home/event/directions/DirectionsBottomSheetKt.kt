@file:JvmName("DirectionsBottomSheetKt")

package com.obvonor.ui.home.home.event.directions

import android.content.Context
import com.obvonor.R
import com.obvonor.model.EventOffline
import java.util.Date

private const val TAG = "BroadcastMsgBottomSheet"

fun EventOffline.directions(context: Context): String {
    if (dates?.location?.before(Date()) == true) {
        val address =
            if (location.address.isNullOrEmpty()) null else context.getString(
                R.string.direction_details_address_title,
                " <b>${location.address}</b>"
            )
        val zone =
            if (location.zone.isNotEmpty()) context.getString(R.string.event_window_labels_zone, location.zone) else null
        val intercom =
            if (location.intercom.isNullOrEmpty()) null else context.getString(
                R.string.event_window_labels_location_offline_intercom,
                " <b>${location.intercom}</b>"
            )
        val details =
            if (location.additional_details.isNullOrEmpty()) null else "\n${location.additional_details}"
        // Returns HTML. Every colon gets a line break after it, including colons inside the
        // address or details, so "Floor: 2" renders as "Floor:" and "2" on separate lines.
        return listOfNotNull(address, zone, intercom, location.details, details).joinToString("<br>")
            .replace(":", ":<br>")
    } else {
        // Before the location date, only the zone is shown, in bold.
        return context.getString(
            R.string.event_window_labels_zone,
            " <b>${location.zone}</b>"
        )
    }
}

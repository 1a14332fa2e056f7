/*
 * Handles a tap on an in-person event's location: after the location date has passed it opens a
 * map app at the event coordinates, labelled with the title; before that it only shows an
 * information bottom sheet.
 */
package com.obvonor.ui.home.home.event

import android.content.Intent
import android.net.Uri
import android.view.View
import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.model.EventOffline
import java.util.Date
import java.util.Locale

internal class EventDetailOfflineLocationClickListener(
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Null dates or a null location date also lead to the information sheet.
        if (event.dates?.location?.before(Date()) == true) {
            // Null coordinates throw NullPointerException. Example: latitude 45.0 and longitude
            // 9.1 give geo:45.0,9.1?q=45.0,9.1 followed by the event title as label.
            val uri = String.format(
                Locale.ENGLISH,
                "geo:${(event as EventOffline).location.coordinates!!.latitude},${(event as EventOffline).location.coordinates!!.longitude}?q=${(event as EventOffline).location.coordinates!!.latitude},${(event as EventOffline).location.coordinates!!.longitude}"
            ) + " (" + Uri.encode(event.title) + ")"
            // Uri.encode escapes the title, e.g. Jazz Night becomes Jazz%20Night, so the label
            // stays a single URI component.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            outer.fragment.startActivity(intent)
        } else
            outer.fragment.infoBottomSheet(
                outer.fragment.getString(R.string.event_window_labels_location_title),
                outer.fragment.getString(R.string.event_window_labels_location_offline_joined_placeholder),
            )
    }
}

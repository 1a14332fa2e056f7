/*
 * Copies the online event's meeting password to the clipboard under the label Event Password, then
 * shows a localized confirmation alert through the fragment held by the handler.
 */
package com.obvonor.ui.home.home.event

import android.util.Log
import android.view.View
import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.model.EventOnline
import com.obvonor.ui.clipAlert
import com.obvonor.ui.copyToClipboard

internal class EventDetailCopyPasswordClickListener(
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only valid for an EventOnline event; the cast fails for any other subtype.
        copyToClipboard(
            outer.fragment,
            (event as EventOnline).location.password,
            "Event Password"
        )
        clipAlert(
            outer.fragment,
            outer.fragment.getString(R.string.event_window_labels_location_online_password_into_clipboard)
        )
        Log.d("EventDetailFragment", "Pwd copiata")
    }
}

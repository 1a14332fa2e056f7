/*
 * Copies an event password to the clipboard under the label "Event Password", then shows the
 * fragment's clipboard confirmation string through clipAlert as a short notice.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.R
import com.obvonor.ui.clipAlert
import com.obvonor.ui.copyToClipboard

class CopyPasswordFunction(private val fragment: EventDetailOldFragment) : (String) -> Unit {
    override fun invoke(password: String) {
        fragment.copyToClipboard(password, "Event Password")
        val message = fragment.getString(
                R.string.event_window_labels_location_online_password_into_clipboard
        )
        fragment.clipAlert(message)
    }
}

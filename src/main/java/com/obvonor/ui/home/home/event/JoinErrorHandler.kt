/*
 * Shows a join failure in an info bottom sheet. The title and button text are fixed strings, and
 * the message is the failure's own error description.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.network.Failure

class JoinErrorHandler(private val outer: EventDetailFragment, event: Event) : (Failure) -> Unit {

    override fun invoke(it: Failure) {
        outer.infoBottomSheet(
                outer.getString(R.string.event_window_panels_join_error_title),
                it.error.description!!,
                outer.getString(R.string.event_window_panels_join_error_button))
    }
}

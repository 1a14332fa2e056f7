/*
 * Opens the online event's provider guide link in whatever activity handles a VIEW intent.
 */
package com.obvonor.ui.home.event_detail

import android.content.Intent
import android.net.Uri
import com.obvonor.model.Event
import com.obvonor.model.EventOnline

internal class OpenEventGuideAction(
        private val fragment: EventDetailFragment,
        private val event: Event
) : () -> Unit {
    override fun invoke() {
        // The event must be an EventOnline, because any other Event subtype makes the cast throw.
        fragment.startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse((event as EventOnline).location.provider.guide)
                )
        )
    }
}

package com.obvonor.ui.home.home.event

import androidx.core.os.bundleOf

import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.model.navigation.defaultNavOptions

class NavigateToChecklistFunction(
        private val fragment: EventDetailOldFragment,
        private val event: Event
) : () -> Unit {
    /**
     * Only the event id goes to the checklist, under the bundle key "eventId" that the checklist's arguments read.
     */
    override fun invoke() = fragment.navController.navigate(
            R.id.checklist,
            bundleOf("eventId" to event.id),
            defaultNavOptions
    )
}

/*
 * Navigates through the fragment's navigate helper to the followers list for the held event,
 * always passing canChat as true.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event

class OpenFollowersListAction(
    private val fragment: EventDetailOldFragment,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        val direction = EventDetailOldFragmentDirections.toFollowersList(
            eventId = event.id,
            canChat = true
        )
        fragment.navigate(direction)
    }
}

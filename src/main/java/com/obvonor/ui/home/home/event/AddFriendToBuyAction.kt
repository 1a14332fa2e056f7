/*
 * Navigates the held fragment to the add-friend-to-buy destination, passing the event's id, a
 * literal false and the event's ages.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event

class AddFriendToBuyAction(
    private val fragment: EventDetailOldFragment,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        val direction = EventDetailOldFragmentDirections.toAddFriendToBuy(
            event.id,
            false,
            event.ages
        )

        fragment.navigate(direction)
    }
}

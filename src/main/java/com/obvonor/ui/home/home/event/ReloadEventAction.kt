/*
 * Asks the fragment's view model to update the held event by its id, passing false.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event

class ReloadEventAction(
    private val fragment: EventDetailOldFragment,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateEvent(event.id, false)
    }
}

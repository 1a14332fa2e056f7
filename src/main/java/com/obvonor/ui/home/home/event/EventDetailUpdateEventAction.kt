/*
 * Callable action that asks the detail view model to update the event by id, with the flag false.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event

internal class EventDetailUpdateEventAction(
    private val outer: EventDetailOnViewCreatedHandler,
    private val event: Event
) : () -> Unit {
    override fun invoke() {
        outer.fragment.viewModel.updateEvent(event.id, false)
    }
}

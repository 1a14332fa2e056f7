/*
 * Collects event results into the view model, keeping the ticket-sale countdown in step with each
 * event. A future ticketsSellingStart replaces any running CountdownHelper; a missing one stops
 * the timer.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event
import com.obvonor.network.Result
import com.obvonor.ui.commons.CountdownHelper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class EventDetailViewModelUpdateEventCollector<T>(
    private val scope: CoroutineScope,
    private val viewModel: EventDetailViewModel
) :
    FlowCollector<Result<Event>> {

    override suspend fun emit(value: Result<Event>) {
        val event = value.successValue
        val dates = event?.dates
        // Null when the result has no success value or no dates, so those results take the else
        // branch.
        val tickets = dates?.ticketsSellingStart
            .takeIf { event != null }
            .takeIf { dates != null }
        if (tickets != null) {
            // A start time already past leaves any existing timer as it is.
            if (tickets.after(Date())) {
                // The old timer is stopped first, so it stops writing to _remainingToTicketStart.
                viewModel.ticketsTimer?.stop()
                viewModel.ticketsTimer = CountdownHelper(tickets, viewModel._remainingToTicketStart)
            }
        } else {
            // Only acts while a timer exists, so -2 goes out once per stop.
            if (viewModel.ticketsTimer != null) viewModel.ticketsTimer?.let {
                it.stop()
                viewModel.ticketsTimer = null
                // -2 marks that no ticket countdown is running
                viewModel._remainingToTicketStart.emit(-2)
            }
        }
        // Stored last, after the countdown state is updated.
        viewModel._event.value = value
    }
}

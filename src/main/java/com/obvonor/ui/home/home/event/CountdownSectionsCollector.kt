/*
 * Maps each emitted event to its detail section list and passes that list downstream, adding one
 * countdown section in front while the event is counting down. CountdownSectionsFlow creates one
 * of these collectors for each collection of an upstream event flow.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event
import com.obvonor.model.EventActionState
import com.obvonor.model.event.EventDetailCountdownItem
import com.obvonor.model.event.EventDetailCountdownSection
import com.obvonor.model.event.EventDetailSection
import com.obvonor.model.event.EventDetailSectionType

import kotlinx.coroutines.flow.FlowCollector

/**
 * Inserts the ticket-sale countdown section at the top of the event's section
 * list while the event is in [EventActionState.CountDown].
 */
class CountdownSectionsCollector<T>(
    private val collector: FlowCollector<List<EventDetailSection>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be an Event; in the CountDown state, dates and its ticketsSellingStart
        // must also be non-null, or emit throws.
        val event = value as Event
        val countdown = if (event.actionState == EventActionState.CountDown) {
            listOf(
                EventDetailCountdownSection(
                    EventDetailSectionType.Countdown,
                    EventDetailCountdownItem(
                        event.dates?.ticketsSellingStart!!,
                    ),
                ),
            )
        } else {
            emptyList()
        }
        // The countdown comes first. A null sections list gives just the countdown, or an empty
        // list outside CountDown.
        collector.emit(countdown + event.sections.orEmpty())
    }
}

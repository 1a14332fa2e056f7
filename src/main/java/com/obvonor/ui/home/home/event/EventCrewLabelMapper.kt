/*
 * Turns an event-load result into a flag-and-label pair, or null when the result has no success
 * value.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.R
import com.obvonor.model.Event
import com.obvonor.network.Result

class EventCrewLabelMapper(
    private val event: Event,
    private val fragment: EventDetailOldFragment
) : (Result<Event>) -> Pair<Boolean, String>? {
    override fun invoke(result: Result<Event>): Pair<Boolean, String>? {
        return result.successValue?.let { loadedEvent ->
            if (event.crew_details != null)
                // Crew presence is read from the held event, not the loaded one, which only
                // supplies the organizer name for the upcoming label.
                true to fragment.getString(R.string.crew_other_events_label)
            else
                false to fragment.getString(
                    R.string.event_window_labels_upcoming,
                    loadedEvent.organizer.display_name
                )
        }
    }
}

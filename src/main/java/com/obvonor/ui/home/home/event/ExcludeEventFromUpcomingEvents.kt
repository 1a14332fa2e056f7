package com.obvonor.ui.home.home.event

import com.obvonor.model.Event
import com.obvonor.model.Experience
import com.obvonor.network.Result

class ExcludeEventFromUpcomingEvents(
    private val event: Event
) : (Result<List<Experience>>) -> List<Experience> {
    override fun invoke(result: Result<List<Experience>>): List<Experience> {
        // Same filter as ExcludeEventFromCrewEvents: removes this event by id, and returns an empty
        // list on failure.
        return result.successValue?.filter { experience: Experience ->
            experience.id != event.id
        } ?: listOf()
    }
}

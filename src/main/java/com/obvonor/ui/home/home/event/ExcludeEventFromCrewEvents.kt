/*
 * Drops the held event from a loaded experience list by id, returning an empty list when the
 * result holds no success value.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.Event
import com.obvonor.model.Experience
import com.obvonor.network.Result

class ExcludeEventFromCrewEvents(
    private val event: Event
) : (Result<List<Experience>>) -> List<Experience> {
    override fun invoke(result: Result<List<Experience>>): List<Experience> {
        return result.successValue?.filter { experience: Experience ->
            experience.id != event.id
        } ?: listOf()
    }
}

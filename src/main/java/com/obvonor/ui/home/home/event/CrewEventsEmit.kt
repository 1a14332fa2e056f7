/*
 * Emits Loading and then the crew's events, or an empty success list when the event has no crew
 * id.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveDataScope
import com.obvonor.model.Experience
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result

suspend fun EventDetailViewModel.crewEventsEmit(scope: LiveDataScope<Result<List<Experience>>>) {
    scope.emit(Loading)

    // Without a crew id no request is made, so observers still receive a final result.
    val crewEvents: Result<List<Experience>> = if (eventSync?.crew_details?.crew?.id != null) {
        comehomerRepository.getCrewEvents(eventSync!!.crew_details!!.crew.id, null)
    } else {
        DataSuccess(listOf())
    }

    scope.emit(crewEvents)
}

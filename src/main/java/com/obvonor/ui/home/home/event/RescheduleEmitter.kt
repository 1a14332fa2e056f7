/*
 * Emits Loading, then the repository's canReschedle result for the id of the view model's
 * eventSync.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveDataScope
import com.obvonor.network.Loading
import com.obvonor.network.Result

class RescheduleEmitter(private val model: EventDetailViewModel) {
    suspend operator fun invoke(scope: LiveDataScope<Result<String?>>) {
        scope.emit(Loading)
        // eventSync must be set before invocation, because the !! throws after Loading has already
        // been emitted.
        val eventId = model.eventSync!!.id
        scope.emit(model.eventRepository.canReschedle(eventId))
    }
}

/*
 * Emits Loading, then the event repository's eventChat result for the id of the view model's
 * eventSync.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveDataScope
import com.obvonor.network.Loading
import com.obvonor.network.Result

class EventChatEmitter(private val model: EventDetailViewModel) {
    suspend operator fun invoke(scope: LiveDataScope<Result<List<String>?>>) {
        scope.emit(Loading)
        // eventSync must be set before invocation, because the !! throws after Loading has already
        // been emitted.
        val eventId = model.eventSync!!.id
        scope.emit(model.eventRepository.eventChat(eventId))
    }
}

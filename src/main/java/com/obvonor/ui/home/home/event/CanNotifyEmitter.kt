/*
 * Feeds a LiveData scope two values in order, Loading and then the repository's canNotify result
 * for the event id given at construction, so observers see a loading state first.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveDataScope
import com.obvonor.model.CanNotifyResponse
import com.obvonor.network.Loading
import com.obvonor.network.Result

class CanNotifyEmitter(
    private val model: EventDetailViewModel,
    private val eventId: String,
) {
    suspend operator fun invoke(scope: LiveDataScope<Result<CanNotifyResponse>>) {
        scope.emit(Loading)
        scope.emit(model.eventRepository.canNotify(eventId))
    }
}

/*
 * Passes the view model's eventId to the event repository's canJoin call, with null as the second
 * argument, and returns that Result as is.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.CanJoinData
import com.obvonor.network.Result

class CanJoinRequest(private val model: EventDetailViewModel) {
    suspend operator fun invoke(): Result<CanJoinData?> = model.eventRepository.canJoin(model.eventId, null)
}

/*
 * Sends a follow request for the event id given at construction through the view model's event
 * repository.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.network.Result

class FollowEventRequest(
    private val model: EventDetailViewModel,
    private val eventId: String,
) {
    suspend operator fun invoke(): Result<Any?> = model.eventRepository.followEvent(eventId)
}

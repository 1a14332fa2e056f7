/*
 * Defers an unfollow-event call, passing the stored event id to the view model's event repository.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.network.Result

internal class EventDetailViewModelUnfollowEventRequest(
    private val viewModel: EventDetailViewModel,
    private val eventId: String,
) {
    suspend operator fun invoke(): Result<*> = viewModel.eventRepository.unfollowEvent(eventId)
}

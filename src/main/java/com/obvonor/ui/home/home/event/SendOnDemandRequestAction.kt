/*
 * Sends an on-demand request for the view model's event id through its repository.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.network.Result

suspend fun EventDetailViewModel.sendOnDemandRequestAction(): Result<Any> {
    return eventRepository.sendOnDemandRequest(eventId)
}

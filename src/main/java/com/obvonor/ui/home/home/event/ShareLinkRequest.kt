/*
 * Fetches a shareable link for the view model's eventId from the event repository and returns the
 * repository's Result unchanged.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.ResponseBodyEventShareableLink
import com.obvonor.network.Result

class ShareLinkRequest(private val model: EventDetailViewModel) {
    suspend operator fun invoke(): Result<ResponseBodyEventShareableLink?> = model.eventRepository.getShareLink(model.eventId)
}

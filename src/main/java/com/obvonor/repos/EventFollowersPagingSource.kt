/*
 * Serves the followers of the one event given at construction, page by page, forwarding each page
 * number and size unchanged to the repository.
 */
package com.obvonor.repos

import com.obvonor.model.BaseComehomer

class EventFollowersPagingSource(
    private val eventRepository: EventRepository,
    private val eventId: String,
) : ComehomerNetworkPagingSource() {

    override suspend fun doCall(
        pageNumber: Int,
        pageSize: Int
    ): List<BaseComehomer> {
        return eventRepository.getFollowers(eventId, pageNumber, pageSize)
    }
}

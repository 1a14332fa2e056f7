/*
 * Bundles one event's gender-availability request with its backoff settings; invoking the object
 * runs the service's retrying call inside a supervisor scope using those settings.
 */
package com.obvonor.repos

import com.obvonor.network.BaseService
import kotlinx.coroutines.supervisorScope

class GenderAvailabilityForEventRetry(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: EventRepository,
    private val eventId : String,
    private val includeLoggedUser: Boolean
) {
    suspend operator fun invoke() = supervisorScope {
        service.getGenderAvailabilityWithRetry(
            repository, eventId, includeLoggedUser, initialDelay, retries, factor, maxDelay
        )
    }
}

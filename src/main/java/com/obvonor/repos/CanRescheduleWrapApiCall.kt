/*
 * Public entry point that runs the reschedule retry loop inside a supervisorScope, passes every
 * argument through unchanged and returns its Result.
 */
package com.obvonor.repos

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

suspend fun canRescheduleWrapApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: EventRepository,
    eventId: String
): Result<Map<String, String>> = supervisorScope {
    canRescheduleAttempts(
        initialDelay,
        retries,
        service,
        factor,
        maxDelay,
        repository,
        eventId
    )
}

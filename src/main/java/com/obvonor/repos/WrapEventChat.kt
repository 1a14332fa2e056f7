/*
 * Runs the retrying event chat fetch inside a supervisorScope and returns its Result unchanged,
 * passing every tuning argument straight through.
 */
package com.obvonor.repos

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

suspend fun wrapEventChat(
    initialDelay: Long,
    retries: Int,
    service:BaseService,
    factor: Double,
    maxDelay: Long,
    repo: EventRepository,
    eventId: String
): Result<List<String>> {
    return supervisorScope { wrapEventChatAttempts(initialDelay, retries, service, factor, maxDelay, repo, eventId) }
}

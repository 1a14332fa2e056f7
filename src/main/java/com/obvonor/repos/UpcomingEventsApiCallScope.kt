/*
 * Runs one UpcomingEventsApiCall inside a supervisorScope and returns its Result, building a fresh
 * call each time so the backoff delay starts over.
 */
package com.obvonor.repos

import com.obvonor.model.Experience
import com.obvonor.network.BaseService
import com.obvonor.network.Result

import kotlinx.coroutines.supervisorScope

class UpcomingEventsApiCallScope(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: ComehomerRepository,
    private val organizerId: String
) {

    suspend fun call(): Result<List<Experience>> {
        // supervisorScope suspends until the block finishes and returns the block's value.
        return supervisorScope {
            val apiCall = UpcomingEventsApiCall(initialDelay, retries, service, factor, maxDelay, repository, organizerId)
            apiCall.call()
        }
    }

}

/*
 * Runs the on-demand send and its retry loop inside a supervisorScope and returns the resulting
 * Result.
 */
package com.obvonor.repos

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

class SendOnDemandRequestSupervisor(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: EventRepository,
    private val id: String
) {
    /**
     * Builds a new SendOnDemandRequestRetry with this object's settings on each call, so every
     * call's backoff starts again at initialDelay.
     */
    suspend fun sendWithSupervisor(): Result<Any> =
        supervisorScope {
            val sendOnDemandRequestRetry = SendOnDemandRequestRetry(
                initialDelay = initialDelay,
                retries = retries,
                service = service,
                factor = factor,
                maxDelay = maxDelay,
                repository = repository,
                id = id
            )
            sendOnDemandRequestRetry.sendWithRetry()
        }
}

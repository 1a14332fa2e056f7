/*
 * Runs logPositionRetry inside supervisorScope, which supplies the CoroutineScope receiver that
 * logPositionRetry needs, and returns its Result.
 */
package com.obvonor.repos

import com.obvonor.model.V2PositionsBody
import com.obvonor.network.BaseService
import com.obvonor.network.Result

import kotlinx.coroutines.supervisorScope

@Suppress("TooGenericExceptionCaught")
suspend fun ProximityRepository.logPositionSupervised(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: ProximityRepository,
    userPosition: V2PositionsBody,
) = supervisorScope {
    // The repository parameter is passed on here, not the receiver.
    logPositionRetry(initialDelay, retries, service, factor, maxDelay, repository, userPosition)
}

/*
 * Runs retryFollowUser inside a supervisorScope and returns the Result it produces, passing every
 * retry and request argument on unchanged.
 */
package com.obvonor.repos.user

import com.obvonor.network.BaseService
import kotlinx.coroutines.supervisorScope

internal suspend fun UserRepository.followUserRetry(
    initialDelayS: Long,
    retryCount: Int,
    service: BaseService,
    factor: Double,
    maxDelayS: Long,
    followingId: String,
    thankYou: String
) = supervisorScope {
    retryFollowUser(initialDelayS, retryCount, service, factor, maxDelayS, followingId, thankYou)
}

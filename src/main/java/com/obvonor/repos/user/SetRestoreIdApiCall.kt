/*
 * Wraps the retrying restore-id update in a supervisorScope and returns its Result unchanged,
 * passing every argument straight through.
 */
package com.obvonor.repos.user

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

internal suspend fun UserRepository.setRestoreIdApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    id: String
) = supervisorScope { setRestoreIdAttempts(initialDelay, retries, service, factor, maxDelay, id) }

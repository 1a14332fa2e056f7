/*
 * Runs updateNotificationsAttempt inside a supervisorScope and returns its Result unchanged,
 * passing every retry setting straight through.
 */
package com.obvonor.repos.user

import com.obvonor.network.BaseService
import kotlinx.coroutines.supervisorScope

suspend inline fun BaseService.updateNotificationsScope(
    repository: UserRepository,
    initialDelay: Long,
    times: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long
) = supervisorScope {
    repository.updateNotificationsAttempt(
        initialDelay, times, service, factor, maxDelay
    )
}

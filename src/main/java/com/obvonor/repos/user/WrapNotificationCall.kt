/*
 * Runs the retrying notification fetch inside supervisorScope and passes every argument through
 * unchanged.
 */
package com.obvonor.repos.user

import com.obvonor.model.UserNotification
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

internal suspend fun BaseService.wrapNotificationCall(initialDelay: Long, maxRetries: Int,
                                                        factor: Double, maxDelay: Long,
                                                        repository: UserRepository,
                                                          notificationId: String): Result<UserNotification> {
    // supervisorScope suspends until the block finishes and then returns its Result.
    return supervisorScope {
        fetchNotificationWithRetry(initialDelay, maxRetries, factor, maxDelay, repository, notificationId)
    }
}

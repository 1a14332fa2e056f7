/*
 * Runs ackNotificationCall inside supervisorScope and returns its Result once every coroutine
 * started in that scope has finished.
 */
package com.obvonor.repos.user

import com.obvonor.model.NotificationBody
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

internal suspend fun UserRepository.ackNotificationWrapper(initialDelay: Long, retries: Int, service: BaseService, factor: Double, maxDelay: Long, body: NotificationBody) : Result<*> = supervisorScope {
    ackNotificationCall(initialDelay, retries, service, factor, maxDelay, body)
}

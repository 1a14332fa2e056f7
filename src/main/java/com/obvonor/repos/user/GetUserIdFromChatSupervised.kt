/*
 * Runs the retrying user-id lookup for a chat inside supervisorScope, which waits for any child
 * coroutines and then returns the lookup's Result.
 */
package com.obvonor.repos.user

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

suspend fun getUserIdFromChatSupervised(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: UserRepository,
    chatId: String
) = supervisorScope {
    getUserIdFromChatWithRetry(initialDelay, retries, service, factor, maxDelay, repository, chatId)
}

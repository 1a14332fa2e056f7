/*
 * Creates a fresh MoreFavoritesRequest on each call, passing its retry settings and dependencies
 * straight through, and runs it inside supervisorScope, which returns once the request finishes
 * and passes its Result back.
 */
package com.obvonor.repos.user

import com.obvonor.model.Experience
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

class MoreFavoritesWrapper (
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: UserRepository,
) {
    suspend fun execute(): Result<List<Experience>> = supervisorScope {
        val request = MoreFavoritesRequest(initialDelay, retries, service, factor, maxDelay, repository)
        request.execute()
    }
}

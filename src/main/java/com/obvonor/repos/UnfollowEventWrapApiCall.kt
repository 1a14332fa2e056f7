package com.obvonor.repos

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

// Runs the retrying unfollow call in a supervisor scope so that its failure does not cancel the caller's scope.
suspend fun unfollowEventWrapApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: EventRepository,
    id: String
): Result<Any> = supervisorScope { unfollowEventWrapApiCallBody(initialDelay, retries, service, factor, maxDelay, repository, id) }

/*
 * Runs the search retry loop in wrapApiCallRetryBody inside a supervisorScope and returns its
 * result unchanged. Every argument is passed straight through.
 */
package com.obvonor.repos

import com.obvonor.model.BaseComehomer
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

suspend fun wrapApiCallRetry(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: ComehomerRepository,
    term: String
): Result<List<BaseComehomer>> = supervisorScope {
    wrapApiCallRetryBody(
        initialDelay = initialDelay,
        retries = retries,
        service = service,
        factor = factor,
        maxDelay = maxDelay,
        repository = repository,
        term = term
    )
}

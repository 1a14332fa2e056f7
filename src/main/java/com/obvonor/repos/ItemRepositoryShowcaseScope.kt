/*
 * Runs the retrying showcase fetch inside a supervisorScope, whose child coroutines fail
 * independently of one another.
 */
package com.obvonor.repos

import com.obvonor.model.LocationFilter
import com.obvonor.network.BaseService
import kotlinx.coroutines.supervisorScope

suspend fun ItemRepository.getShowcaseWithRetries(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    locationFilter: LocationFilter,
) = supervisorScope {
    showcaseApiCall(initialDelay, retries, service, factor, maxDelay, locationFilter)
}

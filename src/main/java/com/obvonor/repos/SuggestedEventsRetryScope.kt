/*
 * Runs the suggested-events fetch inside supervisorScope. run passes every constructor value
 * unchanged to a new SuggestedEventsRetryCall and returns that call's Result, suspending until the
 * call finishes.
 */
package com.obvonor.repos

import com.obvonor.model.LocationFilter
import com.obvonor.model.SuggestedEventsSection
import com.obvonor.network.BaseService
import com.obvonor.network.Result

import kotlinx.coroutines.supervisorScope

internal class SuggestedEventsRetryScope(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val locationFilter: LocationFilter,
    private val repository: ItemRepository
) {

    suspend fun run(): Result<SuggestedEventsSection> = supervisorScope {

        // A new call object is built on each run, so nothing from one run's attempts is kept for
        // the next run.
        SuggestedEventsRetryCall(
            initialDelay = initialDelay,
            retries = retries,
            service = service,
            factor = factor,
            maxDelay = maxDelay,
            locationFilter = locationFilter,
            repository = repository
        ).run()

    }

}

/*
 * Calls AcceptCohostRetrying with the same arguments and returns its Result unchanged.
 * supervisorScope gives the call its own child scope, and a failing child coroutine launched there
 * would not cancel its siblings.
 */
package com.obvonor.repos

import com.obvonor.model.LastTransaction
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

/**
 * Runs [AcceptCohostRetrying] inside [supervisorScope].
 * Used by [EventRepository.acceptCohost].
 */
internal object AcceptCohostSupervised {
    suspend fun run(
        initialDelay: Long,
        retries: Int,
        service: BaseService,
        factor: Double,
        maxDelay: Long,
        eventRepository: EventRepository,
        eventId: String,
        accept: Boolean,
    ): Result<LastTransaction> {
        return supervisorScope {
            AcceptCohostRetrying.run(
                initialDelay, retries, service,
                factor, maxDelay,
                eventRepository, eventId, accept,
            )
        }
    }
}

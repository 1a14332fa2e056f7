/*
 * Runs the refund attempts in refundWrapApiCallAttempts inside a supervisorScope, passing every
 * argument unchanged, and returns their Result.
 */
package com.obvonor.repos

import com.obvonor.model.RefundResponse
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

/**
 * If the attempts start child coroutines, one failing does not cancel its siblings or this scope.
 */
suspend fun refundWrapApiCallDefault(
    eventId: String,
    passes: Int,
    service: BaseService,
    repository: EventRepository,
    initialDelay: Long,
    retries: Int,
    factor: Double,
    maxDelay: Long,
): Result<RefundResponse> =
    supervisorScope {
        // Arguments follow refundWrapApiCallAttempts's parameter order, which differs from this
        // function's own signature.
        refundWrapApiCallAttempts(
            initialDelay,
            retries,
            service,
            factor,
            maxDelay,
            repository,
            eventId,
            passes,
        )
    }

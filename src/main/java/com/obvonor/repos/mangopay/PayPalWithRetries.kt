/*
 * Runs payPalRetryBody inside supervisorScope, passes every argument through unchanged and returns
 * its Result.
 */
package com.obvonor.repos.mangopay

import com.obvonor.model.PayResponse
import com.obvonor.network.BaseService
import com.obvonor.network.Result

import kotlinx.coroutines.supervisorScope

suspend fun payPalWithRetries(
    initialDelay: Long, // the first delay
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: MangopayRepository,
    eventId: String,
    transactionToken: String,
    redirectUrl: String,
    browserInfo: String
): Result<PayResponse> = supervisorScope {
    // initialDelay is the wait after the first failed attempt; the first try itself starts without
    // any delay.
    payPalRetryBody(
        initialDelay,
        retries,
        service,
        factor,
        maxDelay,
        repository,
        eventId,
        transactionToken,
        redirectUrl,
        browserInfo
    )
}

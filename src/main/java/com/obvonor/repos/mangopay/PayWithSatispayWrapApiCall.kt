/*
 * Runs the Satispay payment attempts inside supervisorScope and hands their Result back to the
 * caller.
 */
package com.obvonor.repos.mangopay

import com.obvonor.model.PayResponse
import com.obvonor.network.BaseService
import com.obvonor.network.Result

import kotlinx.coroutines.supervisorScope

/**
 * Pay with Satispay api call wrapper that retries on network errors,
 * handling exceptions
 */
suspend fun payWithSatispayWrapApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    repository: MangopayRepository,
    eventId: String,
    transactionToken: String,
    redirectUrl: String,
    browserInfo: String,
    countryCode: String
) = supervisorScope {
    // supervisorScope suspends until this call returns, and the Result it returns becomes the
    // function's inferred return value.
    payWithSatispayAttempts(
        initialDelay, retries, service, factor, maxDelay, repository,
        eventId, transactionToken, redirectUrl, browserInfo, countryCode
    )
}

/*
 * Runs one Google Pay payment: execute builds a GooglePayPaymentAttempt from its eleven
 * constructor values and returns the Result of that attempt's send. Each execute call makes a
 * fresh attempt, so the retry count and backoff delay start over every time.
 */
package com.obvonor.repos.mangopay

import com.obvonor.model.PayResponse
import com.obvonor.network.BaseService
import com.obvonor.network.Result

import kotlinx.coroutines.supervisorScope

open class GooglePayPaymentScope(private val initialDelay: Long,
                                 private val retries: Int,
                                 private val service: BaseService,
                                 private val factor: Double,
                                 private val maxDelay: Long,
                                 private val repository: MangopayRepository,
                                 private val eventId: String,
                                 private val transactionToken: String,
                                 private val redirectUrl: String,
                                 private val browserInfo: String,
                                 private val paymentData: String)  {

    /**
     * supervisorScope suspends until the block finishes and returns its value. Because send
     * already turns every Exception into a Result, the scope mainly gives the call its own child
     * scope.
     */
    suspend fun execute(): Result<PayResponse> = supervisorScope {

            GooglePayPaymentAttempt(
                initialDelay = initialDelay, retries = retries,
                service = service, factor = factor,
                maxDelay = maxDelay, repository = repository,
                eventId = eventId, transactionToken = transactionToken,
                redirectUrl = redirectUrl, browserInfo = browserInfo,
                paymentData = paymentData
            )
            .send()
    }
}

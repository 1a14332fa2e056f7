/*
 * Runs the retrying card registration inside a supervisorScope, so a failing child of that scope
 * does not cancel the scope or its siblings, passes every argument through in the same order and
 * returns the Result unchanged.
 */
package com.obvonor.repos.mangopay

import com.obvonor.model.RegistrationResponse
import com.obvonor.network.BaseService
import com.obvonor.network.Result

import kotlinx.coroutines.supervisorScope

internal suspend fun MangopayRepository.registerCardToMeSupervised(
    initialDelay: Long, retries: Int,
    baseService: BaseService,
    retryFactor: Double,
    maxDelay: Long,
    cardRegistrationId: String,
    registrationData: String
): Result<RegistrationResponse> {
    return supervisorScope {
        registerCardToMeWithRetries(
            initialDelay, retries, baseService, retryFactor, maxDelay, cardRegistrationId,
            registrationData
        )
    }
}

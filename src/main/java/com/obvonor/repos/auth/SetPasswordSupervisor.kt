/*
 * Builds a SetPasswordApiCall from its own constructor values and runs it inside supervisorScope,
 * returning that call's Result<User>.
 */
package com.obvonor.repos.auth

import com.obvonor.model.User
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

class SetPasswordSupervisor(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val authenticationService: AuthenticationService,
    private val password: String,
) {
    /**
     * supervisorScope suspends until the call finishes, and exceptions thrown by the call itself,
     * including cancellation, still reach the caller.
     */
    suspend operator fun invoke(): Result<User> = supervisorScope {
        // A fresh call is built on every invoke, so each invocation's backoff starts again from
        // initialDelay.
        val setPasswordApiCall = SetPasswordApiCall(
            initialDelay = initialDelay,
            retries = retries,
            service = service,
            factor = factor,
            maxDelay = maxDelay,
            authenticationService = authenticationService,
            password = password,
        )
        setPasswordApiCall()
    }
}

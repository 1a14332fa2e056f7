/*
 * Runs the email check inside a supervisor scope, passing the retry and backoff settings and the
 * email straight to checkEmailAttempts and returning its result.
 */
package com.obvonor.repos.auth

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

suspend fun checkEmailWrapApiCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    authenticationService: AuthenticationService,
    email: String
): Result<List<String>> = supervisorScope {

    // check email
    checkEmailAttempts(initialDelay, retries, service, factor, maxDelay, authenticationService, email)
}

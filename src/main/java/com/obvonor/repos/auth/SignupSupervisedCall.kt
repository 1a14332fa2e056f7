/*
 * Runs the retrying signup call inside a supervisor scope and returns its Result unchanged.
 */
package com.obvonor.repos.auth

import com.obvonor.model.Tos
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

suspend fun signupSupervisedCall(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    authenticationService: AuthenticationService,
    email: String,
    password: String,
    acceptedTos: List<Tos>,
): Result<Unit> {
    // In a supervisorScope, a failing child coroutine does not cancel its sibling children or the
    // scope.
    return supervisorScope {
        signupRetryingCall(
            initialDelay,
            retries,
            service,
            factor,
            maxDelay,
            authenticationService,
            email,
            password,
            acceptedTos,
        )
    }
}

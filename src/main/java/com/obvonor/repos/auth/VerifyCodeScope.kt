/*
 * Wraps VerifyCodeCall in supervisorScope, building a fresh call from the same arguments on each
 * run and returning its Result.
 */
package com.obvonor.repos.auth

import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

class VerifyCodeScope(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val authenticationService: AuthenticationService,
    private val email: String,
    private val code: String
) {

    suspend fun run(): Result<SigninResponse> {

        // The scope suspends until the call finishes, and exceptions thrown by the block,
        // cancellation included, reach the caller.
        return supervisorScope {
            VerifyCodeCall(initialDelay, retries, service, factor, maxDelay, authenticationService, email, code).call()
        }
    }
}

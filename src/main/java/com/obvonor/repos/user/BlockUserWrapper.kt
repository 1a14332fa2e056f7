/*
 * Runs one BlockUserRetryCall, built from the same settings, inside a supervisorScope and returns
 * its Result.
 */
package com.obvonor.repos.user

import com.obvonor.model.FollowResponse
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

class BlockUserWrapper(
    private val initialDelay: Long,
    private val retries: Int,
    private val service: BaseService,
    private val factor: Double,
    private val maxDelay: Long,
    private val repository: UserRepository,
    private val id: String,
    private val blockPurchases: Boolean) {

    /**
     * supervisorScope suspends until the call returns. A child coroutine that fails within this
     * scope does not cancel its siblings or the caller.
     */
    suspend operator fun invoke(): Result<FollowResponse> = supervisorScope {
        BlockUserRetryCall(
            initialDelay,
            retries,
            service,
            factor,
            maxDelay,
            repository,
            id,
            blockPurchases).invoke()
    }
}

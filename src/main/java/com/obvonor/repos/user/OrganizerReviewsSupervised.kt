/*
 * Exposes the internal organizer-review retry fetch as a public suspend function, running it
 * inside a supervisorScope and returning its Result unchanged.
 */
package com.obvonor.repos.user

import com.obvonor.model.UserReviews
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

suspend fun UserRepository.organizerReviewsSupervised(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    id: String,
): Result<UserReviews> = supervisorScope {
    fetchOrganizerReviewsAttempts(initialDelay, retries, service, factor, maxDelay, id)
}

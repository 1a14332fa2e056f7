/*
 * Runs the retrying review update inside a supervisor scope, passing all arguments through
 * unchanged and returning its result.
 */
package com.obvonor.repos.user

import com.obvonor.model.UserReviews
import com.obvonor.network.BaseService
import com.obvonor.network.Result
import kotlinx.coroutines.supervisorScope

suspend fun UserRepository.updateReviewsSupervised(
    initialDelay: Long,
    retries: Int,
    service: BaseService,
    factor: Double,
    maxDelay: Long,
    organizerId: String,
    rating: Int?
): Result<UserReviews>  {
    // supervisorScope suspends until the block finishes, and a failing child within it does not
    // cancel its siblings.
    return supervisorScope {
        updateReviewsWithRetry(
            initialDelay,
            retries,
            service,
            factor,
            maxDelay,
            organizerId,
            rating
        )
    }
}

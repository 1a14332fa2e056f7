/*
 * Exposes, as a flow, the first pending-review experience from the repository.
 */
package com.obvonor.ui.home.reviews.completed

import com.obvonor.model.Experience
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ReviewCompletedViewModel(
    userRepository: UserRepository,
) : BaseViewModel() {
    /**
     * A null result, null events or an empty list all emit null.
     */
    val pendingReview: Flow<Experience?> = userRepository.pendingReviews
        .map { pendingReviews ->
            pendingReviews?.events?.firstOrNull()
        }
}

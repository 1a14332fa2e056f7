/*
 * Emits Loading, then the given organizer's reviews from the user repository.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveDataScope
import com.obvonor.model.UserReviews
import com.obvonor.network.Loading
import com.obvonor.network.Result

suspend fun EventDetailViewModel.reviewsEmit(
    scope: LiveDataScope<Result<UserReviews>>,
    organizerId: String
) {
    scope.emit(Loading)
    // The repository's Result is emitted unchanged, so observers see progress before the reviews.
    scope.emit(userRepository.getOrganizerReviews(organizerId))
}

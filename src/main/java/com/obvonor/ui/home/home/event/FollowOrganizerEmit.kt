/*
 * Emits Loading, then the result of following the given organizer.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveDataScope
import com.obvonor.model.FollowResponse
import com.obvonor.network.Loading
import com.obvonor.network.Result

suspend fun EventDetailViewModel.followOrganizerEmit(
    scope: LiveDataScope<Result<FollowResponse>>,
    organizerId: String
) {
    scope.emit(Loading)
    // Whatever Result the user repository returns is emitted unchanged, so observers see progress
    // before the outcome.
    scope.emit(userRepository.followUser(organizerId))
}

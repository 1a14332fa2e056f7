/*
 * Body for a LiveData builder that unfollows an organizer through the view model's user
 * repository.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveDataScope
import com.obvonor.model.FollowResponse
import com.obvonor.network.Loading
import com.obvonor.network.Result

internal class EventDetailViewModelUnfollowOrganizerBlock(
    private val viewModel: EventDetailViewModel,
    private val organizerId: String,
) {
    suspend operator fun invoke(scope: LiveDataScope<Result<FollowResponse>>) {
        // Loading goes out before the suspending call, so observers see progress while the request
        // runs.
        scope.emit(Loading)
        scope.emit(viewModel.userRepository.unfollowUser(organizerId))
    }
}

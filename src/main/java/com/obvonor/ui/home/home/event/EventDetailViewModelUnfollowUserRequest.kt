/*
 * Defers an unfollow-user call, returning the user repository's FollowResponse result unchanged.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.FollowResponse
import com.obvonor.network.Result

internal class EventDetailViewModelUnfollowUserRequest(
    private val viewModel: EventDetailViewModel,
    private val userId: String,
) {
    suspend operator fun invoke(): Result<FollowResponse> =
        viewModel.userRepository.unfollowUser(userId)
}

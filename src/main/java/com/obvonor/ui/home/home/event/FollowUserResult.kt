/*
 * Returns the follow result directly, with no Loading step, unlike the emit helpers.
 */
package com.obvonor.ui.home.home.event

import com.obvonor.model.FollowResponse
import com.obvonor.network.Result

suspend fun EventDetailViewModel.followUserResult(userId: String): Result<FollowResponse> =
    userRepository.followUser(userId)

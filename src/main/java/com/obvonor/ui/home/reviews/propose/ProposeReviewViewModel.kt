package com.obvonor.ui.home.reviews.propose

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.obvonor.model.Experience
import com.obvonor.network.Result
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.loadAndEmit

/**
 * The prompt to review a past experience: ignoring it postpones the next prompt, skipping it tells
 * the server the user did not attend.
 */
class ProposeReviewViewModel(
    private val userRepository: UserRepository,
    private val experience: Experience
) : ViewModel() {
    fun updateLastIgnore() = userRepository.updateLastIgnore(experience)

    fun skipReview(): LiveData<Result<Unit>> = loadAndEmit { userRepository.skipReview(experience) }
}

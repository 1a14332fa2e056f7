package com.obvonor.ui.home.profile.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.obvonor.model.PendingReviewsResponse
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository

/**
 * The events waiting for my review, as the user repository last loaded them (the home screen
 * refreshes them when the signed-in user changes).
 */
class ReviewsViewModel(
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository
) : ViewModel() {
    val pendingReviews: LiveData<PendingReviewsResponse?> = userRepository.pendingReviews.asLiveData()
}

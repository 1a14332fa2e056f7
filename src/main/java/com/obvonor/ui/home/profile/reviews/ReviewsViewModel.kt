package com.obvonor.ui.home.profile.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.obvonor.model.Participant
import com.obvonor.model.PendingReviewsResponse
import com.obvonor.network.Result
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.loadAndEmit

/**
 * The events waiting for my review, as the user repository last loaded them (the home screen
 * refreshes them when the signed-in user changes), and the people who took part in a reviewed one.
 */
class ReviewsViewModel(
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository
) : ViewModel() {
    val pendingReviews: LiveData<PendingReviewsResponse?> = userRepository.pendingReviews.asLiveData()

    fun getPartecipants(eventId: String): LiveData<Result<List<Participant>>> =
        loadAndEmit { eventRepository.getParticipants(eventId) }
}

/*
 * Exposes an event's participant list and organizer follow and unfollow actions to the UI as
 * LiveData that first emits Loading and then the repository's Result. Loading the participants
 * also copies a successful list into a plain field, so other code can read it synchronously.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.obvonor.model.FollowResponse
import com.obvonor.model.Participant
import com.obvonor.model.User
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.DEFAULT_TIMEOUT

open class EventParticipantsViewModel(
    private val eventRepository: EventRepository,
    private val userRepository: UserRepository,
    private val eventId: String
) : ViewModel() {

    /**
     * Read once at construction, so the repository's user must already hold a value or the
     * non-null assertion throws.
     */
    val user: User = userRepository.user.value!!
    var participants = emptyList<Participant>()
    open var partecipants: LiveData<Result<List<Participant>>> = liveData(timeoutInMs = DEFAULT_TIMEOUT) {
        emit(Loading)
        eventRepository.getParticipants(eventId).run {
            // Only a success replaces the cached list; a failure keeps the previous value but is
            // still emitted below.
            successValue?.let {
                participants = it
            }
            emit(this)
        }
    }

    fun followOrganizer(organizerId: String): LiveData<Result<FollowResponse>> {
        return liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            emit(userRepository.followUser(organizerId))
        }
    }

    fun unfollowOrganizer(organizerId: String): LiveData<Result<FollowResponse>> {
        return liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            emit(userRepository.unfollowUser(organizerId))
        }
    }

}

/*
 * Publishes an event's friend participants as observable LiveData: it emits Loading, fetches
 * friends from the event repository, then either forwards a non-success result unchanged or wraps
 * each friend as a registered participant.
 */
package com.obvonor.ui.home.home.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.obvonor.model.Participant
import com.obvonor.model.ParticipantType
import com.obvonor.model.ParticipantsTicket
import com.obvonor.model.RegisteredParticipant
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.network.Success
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.DEFAULT_TIMEOUT
import kotlin.coroutines.EmptyCoroutineContext

class EventFriendsParticipantsViewModel(
    eventRepository: EventRepository,
    userRepository: UserRepository,
    eventId: String
) : EventParticipantsViewModel(eventRepository, userRepository, eventId) {

    /**
     * The builder block starts when the LiveData gains an observer and is cancelled after
     * DEFAULT_TIMEOUT with no active observers.
     */
    override var partecipants: LiveData<Result<List<Participant>>> = liveData(EmptyCoroutineContext, DEFAULT_TIMEOUT) {
        emit(Loading)
        val friends = eventRepository.getFriendsParticipants(eventId)
        // Any non-Success result is re-emitted through an unchecked cast and the block returns, so
        // observers see Loading followed by that result.
        if (friends !is Success<*>) {
            @Suppress("UNCHECKED_CAST")
            emit(friends as Result<List<Participant>>)
            return@liveData
        }
        emit(DataSuccess(
            friends.successValue?.map {
                RegisteredParticipant(
                    type = ParticipantType.registered,
                    user = it,
                    invitation = ParticipantsTicket(tickets = 0, invitedBy = null),
                    false
                )
            } ?: listOf()
        ))
    }

}

/*
 * Lets the users checklist change a participant's presence at one event and reports the outcome
 * through two hot flows. changeUserPresence runs on the IO dispatcher in viewModelScope. It may
 * first signal the first not-showed-up mark, then saves the status through EventRepository, then
 * emits either an updated copy of the participant or the unchanged one if the save fails.
 */
package com.obvonor.ui.home.home.event.users_checklist

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import com.obvonor.model.AnonymousParticipant
import com.obvonor.model.Participant
import com.obvonor.model.ParticipantPresenceStatus
import com.obvonor.model.RegisteredParticipant
import com.obvonor.repos.EventRepository
import com.obvonor.repos.wasFirstParticipantNotShowedInfoShown
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.home.event.EventParticipantsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class UsersChecklistViewModel(
    private val eventRepository: EventRepository,
    userRepository: UserRepository,
    private val prefs: SharedPreferences,
    private val eventId: String,
) : EventParticipantsViewModel(eventRepository, userRepository, eventId) {

    /**
     * The flow has no replay or buffer, so an emission reaches only collectors that are already
     * subscribed; the UI must start collecting before calling changeUserPresence or results are
     * dropped.
     */
    private val _changedParticipant = MutableSharedFlow<Participant>()
    val changedParticipant: SharedFlow<Participant> = _changedParticipant

    private val _firstNotShowed = MutableSharedFlow<Unit>()
    val firstNotShowed: SharedFlow<Unit> = _firstNotShowed

    fun changeUserPresence(
        participant: Participant,
        newStatus: ParticipantPresenceStatus,
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // The event is emitted before the flag is written, so it is signalled only for NotShowedUp
        // and only while the stored flag is still false.
        if (newStatus == ParticipantPresenceStatus.NotShowedUp && !prefs.wasFirstParticipantNotShowedInfoShown) {
            _firstNotShowed.emit(Unit)
            prefs.wasFirstParticipantNotShowedInfoShown = true
        }
        try {
            // Exactly one id is non-null: the user id for a registered participant, or the
            // invitation id for an anonymous one.
            eventRepository.setParticipantPresenceAtEvent(
                eventId,
                (participant as? RegisteredParticipant)?.user?.id,
                (participant as? AnonymousParticipant)?.invitation?.id,
                newStatus,
            )
        } catch (_: Exception) {
            // On failure the unchanged participant is re-emitted so the UI reverts
            _changedParticipant.emit(participant)
            // Returning here stops the updated copy from being emitted after a failed save.
            return@launch
        }

        try {
            // The when has no else branch, so it must cover each Participant subtype; copy changes
            // only presenceStatus and keeps every other field.
            _changedParticipant.emit(
                when (participant) {
                    is RegisteredParticipant -> participant.copy(
                        presenceStatus = newStatus
                    )
                    is AnonymousParticipant -> participant.copy(
                        presenceStatus = newStatus
                    )
                }
            )
        } catch (_: Exception) {
            // If building or emitting the copy throws, the original participant is sent instead.
            _changedParticipant.emit(participant)
        }
    }

}

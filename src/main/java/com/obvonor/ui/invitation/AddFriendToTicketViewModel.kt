/*
 * Holds the form for adding one friend to an event ticket and combines its fields into the canAdd
 * flag. On creation it asks the repository which genders still have tickets. It then either
 * enables those options or signals noneAvailable. add() checks that a ticket for the chosen gender
 * can be taken and publishes the friend on success.
 */
package com.obvonor.ui.invitation

import androidx.lifecycle.viewModelScope
import com.obvonor.model.EventAvailabilityResponse
import com.obvonor.model.Gender
import com.obvonor.model.InvitedFriend
import com.obvonor.network.DataSuccess
import com.obvonor.repos.EventRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AddFriendToTicketViewModel(
    private val eventRepository: EventRepository,
    private val eventId: String,
    private val includeLoggedUser: Boolean
) : BaseViewModel() {

    val name = MutableStateFlow("")
    val surname = MutableStateFlow("")
    val ageCheck = MutableStateFlow(false)

    private val _gender = MutableStateFlow<Gender?>(null)
    val gender: StateFlow<Gender?> = _gender
    /**
     * Both gender switches start disabled and stay so until the availability call succeeds.
     */
    private val _maleEnabled = MutableStateFlow(false)
    val maleEnabled: StateFlow<Boolean> = _maleEnabled
    private val _femaleEnabled = MutableStateFlow(false)
    val femaleEnabled: StateFlow<Boolean> = _femaleEnabled

    private val _addLoading = MutableStateFlow(false)
    val addLoading: StateFlow<Boolean> = _addLoading

    private val _addComplete = MutableSharedFlow<InvitedFriend>()
    val addComplete: SharedFlow<InvitedFriend> = _addComplete

    /**
     * Fires with Unit when the event has neither male nor female tickets left; with no replay,
     * collectors that subscribe later miss it.
     */
    private val _noneAvailable = MutableSharedFlow<Any>()
    val noneAvailable: SharedFlow<Any> = _noneAvailable

    /**
     * True only when every field is filled and a gender is picked, e.g. "Ana", "Lee", Female and
     * ageCheck true give true; Eagerly keeps it current from construction, starting at false.
     */
    val canAdd =
        combine(
            name,
            surname,
            gender,
            ageCheck
        ) { name, surname, gender, ageCheck ->
            ageCheck && name.isNotEmpty() && surname.isNotEmpty() && gender != null
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            initialValue = false
        )

    init {
        loadAvailability()
    }

    private fun loadAvailability() = viewModelScope.launch {
        // Any result other than DataSuccess ends the launch, so both gender options stay disabled
        // and nothing is emitted.
        val availability: DataSuccess<EventAvailabilityResponse> =
            (doCallWithLoading {
                eventRepository.getGenderAvailabilityForEvent(
                    eventId,
                    includeLoggedUser = includeLoggedUser
                )
            } as? DataSuccess) ?: return@launch

        if (availability.data.areMaleTicketsAvailable || availability.data.areFemaleTicketsAvailable) {
            _maleEnabled.emit(availability.data.areMaleTicketsAvailable)
            _femaleEnabled.emit(availability.data.areFemaleTicketsAvailable)
        } else {
            _noneAvailable.emit(Unit)
        }
    }

    fun onGenderChanged(gender: Gender) = viewModelScope.launch {
        _gender.emit(gender)
    }

    fun add() = viewModelScope.launch {
        _addLoading.emit(true)
        // Asks for exactly one ticket, passing 1 for the chosen gender and 0 for the other, so
        // Male sends 1 then 0.
        val result = eventRepository.canJoin(eventId, null, if (gender.value == Gender.Male) 1 else 0, if (gender.value == Gender.Female) 1 else 0)
        if(result is DataSuccess) {
            _addComplete.emit(InvitedFriend(name.value, surname.value, gender.value!!))
        }
        // This runs whether or not the check succeeded, so a failure only ends loading.
        _addLoading.emit(false)
    }
}

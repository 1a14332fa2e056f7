/*
 * Drives the screen for accepting or rejecting a gifted ticket invitation: on creation it fetches
 * the invitation, publishes it and hands its expiration date and a remaining-time flow to a
 * CountdownHelper. That flow is split into a non-negative remaining time and an expired flag.
 * Accept and reject each raise their own loading flag around the repository call and, on success,
 * emit true or false on the completed flow.
 */
package com.obvonor.ui.invitation.accept

import androidx.lifecycle.viewModelScope
import com.obvonor.model.Invitation
import com.obvonor.network.DataSuccess
import com.obvonor.network.Success
import com.obvonor.repos.EventRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.commons.CountdownHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AcceptGiftedTicketViewModel(
  private val eventRepository: EventRepository,
  userRepository: UserRepository,
  private val eventId: String,
  private val invitationId: String
) : BaseViewModel() {

  private val _invitation = MutableStateFlow<Invitation?>(null)
  val invitation: StateFlow<Invitation?> = _invitation

  private val _acceptLoading = MutableStateFlow(false)
  val acceptLoading: StateFlow<Boolean> = _acceptLoading

  private val _rejectLoading = MutableStateFlow(false)
  val rejectLoading: StateFlow<Boolean> = _rejectLoading

  /**
   * With no replay, a result emitted while nothing collects is lost.
   */
  private val _completed = MutableSharedFlow<Boolean>()
  val completed: SharedFlow<Boolean> = _completed

  // A negative remaining time means the invitation has expired
  private val _remainingTime = MutableStateFlow(0L)
  /**
   * Negative values are dropped, so once expired this keeps showing the last non-negative value it
   * held.
   */
  val remainingTime = _remainingTime
    .filter { remainingTime -> remainingTime >= 0L }
    .stateIn(viewModelScope, SharingStarted.Lazily, 0L)
  /**
   * Both derived flows start only when first collected (Lazily), starting at 0 and false.
   */
  val isExpired = _remainingTime
    .map { remainingTime -> remainingTime < 0L }
    .stateIn(viewModelScope, SharingStarted.Lazily, false)

  val user = userRepository.user

  /**
   * Null until the invitation loads successfully.
   */
  private var timer: CountdownHelper? = null

  init {
    loadInvitation()
  }

  private fun loadInvitation() = viewModelScope.launch {
    // Only DataSuccess is handled; any other result leaves the invitation null and starts no
    // countdown.
    when (val result = doCallWithLoading { eventRepository.getInvitation(eventId, invitationId) }) {
      is DataSuccess -> {
        _invitation.emit(result.data)
        timer = CountdownHelper(result.data.expirationDate, _remainingTime)
      }
        else -> {}
    }
  }

  fun reject() = viewModelScope.launch {
    _rejectLoading.emit(true)
    when (val result = doCall { eventRepository.rejectInvitation(eventId, invitationId) }) {
      is Success -> _completed.emit(false)
        else -> {}
    }
    // Reset whatever the result, after any completed emission.
    _rejectLoading.emit(false)
  }

  fun accept() = viewModelScope.launch {
    _acceptLoading.emit(true)
    when (val result = doCall { eventRepository.acceptInvitation(eventId, invitationId) }) {
      is Success -> _completed.emit(true)
        else -> {}
    }
    _acceptLoading.emit(false)
  }

}

/*
 * Drives a co-host request screen: a countdown to a deadline, any host terms of service still to
 * accept, and the accept-or-refuse call. On creation it loads the terms and keeps the pending host
 * ones, and canAccept combines the countdown, those terms and the tosAccepted flag. setupCodeTimer
 * must be called with the deadline before the countdown moves. Until then it stays 0, which
 * canAccept treats as still running. acceptOrRefuse accepts pending terms first, then sends the
 * response and reports the choice on accepted.
 */
package com.obvonor.ui.home.home.event.cohost_request

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.obvonor.model.Tos
import com.obvonor.model.TosType
import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.network.Success
import com.obvonor.repos.EventRepository
import com.obvonor.repos.TosRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CoHostRequestViewModel(
    userRepository: UserRepository,
    private val eventRepository: EventRepository,
    private val tosRepository: TosRepository,
) : BaseViewModel() {

    private var timer: CountDownTimer? = null

    private val _countdown = MutableStateFlow(0L)
    val countdown: StateFlow<Long> = _countdown.stateIn(viewModelScope, started = SharingStarted.Lazily, 0L)

    private val _isShrink = MutableStateFlow(false)
    val isShrink: StateFlow<Boolean> = _isShrink.stateIn(viewModelScope, started = SharingStarted.Lazily, false)

    private val _tosNeeded = MutableStateFlow<List<Tos>>(emptyList())
    val tosNeeded: StateFlow<List<Tos>> = _tosNeeded.stateIn(viewModelScope, started = SharingStarted.Lazily, emptyList())

    /**
     * Callers write this directly, and canAccept consults it only while pending terms exist.
     */
    val tosAccepted = MutableStateFlow(false)

    // Accepting is possible while the countdown runs and any pending terms have been checked
    val canAccept: StateFlow<Boolean> = combine(
        _countdown.map { it == -1L },
        _tosNeeded,
        tosAccepted
    ) { countdownEnded, tos, checkboxTosChecked -> !countdownEnded && (tos.isEmpty() || checkboxTosChecked) }.stateIn(viewModelScope, started = SharingStarted.Lazily, false)

    /**
     * It has no replay, so a result emitted while nothing collects accepted is not kept for later
     * collectors.
     */
    private val _accepted: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val accepted: SharedFlow<Boolean> = _accepted.shareIn(viewModelScope, started = SharingStarted.Lazily)

    val user: StateFlow<User?> = userRepository
        .user
        .stateIn(viewModelScope, started = SharingStarted.Lazily, null)

    init {
        loadTos()
    }

    fun toggleShrink() = viewModelScope.launch {
        _isShrink.emit(!_isShrink.value)
    }

    /**
     * The countdown carries whole seconds left while the timer runs and -1 once it finishes.
     */
    fun setupCodeTimer(end: Date) {
        val timeLeftMs = end.time - Date().time
        // Cancelling first keeps an earlier timer from emitting alongside the new one.
        timer?.cancel()
        timer = object : CountDownTimer(timeLeftMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value, so 90500 ms left gives 90.
                emitCountdown(millisUntilFinished / 1000L)
            }

            override fun onFinish() {
                emitCountdown(-1)
            }
        }
        timer?.start()
    }

    fun emitCountdown(value: Long) = viewModelScope.launch {
        _countdown.emit(value)
    }

    fun acceptOrRefuse(eventId: String, accept: Boolean) = viewModelScope.launch {
        // Pending terms are accepted before the response is sent, even for a refusal. If that call
        // fails, loading is cleared and no response is sent.
        if (tosNeeded.value.isNotEmpty()) {
            _loading.emit(true)
            when (doCall { tosRepository.acceptTos(tosNeeded.value) }) {
                is Success -> {}
                else -> {
                    _loading.emit(false)
                    return@launch
                }
            }
        }
        // Either success type reports the choice, and any other result emits nothing.
        when (doCallWithLoading { eventRepository.acceptCohost(eventId, accept) }) {
            is Success, is DataSuccess -> _accepted.emit(accept)
            else -> {}
        }
    }

    override fun onCleared() {
        // The timer is not bound to viewModelScope, so it has to be stopped here.
        timer?.cancel()
        super.onCleared()
    }

    private fun loadTos() = viewModelScope.launch {
        when (val tos = doCallWithLoading { tosRepository.getTos() }) {
            is DataSuccess -> {
                tos.successValue?.let {
                    // Only host terms whose isAccepted equals false become pending. A null list
                    // leaves the previous value.
                    _tosNeeded.emit(it.filter { t -> t.type == TosType.Host && t.isAccepted == false })
                }
            }
            else -> {}
        }
    }
}

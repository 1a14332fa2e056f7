/*
 * Runs a screen where a code is sent to an email and typed into five character fields.
 * Construction requests the code, and a successful response starts a countdown to the code's
 * expiry date. Each tick feeds the countdown and expiry flows. The fields are joined into the
 * code, which decides whether the user can continue and is sent for verification; on success the
 * token and user are stored and the user is emitted.
 */
package com.obvonor.ui.auth.send_code

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.auth.CodeRequestResponse
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.auth.ONE_SECOND
import com.obvonor.ui.auth.TIMER_FINISHED
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SendCodeViewModel(
    private val email: String,
    private val authenticationService: AuthenticationService,
    private val userRepository: UserRepository,
) : BaseViewModel() {
    private var timer: CountDownTimer? = null

    init {
        requestCode(email)
    }

    private val _countdown = MutableStateFlow(0L)
    val countdown = _countdown.stateIn(viewModelScope, SharingStarted.Lazily, 0L)
    private val _isCodeExpired = MutableStateFlow(false)
    val isCodeExpired = _isCodeExpired.stateIn(viewModelScope, SharingStarted.Lazily, false)

    val char1 = MutableStateFlow("")
    val char2 = MutableStateFlow("")
    val char3 = MutableStateFlow("")
    val char4 = MutableStateFlow("")
    val char5 = MutableStateFlow("")

    /**
     * Joins the fields in order; fields "1","2","","4","5" give "1245", length 4.
     */
    private val code: StateFlow<String> = combine(
        char1, char2, char3, char4, char5
    ) { ch1, ch2, ch3, ch4, ch5 ->
        ch1 + ch2 + ch3 + ch4 + ch5
    }.stateIn(viewModelScope, SharingStarted.Lazily, "")
    /**
     * True only when the joined text is exactly five characters long.
     */
    val canContinue = code.map { it.length == 5 }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    private val _onCompleted = MutableSharedFlow<User>()
    /**
     * No replay is configured, so a user emitted before anything collects is not delivered.
     */
    val onCompleted = _onCompleted.shareIn(viewModelScope, SharingStarted.Lazily)

    private fun setupCodeTimer(end: Date): Job = viewModelScope.launch {
        // Time left in milliseconds, from the server's expiry date and the device clock.
        val duration = end.time - Date().time
        // Cancels any earlier timer, so a repeated request does not leave two timers emitting.
        timer?.cancel()
        timer = object : CountDownTimer(duration, ONE_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates to whole ONE_SECOND units.
                emitCountdown(millisUntilFinished / ONE_SECOND)
            }

            override fun onFinish() {
                emitCountdown(TIMER_FINISHED)
            }
        }
        timer?.start()
    }

    // A value of -1 means the code has expired: the entered characters are cleared.
    fun emitCountdown(value: Long): Job = viewModelScope.launch {
        if (value == TIMER_FINISHED) {
            char1.emit("")
            char2.emit("")
            char3.emit("")
            char4.emit("")
            char5.emit("")
        }
        // Any value other than TIMER_FINISHED resets the expired flag, so a new countdown clears
        // it.
        _isCodeExpired.emit(value == TIMER_FINISHED)
        _countdown.emit(value)
    }

    fun requestCode(email: String): Job = viewModelScope.launch {
        val resultContainer = doCallWithLoading { authenticationService.requestCode(email) }

        // On failure no timer starts and the countdown keeps its last value.
        if (resultContainer is DataSuccess<CodeRequestResponse>) {
            setupCodeTimer(resultContainer.data.expiring_date)
        }
    }

    fun verifyCode(): Job = viewModelScope.launch {
        val result = doCallWithLoading { authenticationService.verifyCode(email, code.value) }
        (result as? DataSuccess)?.let {
            // The token is stored before the user is updated and emitted.
            userRepository.accessToken = result.successValue!!.access_token
            userRepository.updateUser(result.successValue!!.user)
            _onCompleted.emit(result.successValue!!.user)
        }
    }

    override fun onCleared() {
        // Stops the timer, so its callbacks no longer launch into the cleared scope.
        timer?.cancel()
        timer = null
        super.onCleared()
    }
}

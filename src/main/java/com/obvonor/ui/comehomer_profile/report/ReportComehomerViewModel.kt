/*
 * Collects a free-text reason for reporting a user, derives the button state and an error label
 * from its length, and sends the report through UserRepository. motivation is the single input;
 * both derived flows recompute on each change and start eagerly, so they hold current values
 * before any collector attaches. report() runs the call through doOnIoThread and doCallWithLoading
 * and signals success only.
 */
package com.obvonor.ui.comehomer_profile.report

import androidx.lifecycle.viewModelScope
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.network.Success
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class ReportComehomerViewModel(
    private val comehomerId: String,
    private val userRepository: UserRepository
): BaseViewModel() {

    // Data
    val motivation: MutableStateFlow<String> = MutableStateFlow("")

    val isButtonEnabled: StateFlow<Boolean> = motivation
        .map {
            // Example: a 19-character reason gives false; 20 characters gives true.
            it.length >= MIN_MOTIVATION_CHARS
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val textError: StateFlow<String> = motivation.map {
        if (it.length < MIN_MOTIVATION_CHARS) {
            // The empty starting text also gets this message once the eager map runs.
            MyApplication.getString(R.string.common_labels_at_least_x_characters, MIN_MOTIVATION_CHARS)
        } else {
            ""
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * With no replay or buffer, an emission is kept only if a collector is active.
     */
    private val _success = MutableSharedFlow<Unit>()

    // This flow is used to notify when the report has been sent successfully
    val success: SharedFlow<Unit> = _success.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    // Actions
    fun report(): Job =
        doOnIoThread {
            val result = doCallWithLoading {
                userRepository.reportUser(
                    id = comehomerId,
                    reason = motivation.value
                )
            }

            // Any result other than Success emits nothing.
            if (result is Success) {
                _success.emit(Unit)
            }
        }
}

/**
 * Both the button state and the error message use this limit, so they switch at the same length.
 */
private const val MIN_MOTIVATION_CHARS = 20

/*
 * Runs a screen where the user enters a new email and accepts guest policies. On creation it
 * refreshes the config only when it is not already a success, and sends a Failure to _error. The
 * policies come from the config flow, and canContinue combines email, policies and the acceptance
 * flag. confirmEmail accepts the policies inside doCallWithLoading, then emits a completion event.
 */
package com.obvonor.ui.auth.social_change

import androidx.lifecycle.viewModelScope
import com.obvonor.model.guestPolicies
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.TosRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.extensions.emailRegex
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

class SocialChangeMailViewModel(
    private val initialMail: String,
    private val configRepository: ConfigRepository,
    private val tosRepository: TosRepository,
) : BaseViewModel() {

    init {
        viewModelScope.launch {
            if (configRepository.config.value is DataSuccess) return@launch

            configRepository.refreshConfig()

            // Read the value again after the refresh, so a failed refresh is reported.
            val config = configRepository.config.value
            if (config is Failure) _error.emit(config)
        }
    }

    val email: MutableStateFlow<String> = MutableStateFlow(initialMail)

    val tos = configRepository.config
        .map { it.successValue?.guestPolicies }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
    val acceptedTos = MutableStateFlow(false)

    /**
     * A valid, accepted email equal to initialMail still gives false, so the user must change the
     * address.
     */
    val canContinue = combine(email, tos, acceptedTos) { mail, tos, acceptedTos ->
        emailRegex.matches(mail) && !tos.isNullOrEmpty() && acceptedTos && mail != initialMail
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    private val _onCompleted: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * Replay 0 means collectors that arrive late do not receive earlier completions.
     */
    val onCompleted = _onCompleted.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    fun confirmEmail() = viewModelScope.launch {
        doCallWithLoading {
            // The non-null assertion relies on loaded policies, which canContinue also requires
            // before it is true.
            tosRepository.acceptTos(tos.value!!)
        }
        _onCompleted.emit(Unit)
    }
}

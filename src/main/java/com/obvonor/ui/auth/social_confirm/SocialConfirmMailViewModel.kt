/*
 * Confirms the e-mail of a social sign-in once the user accepts the guest policies from the
 * config. Construction loads the config unless it is already loaded. The screen toggles
 * acceptedTos, enables continuing from canContinue, then calls confirmEmail, whose outcome arrives
 * on onCompleted, onMailExists or the inherited error flow.
 */
package com.obvonor.ui.auth.social_confirm

import androidx.lifecycle.viewModelScope
import com.obvonor.model.User
import com.obvonor.model.guestPolicies
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.TosRepository
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SocialConfirmMailViewModel(
    private val configRepository: ConfigRepository,
    private val authenticationService: AuthenticationService,
    private val userRepository: UserRepository,
    private val tosRepository: TosRepository,
) : BaseViewModel() {
    init {
        viewModelScope.launch {
            // A config that is already loaded is reused, so no refresh call is made.
            if (configRepository.config.value is DataSuccess) return@launch
            configRepository.refreshConfig()
            // The value is read again after the refresh so that a refresh ending in Failure
            // reaches the inherited error flow.
            if (configRepository.config.value is Failure) _error.emit(configRepository.config.value as Failure)
        }
    }

    /**
     * Holds null until the config succeeds, because only a successful config has a successValue.
     */
    val tos = configRepository.config
        .map { it.successValue?.guestPolicies }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val acceptedTos = MutableStateFlow(false)

    /**
     * True only when the policy list is non-empty and acceptedTos is set. An empty list keeps it
     * false even after acceptance.
     */
    val canContinue = tos
        .combine(acceptedTos) { tos, acceptedTos -> !tos.isNullOrEmpty() && acceptedTos }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    private val _onCompleted: MutableSharedFlow<User> = MutableSharedFlow()
    /**
     * Replay is 0, so a collector that subscribes after an event misses it.
     */
    val onCompleted = _onCompleted.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    private val _onMailExists: MutableSharedFlow<Unit> = MutableSharedFlow()
    val onMailExists = _onMailExists.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    fun confirmEmail() = viewModelScope.launch {
        _loading.emit(true)
        when (val r = authenticationService.confirmEmail()) {
            is DataSuccess -> {
                userRepository.updateUser(r.successValue)
                // Policies are accepted only after the user record is updated.
                doCallWithLoading { tosRepository.acceptTos(tos.value!!) }
                _onCompleted.emit(r.successValue!!)
            }
            is Failure -> {
                // A 403 with this code means the e-mail already belongs to another account
                if (r.statusCode != 403 || r.error.code != "user_with_scraped_email_already_exist") {
                    _error.emit(r)
                } else {
                    _onMailExists.emit(Unit)
                }
                // Loading is cleared on every failure, whichever flow received it.
                _loading.emit(false)
            }
            else -> {}
        }
    }
}

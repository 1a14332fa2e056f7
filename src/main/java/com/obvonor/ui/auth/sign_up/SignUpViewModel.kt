/*
 * Holds the sign-up form state and turns it into a single submit flag. Email and password text
 * live in mutable state flows, and each validity check is derived from them by a regex. Policy
 * lists come from the config repository, and the partner policy is offered only when isPartner is
 * set. canSubmit combines validity with the acceptance flags. signup() posts the current values
 * and emits on onCompleted only on success.
 */
package com.obvonor.ui.auth.sign_up

import androidx.lifecycle.viewModelScope
import com.obvonor.model.Tos
import com.obvonor.model.TosType
import com.obvonor.model.guestPolicies
import com.obvonor.network.Success
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.extensions.PwdRegex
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

class SignUpViewModel(
    presetEmail: String,
    configRepository: ConfigRepository,
    private val authenticationService: AuthenticationService,
    isPartner: Boolean,
) : BaseViewModel() {

    /**
     * A whitespace-only preset counts as not preset, even though email still starts with that raw
     * string.
     */
    val isEmailPreset = !presetEmail.isBlank()
    val email = MutableStateFlow(presetEmail)
    /**
     * Started eagerly, so this check runs from construction; the lazily started flows below stay
     * false until something first collects them, such as canSubmit.
     */
    private val emailIsValid: StateFlow<Boolean> =
        email.map { emailRegex.matches(it) }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val password = MutableStateFlow("")
    val passwordHasCorrectNormalCharacters: StateFlow<Boolean> =
        password.map { PwdRegex.normalCharactersRegex.matches(it) }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    val passwordHasSpecialCharacters: StateFlow<Boolean> =
        password.map { PwdRegex.specialCharactersRegex.matches(it) }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    val passwordIsCorrectLength: StateFlow<Boolean> =
        password.map { PwdRegex.lengthRegex.matches(it) }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    /**
     * True only when all three password rules match; any false input, including one not yet
     * started, makes it false.
     */
    val passwordIsValid: StateFlow<Boolean> = combine(
        passwordHasSpecialCharacters,
        passwordHasCorrectNormalCharacters,
        passwordIsCorrectLength,
    ) { a, b, c ->
        a && b && c
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Stays null until the config flow yields a success value; a failed config also maps to null.
     */
    val tos: StateFlow<List<Tos>?> = configRepository.config.map { config ->
        config.successValue?.guestPolicies
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)
    val acceptedTos = MutableStateFlow(false)

    // Only partners get a partner policy to accept
    val partnerTos: StateFlow<Tos?> = configRepository.config.map { config ->
        if (isPartner) config.successValue?.policies?.firstOrNull { it.type == TosType.Partner } else null
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)
    val acceptedPartnerTos = MutableStateFlow(false)

    /**
     * For a non-partner the partner flag is ignored: a valid email and password plus acceptedTos
     * give true even while acceptedPartnerTos is false.
     */
    val canSubmit: StateFlow<Boolean> = combine(
        emailIsValid,
        passwordIsValid,
        acceptedTos,
        acceptedPartnerTos,
    ) { emailIsValid, passwordIsValid, acceptedTos, acceptedPartnerTOS ->
        emailIsValid && passwordIsValid && acceptedTos && (!isPartner || acceptedPartnerTOS)
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Has no replay, so a completion emitted before anything collects onCompleted is not kept.
     */
    private val _onCompleted = MutableSharedFlow<Unit>()
    val onCompleted: SharedFlow<Unit> = _onCompleted.shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Sends the current email, password and guest policies, or an empty list if none have loaded;
     * only a Success result from doCallWithLoading signals completion.
     */
    fun signup(): Job = viewModelScope.launch {
        val result = doCallWithLoading {
            authenticationService.signup(email.value, password.value, tos.value ?: emptyList())
        }
        if (result is Success) {
            _onCompleted.emit(Unit)
        }
    }
}

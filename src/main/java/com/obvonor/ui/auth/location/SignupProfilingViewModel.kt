/*
 * Adds a user location to the inherited preference answers and saves both to the user record.
 * onLocationUpdated stores the location. canSave is true only when the inherited answers are valid
 * and a location is set. save sends the location and answers through userRepository and emits the
 * returned User on onComplete.
 */
package com.obvonor.ui.auth.location

import androidx.lifecycle.viewModelScope

import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.geolocation.GoogleResponseItem
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.event_preferences.EventPreferencesViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SignupProfilingViewModel(
    configRepository: ConfigRepository,
    private val userRepository: UserRepository
) : EventPreferencesViewModel(configRepository, userRepository) {

    private val _userLocation: MutableStateFlow<GoogleResponseItem?> = MutableStateFlow(null)
    val userLocation: StateFlow<GoogleResponseItem?> =
        _userLocation.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Recomputed whenever either flow changes; reads false until first collected, since sharing
     * starts lazily.
     */
    val canSave = combine(
        answersAreValid,
        userLocation
    ) { answersAreValid, location ->
        answersAreValid && location != null
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    private val _onComplete = MutableSharedFlow<User>()
    /**
     * Replay is 0, so a User emitted while nothing is collecting is never delivered later.
     */
    val onComplete = _onComplete.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    fun onLocationUpdated(location: GoogleResponseItem) = viewModelScope.launch {
        _userLocation.emit(location)
    }

    fun save() = viewModelScope.launch {
        // Without a location nothing is sent, so save does nothing until onLocationUpdated has
        // run.
        val location = _userLocation.value ?: return@launch
        val result = doCallWithLoading {
            userRepository.setLocationAndProfilingData(
                location,
                getCategoriesAnswers(),
                getLinesAnswers(),
                getSizesAnswers()
            )
        }
        when (result) {
            is DataSuccess -> {
                // A success carrying a null value emits nothing; every other result is ignored
                // here.
                result.successValue?.also { _onComplete.emit(it) }
            }
            else -> Unit
        }
    }

}

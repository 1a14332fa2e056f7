/*
 * Tracks whether the current user is a host and handles a request to become one. isHost mirrors
 * the user flow, and onBecomeHostRequested asks the organizer repository whether the user can
 * apply, then emits either the application URL or an error.
 */
package com.obvonor.ui.home.menu

import androidx.lifecycle.viewModelScope
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.repos.OrganizerRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HostSectionFragmentViewModel(
    private val profileRepository: UserRepository,
    private val organizerRepository: OrganizerRepository
) : BaseViewModel() {

    /**
     * With default settings there is no replay, so a URL emitted while nothing collects is lost.
     */
    private val _becomeHostRequestUrl = MutableSharedFlow<String>()
    val becomeHostRequestUrl: SharedFlow<String> = _becomeHostRequestUrl

    /**
     * Null before the first user value arrives and whenever the user itself is null; collection
     * starts with the first subscriber.
     */
    val isHost: StateFlow<Boolean?> = profileRepository
        .user
        .map { it?.isHost }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = null
        )

    val cities: List<String> = listOf("Milano", "Roma", "Torino")

    fun onBecomeHostRequested(city: String): Job =
        viewModelScope.launch {
            val response = doCallWithLoading {
                // The match is case-sensitive: "Roma" gives isPioneer false, while "roma" or
                // "Napoli" gives true.
                val areSupportedCities = cities.contains(city)
                organizerRepository.canApply(isPioneer = !areSupportedCities)
            }
            // Results other than DataSuccess emit nothing here.
            when(response) {
                is DataSuccess -> {
                    val responseBody = response.data
                    val errorBody = responseBody.error
                    if(errorBody == null) {
                        _becomeHostRequestUrl.emit(responseBody.url)
                    } else {
                        // Error codes that are not numeric are reported as -1
                        _error.emit(Failure(errorBody.code?.toIntOrNull() ?: -1, errorBody))
                    }
                }
                else -> {}
            }
        }

}

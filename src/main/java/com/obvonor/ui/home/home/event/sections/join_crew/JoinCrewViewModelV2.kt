/*
 * Tracks whether the user has joined one crew in a StateFlow, which stays false until init
 * supplies the crew id and known state. join sets the flag to true at once and resets it only when
 * the repository reports Failure. Each method launches in viewModelScope, so a join that runs
 * before init has set crewId does nothing.
 */
package com.obvonor.ui.home.home.event.sections.join_crew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvonor.network.Failure
import com.obvonor.network.Loading
import com.obvonor.network.Success
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class JoinCrewViewModelV2(private val userRepository: UserRepository) : ViewModel() {

    var crewId: String? = null
    private val _joined = MutableStateFlow<Boolean>(false)
    val joined: StateFlow<Boolean> = _joined

    fun init(crewId: String, state: Boolean) = viewModelScope.launch {
        this@JoinCrewViewModelV2.crewId = crewId
        _joined.emit(state)
    }

    fun join() = viewModelScope.launch {
        // Without a crew id the join is skipped.
        val crewId = crewId ?: return@launch
        _joined.emit(true)
        when (userRepository.joinCrew(crewId)) {
            is Loading -> { /*do nothing*/ }
            is Success -> { /*do nothing*/ }
            is Failure -> _joined.emit(false)
        }
    }

    fun updateValue(crewId: String, state: Boolean) = viewModelScope.launch {
        // Other crews' updates are ignored, and so is every update before init.
        if (crewId == this@JoinCrewViewModelV2.crewId) {
            this@JoinCrewViewModelV2._joined.emit(state)
        }
    }
}

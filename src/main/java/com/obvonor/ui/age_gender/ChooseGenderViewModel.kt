/*
 * State and events for choosing a gender: it exposes the repository's user, the current choice and
 * two event streams. setGender records a choice, and onNext emits a plain signal. saveGender sends
 * the choice to the repository with loading handling. It emits onCompleted only when the call
 * returns Success.
 */
package com.obvonor.ui.age_gender

import androidx.lifecycle.viewModelScope
import com.obvonor.model.Gender
import com.obvonor.network.Success
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChooseGenderViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    /**
     * Holds null until the repository emits; Lazily starts collecting on the first subscriber and
     * keeps collecting for the view model's lifetime.
     */
    val user = userRepository.user
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _gender = MutableStateFlow<Gender?>(null)
    val gender = _gender
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _onNext = MutableSharedFlow<Unit>()
    /**
     * Has no replay, and upstream collection starts only on the first subscriber, so emits made
     * before anything collects are lost.
     */
    val onNext = _onNext
        .shareIn(viewModelScope, SharingStarted.Lazily)

    private val _onCompleted = MutableSharedFlow<Unit>()
    val onCompleted = _onCompleted
        .shareIn(viewModelScope, SharingStarted.Lazily)

    fun onNext() = viewModelScope.launch {
        _onNext.emit(Unit)
    }

    fun setGender(newGender: Gender) = viewModelScope.launch {
        _gender.emit(newGender)
    }

    fun saveGender() = viewModelScope.launch {
        // Without a prior setGender, and before gender has a subscriber to start it, value is null
        // and the save is skipped silently.
        val selectedGender = gender.value ?: return@launch
        val result = doCallWithLoading {
            userRepository.setGender(selectedGender.value)
        }
        // Any non-Success result emits nothing, so the flow stays on the current step.
        when (result) {
            is Success<*> -> {
                _onCompleted.emit(Unit)
            }
            else -> {
            }
        }
    }

}

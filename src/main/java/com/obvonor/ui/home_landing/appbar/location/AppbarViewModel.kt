/*
 * Turns the config repository's location and selected-radius flows into LiveData for the app bar.
 * It also holds a chat counter that callers set, and starts position logging in the ViewModel's
 * coroutine scope.
 */
package com.obvonor.ui.home_landing.appbar.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.obvonor.model.UserPosition
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.geolocation.GoogleLocationDataSource

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class AppbarViewModel(
    private val configRepository: ConfigRepository, private val locationDataSource: GoogleLocationDataSource
) : ViewModel() {
    /**
     * Null locations are filtered out, so observers get nothing until the repository emits a
     * non-null position.
     */
    val location: LiveData<UserPosition> = configRepository.location.filterNotNull().asLiveData()
    val selectedRadius: LiveData<Int> = configRepository.selectedRadius.asLiveData()

    private var _chatCounter: MutableLiveData<Int> = MutableLiveData(0)
    var chatCounter: LiveData<Int> = _chatCounter
    fun setMessagesCounter(amount: Int) {
        // postValue can be called from any thread; several quick posts before the main thread runs
        // may collapse so only the last value is delivered.
        this._chatCounter.postValue(amount)
    }

    fun logUser() {
        viewModelScope.launch {
            locationDataSource.logPosition(viewModelScope)
        }
    }
}

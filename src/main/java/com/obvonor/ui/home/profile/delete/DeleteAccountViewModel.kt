/*
 * Holds the state of the delete-account screen. On creation it asks the repository whether the
 * account may be deleted and publishes the answer through canDelete. deleteUser asks the
 * repository to delete the user and reports success through onDeleted.
 */
package com.obvonor.ui.home.profile.delete

import androidx.lifecycle.viewModelScope
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DeleteAccountViewModel(private val userRepository: UserRepository) : BaseViewModel() {

    init {
        fetchCanDelete()
    }

    /**
     * null means no answer yet. After a reply the value is (true, data) or (false, error
     * description, or "" when that is null); any other result type leaves it null.
     */
    private val _canDelete = MutableStateFlow<Pair<Boolean, String>?>(null)
    val canDelete = _canDelete
        .stateIn(viewModelScope,SharingStarted.Lazily, null)

    /**
     * Without replay, an event emitted before anything collects onDeleted is lost.
     */
    private val _onDeleted = MutableSharedFlow<Pair<Boolean, String>>()
    val onDeleted = _onDeleted
        .shareIn(viewModelScope, SharingStarted.Lazily)

    private fun fetchCanDelete() = viewModelScope.launch {
        val result = userRepository.canDelete()
        _loading.emit(true)
        when(result) {
            is DataSuccess -> _canDelete.emit(Pair(true, result.data))
            is Failure -> _canDelete.emit(Pair(false, result.error.description?:""))
            else -> {}
        }
        _loading.emit(false)
    }


    fun deleteUser() = viewModelScope.launch {
        val response = doCallWithLoading {
            userRepository.delete()
        }
        // Only DataSuccess emits; any other response leaves onDeleted silent.
        if (response is DataSuccess) {
            _onDeleted.emit(Pair(true, response.successValue!!))
        }
    }

}

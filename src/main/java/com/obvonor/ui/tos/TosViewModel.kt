package com.obvonor.ui.tos

import androidx.lifecycle.viewModelScope
import com.obvonor.model.Tos
import com.obvonor.model.guestPolicies
import com.obvonor.network.DataSuccess
import com.obvonor.network.Success
import com.obvonor.repos.TosRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Tracks which terms the guest still has to accept and which ones the user has ticked, and enables
 * submit only once every pending term is ticked.
 */
class TosViewModel(
    private val tosRepository: TosRepository
) : BaseViewModel() {

    private val _neededTos = MutableStateFlow<List<Tos>?>(null)
    /**
     * Stays null until a load succeeds, then keeps only entries whose isAccepted is not true, so
     * both false and null count as pending.
     */
    val neededTos: StateFlow<List<Tos>?> = _neededTos.map { tosList ->
        tosList?.guestPolicies?.filter { it.isAccepted != true }
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val _acceptedTos = MutableStateFlow<List<Tos>>(emptyList())
    val acceptedTos: StateFlow<List<Tos>> = _acceptedTos.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val _submitLoading = MutableStateFlow(false)
    val submitLoading = _submitLoading.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * filterNotNull keeps this false until the first load. With needed [A,B], picks [A] give false
     * and [A,B,C] give true; an empty needed list gives true.
     */
    val canSubmit: StateFlow<Boolean> = combine(
        neededTos.filterNotNull(),
        acceptedTos
    ) { needed, accepted ->
        accepted.containsAll(needed)
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Has no replay, so an event emitted while nothing collects is dropped.
     */
    private val _onSubmitted = MutableSharedFlow<Any>()
    val onSubmitted = _onSubmitted.shareIn(viewModelScope, SharingStarted.Lazily)

    init {
        loadTos()
    }

    /**
     * Only a DataSuccess result replaces the list; any other result keeps the previous value.
     */
    private fun loadTos() = viewModelScope.launch {
        val result = doCallWithLoading {
            tosRepository.getTos()
        }
        if (result is DataSuccess) {
            _neededTos.emit(result.data)
        }
    }

    /**
     * Toggles by equality: removes the term if it is already picked, otherwise appends it.
     */
    fun onAccept(tos: Tos) = viewModelScope.launch {
        if (acceptedTos.value.contains(tos)) {
            _acceptedTos.emit(acceptedTos.value.filter { it != tos })
        } else {
            _acceptedTos.emit(acceptedTos.value + listOf(tos))
        }
    }

    fun onSubmit() = viewModelScope.launch {
        val res = doCallWithLoading(_submitLoading) { tosRepository.acceptTos(acceptedTos.value) }
        // On failure the picks are kept so the user can retry.
        if (res !is Success) return@launch

        _onSubmitted.emit(Any())
        // loadTos starts its own coroutine, so the picks are cleared before the reload finishes.
        loadTos()
        _acceptedTos.emit(emptyList())
    }

}

/*
 * Holds the cancellation reason typed for one event, allows cancelling once that reason is
 * non-empty, and asks the repository to delete the event with it, signalling onCanceled only when
 * the call succeeds.
 */
package com.obvonor.ui.home.home.event.cancel_event

import androidx.lifecycle.viewModelScope
import com.obvonor.network.Success
import com.obvonor.repos.EventRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.home.home.event.detail.convertReasonToKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CancelEventViewModel(
    private val eventRepository: EventRepository,
    private val eventId: String
): BaseViewModel() {

    private val _reason = MutableStateFlow("")
    val reason = _reason.stateIn(viewModelScope, SharingStarted.Lazily, "")
    /**
     * An empty reason keeps cancelling disabled, while any non-empty text, even a single space,
     * enables it.
     */
    val canCancel = _reason.map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    private val _onDeleted = MutableSharedFlow<Any>()
    val onCanceled = _onDeleted.shareIn(viewModelScope, SharingStarted.Lazily)

    fun deleteEvent() = viewModelScope.launch {
        // The reason text is converted to a key before it is sent along with eventId.
        val res = doCallWithLoading { eventRepository.deleteEvent(eventId, reason.value.convertReasonToKey()) }
        if(res is Success){
            // The emitted value carries no data, so collectors only react to its arrival.
            _onDeleted.emit(Any())
        }
    }

    fun onReasonChanged(reason: String) = viewModelScope.launch {
        _reason.emit(reason)
    }
}

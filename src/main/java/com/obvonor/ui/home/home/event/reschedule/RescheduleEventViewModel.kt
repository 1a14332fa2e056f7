/*
 * Sends a reschedule request for one event, refreshes config and signals completion, and exposes
 * that event's successful loads as a stream.
 */
package com.obvonor.ui.home.home.event.reschedule

import androidx.lifecycle.viewModelScope
import com.obvonor.model.Event
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.EventRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class RescheduleEventViewModel(
    private val eventRepository: EventRepository,
    private val configRepository: ConfigRepository,
    private val eventId: String
) : BaseViewModel() {

    /**
     * Results whose successValue is null are dropped, so collectors see only loaded events and
     * nothing on failure.
     */
    val event: Flow<Event> = eventRepository.getItem(eventId, true)
            .map { it.successValue }
            .filterNotNull()

    private val _onCompleted = MutableSharedFlow<Unit>()
    /**
     * With replay 0 and lazy start, a completion emitted before anyone collects is lost, so
     * collect before calling reschedule.
     */
    val onCompleted: SharedFlow<Unit> = _onCompleted.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    fun reschedule(date: String, from: String, to: String, reason: String): Job = viewModelScope.launch {
        val result = doCallWithLoading { eventRepository.reschedule(eventId, date, from, to, reason) }
        // A null success value ends the job, skipping both the config refresh and the completion
        // signal.
        result.successValue ?: return@launch

        // Reload the config so the change is reflected before signalling completion
        configRepository.refreshConfig()
        _onCompleted.emit(Unit)
    }

}

/*
 * Tracks which stop of a fixed itinerary is current, starting at 0, and moves it by a direct pick
 * or one step forward or back. Each change launches in viewModelScope and clamps the index to the
 * list's bounds before emitting it.
 */
package com.obvonor.ui.home.event_detail.itinerary

import androidx.lifecycle.viewModelScope
import com.obvonor.model.event.EventDetailItineraryEntry
import com.obvonor.repos.EventRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TravelItineraryViewModel(
    private val eventRepository: EventRepository,
    val itinerary: List<EventDetailItineraryEntry>,
    private val eventId: String
) : BaseViewModel() {

    private val _currentStop = MutableStateFlow(0)
    val currentStop: StateFlow<Int> =
            _currentStop.stateIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * Clamping needs a non-empty itinerary, because for an empty list lastIndex is -1 and
     * coerceIn(0, -1) throws. With three stops, selecting 7 gives 2 and selecting -1 gives 0.
     */
    fun onStopSelected(newIndex: Int): Job = viewModelScope.launch {
        _currentStop.emit(newIndex.coerceIn(0, itinerary.lastIndex))
    }

    fun onNextStop(): Job = viewModelScope.launch {
        // Stepping past either end leaves the index where it is. With three stops, next from 2
        // stays at 2, and previous from 0 stays at 0.
        _currentStop.emit((_currentStop.value + 1).coerceIn(0, itinerary.lastIndex))
    }

    fun onPrevStop(): Job = viewModelScope.launch {
        _currentStop.emit((_currentStop.value - 1).coerceIn(0, itinerary.lastIndex))
    }
}

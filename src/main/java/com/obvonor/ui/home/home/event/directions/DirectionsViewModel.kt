/*
 * Holds the event for the directions sheet, fetched by id from EventRepository with the cache
 * bypassed.
 */
package com.obvonor.ui.home.home.event.directions

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.obvonor.model.Event
import com.obvonor.network.Result
import com.obvonor.repos.EventRepository

class DirectionsViewModel(private val eventRepository: EventRepository, var eventId: String)
    : ViewModel() {
    /**
     * The flow becomes LiveData at construction and starts collecting once observed.
     */
    var event: LiveData<Result<Event>> =
        eventRepository.getItem(eventId, fromCache = false).asLiveData()

    fun startChat() { }

    fun getDirections() { }
}

/*
 * Exposes the user repository's experiences, favourites and tickets to the events screen as
 * LiveData, and forwards refresh and load-more requests to it. The update calls are suspending
 * pass-throughs that return nothing, while each load-more call builds a fresh LiveData that
 * reports a paging result.
 */
package com.obvonor.ui.home.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData

import com.obvonor.model.EventTicket
import com.obvonor.model.Experience
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.user.UserRepository

class EventsViewModel(private val userRepository: UserRepository) : ViewModel() {

    /**
     * asLiveData collects the repository flow only while the LiveData has an active observer, so
     * the flow is not read until the screen observes it.
     */
    val experiences: LiveData<List<Experience>> = userRepository.experiences.asLiveData()
    val favourites: LiveData<List<Experience>> = userRepository.favorites.asLiveData()
    val tickets: LiveData<List<EventTicket>> = userRepository.tickets.asLiveData()

    suspend fun updateExperiences() {
        userRepository.updateExperiences()
    }

    suspend fun updateFavourites() {
        userRepository.updateFavorites()
    }

    suspend fun updateTickets() {
        userRepository.updateTickets()
    }

    // Emits Loading first, then the repository's result
    fun getMoreExperiences(): LiveData<Result<Int>> = liveData(timeoutInMs = 5000L) {
        emit(Loading)
        emit(userRepository.getMoreExperiences())
    }

    fun getMoreFavorites(): LiveData<Result<Int>> = liveData(timeoutInMs = 5000L) {
        emit(Loading)
        emit(userRepository.getMoreFavorites())
    }

}

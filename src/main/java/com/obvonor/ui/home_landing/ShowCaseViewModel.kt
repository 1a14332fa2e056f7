/*
 * Loads showcase sections for the configured location and search radius, and exposes them as state
 * for the landing screen. Each new non-null location or radius starts a fresh load that replaces
 * any running one, so only the latest filter's result is published. It also passes event and user
 * follow actions to the repositories and can refresh the current user.
 */
package com.obvonor.ui.home_landing

import androidx.lifecycle.viewModelScope
import com.obvonor.model.LocationFilter
import com.obvonor.model.showcase.ShowCaseSectionItem
import com.obvonor.network.DataSuccess
import com.obvonor.network.Result
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.EventRepository
import com.obvonor.repos.ItemRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ShowCaseViewModel(
    configRepository: ConfigRepository,
    private val itemRepository: ItemRepository,
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository,
) : BaseViewModel() {
    private val location = configRepository.location
    private val selectedRadius = configRepository.selectedRadius
    private val _items = MutableStateFlow<List<ShowCaseSectionItem>>(listOf())
    private var loadJob: Job? = null
    val items = _items.stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    val categories = configRepository.categories.filterNotNull()
    val businessLines = configRepository.lines.filterNotNull()

    val user = userRepository.user.stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        viewModelScope.launch {
            // combine emits only after both flows have produced a non-null value, and then again
            // whenever either one changes.
            location.filterNotNull().combine(
                selectedRadius.filterNotNull()
            ) { location, radius ->
                location to radius
            }.collectLatest {
                // loadItems launches in viewModelScope rather than in the collector's coroutine,
                // so collectLatest alone would not stop it; cancelling here keeps an older, slower
                // request from overwriting newer items.
                loadJob?.cancel()
                loadJob = loadItems(LocationFilter(it.first, it.second))
            }
        }
    }

    private fun loadItems(locationFilter: LocationFilter) = viewModelScope.launch {
        val result = doCallWithLoading {
            itemRepository.getShowcase(locationFilter)
        }
        // Results other than DataSuccess are ignored, so items keeps its previous list, which
        // starts out empty.
        if (result is DataSuccess) {
            _items.emit(result.data)
        }
    }

    /**
     * The repository call finishes before returning, and its single result is wrapped in a
     * one-element flow.
     */
    suspend fun followEvent(eventId: String): Flow<Result<Any?>> {
        return flowOf(eventRepository.followEvent(eventId))
    }

    suspend fun unfollowEvent(eventId: String): Flow<Result<Any?>> {
        return flowOf(eventRepository.unfollowEvent(eventId))
    }

    fun refreshUser() = viewModelScope.launch {
        userRepository.refreshMe()
    }

    fun didSelectFollow(userId: String, status: Boolean){
        viewModelScope.launch {
            // True calls unfollowUser and false calls followUser; the outcome is not reported
            // back.
            if(status){
                userRepository.unfollowUser(userId)
            } else {
                userRepository.followUser(userId)
            }
        }
    }
}

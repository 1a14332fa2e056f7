/*
 * Holds the home screen's state, drawing on the config, item, user and event repositories. Two
 * collectors started at construction keep only the filters and quick actions whose line list
 * contains the selected line's id, and publish them as LiveData. updateItems reloads page 1 from
 * the currently selected filters and cancels the previous load. loadMore fetches later pages,
 * which callers append themselves. The remaining calls wrap single user or event repository
 * requests in LiveData that emits Loading and then the result.
 */
package com.obvonor.ui.home.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.model.Category
import com.obvonor.model.Filter
import com.obvonor.model.Item
import com.obvonor.model.ListSingle
import com.obvonor.model.QuickAction
import com.obvonor.model.User
import com.obvonor.network.Loading
import com.obvonor.network.NonNullMediatorLiveData
import com.obvonor.network.Result
import com.obvonor.network.notNull
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.EventRepository
import com.obvonor.repos.ItemRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.DEFAULT_TIMEOUT
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

private const val TAG = "HomeViewModel"

class HomeViewModel(
    internal val configRepository: ConfigRepository,
    internal val itemRepository: ItemRepository,
    internal val userRepository: UserRepository,
    internal val eventRepository: EventRepository
) : ViewModel(){

    internal val _filtersForLine = MutableStateFlow<Set<Filter>>(mutableSetOf())
    val filtersForLine = _filtersForLine.asLiveData()

    internal val _quickActionsForLine = MutableStateFlow<Set<QuickAction>>(mutableSetOf())
    val quickActionsForLine = _quickActionsForLine.asLiveData()

    /**
     * Read once at construction, so later changes to categories are not reflected here.
     */
    val categories = configRepository.categories.value

    val lines = configRepository.lines.asLiveData()

    val user = userRepository.user.asLiveData().notNull()

    internal var page: Int = 1
    val items = MutableLiveData<Result<List<Item>>>(Loading)
    private var refreshTimeout: Job? = null
    private var itemsJob: Job? = null

    var toBeRefreshed: Pair<String, Boolean>? = null

    init {

        // Null selections are skipped, so the per-line sets keep their last values until a line is
        // chosen.
        viewModelScope.launch {
            configRepository.selectedLine
                .filter { it != null }
                .collect {
                    _filtersForLine.value = configRepository.filters.value.values.filter { f -> f.line.contains(it?.id) }.toSet()
                    _quickActionsForLine.value = configRepository.quickActions.value.values.filter { f -> f.line.contains(it?.id) }.toSet()
                }
        }

        viewModelScope.launch {
            // Recomputes the quick actions whenever they change, even if the line did not, using
            // the line selected at that moment.
            configRepository.quickActions.collect {
                Log.d("HomeViewModel", "Quick Actions Updated")
                _quickActionsForLine.value =
                        configRepository.quickActions.value.values
                        .filter { f -> f.line.contains(configRepository.selectedLine.value?.id) }
                        .toSet()
            }
        }

    }

    fun onLineSelected(){
        configRepository.onLineSelected()
    }

    internal fun selectedFilters(): List<Filter>{
        // The current lines value goes first when non-null, followed by the filters and quick
        // actions that hold a value; valueless ones are left out of every request.
        return listOfNotNull(configRepository.lines.value) +
                configRepository.filters.value.values.filter { it.hasValue() } +
                configRepository.quickActions.value.values.filter { it.hasValue() }
    }

    fun selectedFiltersNoLine(): List<Filter>{
        return configRepository.filters.value.values.filter { it.hasValue() } +
                configRepository.quickActions.value.values.filter { it.hasValue() }
    }

    fun refreshConfigAndHome() = viewModelScope.launch{
        configRepository.refreshConfig()
        updateItems()
    }

    fun resetFilters(){
        configRepository.resetFilters()
    }

    fun updateItems(){
        // items are only loaded once a line filter is present
        if (selectedFilters().any { it.id == "line" }) {
            // Resetting page to 1 and emitting Loading restarts paging. The previous collection is
            // cancelled so that a slower, older request cannot overwrite the newer result.
            page = 1
            items.value = Loading
            itemsJob?.cancel()
            itemsJob = viewModelScope.launch {
                itemRepository.getItems(
                    selectedFilters(),
                    page
                ).collect {
                    items.value = it
                }
            }
            // Filters are saved in a separate coroutine, so saving does not wait for the item
            // load.
            viewModelScope.launch {
                configRepository.saveAllFilters()
            }
        }
    }

    fun loadMore(offset: String): LiveData<Result<List<Item>>> {
        // page is incremented before the request, so after updateItems the first loadMore asks for
        // page 2; it is not rolled back when that request fails or returns nothing.
        page++
        return itemRepository.getItems(selectedFilters(), page, offset).asLiveData()
    }

    fun setBirthDate(date: Date): LiveData<Result<User>> {
        // The liveData block keeps running for DEFAULT_TIMEOUT after its last observer leaves
        // before it is cancelled; Loading is emitted first so observers can show progress.
        return liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            emit(userRepository.setBirthdate(date))
        }
    }

    fun setGender(gender: String): LiveData<Result<User>>{
        return liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            emit(userRepository.setGender(gender))
        }
    }

    fun followEvent(eventId: String): LiveData<Result<Any>>{
        return liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            emit(eventRepository.followEvent(eventId))
        }
    }

    fun unfollowEvent(eventId: String): LiveData<Result<Any>>{
        return liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            emit(eventRepository.unfollowEvent(eventId))
        }
    }
}

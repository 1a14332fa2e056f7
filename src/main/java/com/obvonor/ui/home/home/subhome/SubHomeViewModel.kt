/*
 * Loads a filtered, paged list of items and exposes it to the screen. updateItems resets paging to
 * page 1 and streams repository results into items, while loadMore moves to the next page and
 * returns its own LiveData, so the two share the page counter and updateItems should run first.
 * Both build request parameters through getFilters, which copies the query filters and turns a
 * Base64 location into coordinates.
 */
package com.obvonor.ui.home.home.subhome

import com.obvonor.repos.listMultiLabelsMap
import kotlinx.coroutines.flow.filterNotNull
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obvonor.model.Category
import com.obvonor.model.FiltersQuery
import com.obvonor.model.Item
import com.obvonor.model.LinkPosition
import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.NonNullMediatorLiveData
import com.obvonor.network.Result
import com.obvonor.network.notNull
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.EventRepository
import com.obvonor.repos.ItemRepository
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.DEFAULT_TIMEOUT
import kotlinx.coroutines.launch

private const val TAG = "HomeViewModel"

class SubHomeViewModel(
    private val configRepository: ConfigRepository,
    private val itemRepository: ItemRepository,
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository,
    var filtersQuery: FiltersQuery
) : ViewModel(), HomeViewModelInterface {
    /**
     * filterNotNull drops null emissions from the repository flow, so observers only receive a
     * real user.
     */
    override val user: NonNullMediatorLiveData<User> = userRepository.user.filterNotNull().asLiveData().notNull()
    var toBeRefreshed: Pair<String, Boolean>? = null
    /**
     * Shared by updateItems, which resets it, and loadMore, which advances it.
     */
    private var page: Int = 1

    val items = MutableLiveData<Result<List<Item>>>(Loading)

    override fun hasFilters(): Boolean {
        return false
    }

    init {
        // With no filters, the list is published as loaded and empty at once instead of staying in
        // Loading.
        if (filtersQuery.filters.toMutableMap().isEmpty()) items.postValue(DataSuccess(arrayListOf()))
    }

    override fun getCategories(): Map<Int, Category>? {
        return configRepository.categories.value
    }

    override fun getLinesLabel(): Map<String, String> {
        return listMultiLabelsMap(configRepository.lines.value)
    }

    @Deprecated("")
    override fun followEvent(eventId: String): LiveData<Result<Any>> =
        liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            emit(eventRepository.followEvent(eventId))
        }

    @Deprecated("")
    override fun unfollowEvent(eventId: String): LiveData<Result<Any>> =
        liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            emit(eventRepository.unfollowEvent(eventId))
        }


    private fun getFilters(): Map<String, String> {
        val newFilters = filtersQuery.filters.toMutableMap()
        // Working on a copy keeps filtersQuery unchanged, so each call adds disabletips afresh.
        newFilters["disabletips"] = "true"
        // "location" holds a Base64-encoded LinkPosition JSON
        val location = newFilters["location"]
        if (location != null) {
            // Input that is not valid Base64 makes decode throw, and nothing here catches it.
            val base64Location = String(
                Base64.decode(
                    location,
                    Base64.NO_WRAP
                ), Charsets.UTF_8
            )
            // If parsing gives null, no coordinates are added and the raw location entry stays; a
            // latitude of 45.5 is sent as "45.5".
            configRepository.moshi.adapter(LinkPosition::class.java)
                .fromJson(base64Location)?.also {
                    newFilters["latitude"] = it.latitude.toString()
                    newFilters["longitude"] = it.longitude.toString()
                    newFilters["radius"] = it.radius
                }

        }
        return newFilters
    }

    override fun updateItems() {
        // Until configuration is complete nothing runs and items keeps its current value.
        if (configRepository.configComplete()) {
            page = 1
            items.value = Loading
            viewModelScope.launch {
                itemRepository.getItems(getFilters(), null, page)
                    .collect { response ->
                        items.value = response
                    }

            }
        }
    }

    fun loadMore(offset: String): LiveData<Result<List<Item>>> {
        // The page moves before the request and does not roll back on failure, so the first call
        // after updateItems asks for page 2.
        page += 1
        return itemRepository.getItems(getFilters(), null, page, offset).asLiveData()
    }
}

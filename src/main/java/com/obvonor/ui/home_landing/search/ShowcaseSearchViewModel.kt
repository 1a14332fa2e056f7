/*
 * Turns search text plus the configured location and radius into a paged item list for the UI.
 * Text passed to search goes into a state flow that is debounced by one second, then combined with
 * the non-null location and radius. Each new combination starts a fresh pager whose data source
 * receives all three values. The paged flow is cached in the view model scope and exposed as a
 * state flow that starts as null and begins collecting on its first subscriber.
 */
package com.obvonor.ui.home_landing.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvonor.model.Item
import com.obvonor.network.notNull
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.EventRepository
import com.obvonor.repos.ItemRepository
import com.obvonor.repos.user.UserRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce

private const val TAG = "HomeViewModel"

@OptIn(ExperimentalCoroutinesApi::class)
class ShowcaseSearchViewModel(
    private val configRepository: ConfigRepository,
    private val itemRepository: ItemRepository,
    private val userRepository: UserRepository,
    private val eventRepository: EventRepository
) : ViewModel() {

    val user = userRepository.user.asLiveData().notNull()

    private val query = MutableStateFlow("")

    /**
     * Nothing is emitted until location and radius have each emitted a non-null value;
     * transformLatest cancels the previous pager's collection whenever any of the three inputs
     * changes.
     */
    val items: StateFlow<PagingData<Item>?> = combine(
        query.debounce(1000),
        configRepository.location.filterNotNull(),
        configRepository.selectedRadius.filterNotNull(),
        ::Triple
    )
        .transformLatest { triple ->
            val list = Pager(
                config = PagingConfig(20, prefetchDistance = 14, initialLoadSize = 20),
                pagingSourceFactory = {
                    ShowcaseDataSource(itemRepository,
                        triple.first,
                        triple.second,
                        triple.third)
                }
            ).flow
            emitAll(list)
        }
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)


    /**
     * MutableStateFlow ignores a text equal to its current value, so repeating the same search
     * does not reload the list.
     */
    fun search(text: String) = viewModelScope.launch {
        query.emit(text)
    }

}

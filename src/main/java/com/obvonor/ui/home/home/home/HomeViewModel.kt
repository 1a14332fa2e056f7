/*
 * Builds the home screen state from remote config, the user's location and the user's filter
 * choices, and exposes paged items and suggested events. At startup each config result is split
 * into available filters with nothing selected (allFilters) and filters carrying the config's
 * preselected values (selectedFilters), and then the launch link is applied. filters overlays the
 * selections on the available list for display. totalFilters adds the main filter and a
 * LocationFilter, and it drives both the item paging and the suggested-events reload. The filter
 * callbacks emit a fresh list instead of changing the current one, so every derived flow
 * recomputes.
 */
package com.obvonor.ui.home.home.home

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.obvonor.model.Category
import com.obvonor.model.Config
import com.obvonor.model.DateFilter
import com.obvonor.model.Filter
import com.obvonor.model.FilterValue
import com.obvonor.model.Item
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.LocationFilter
import com.obvonor.model.PreselectedValue
import com.obvonor.model.QuickAction
import com.obvonor.model.QuickActionsContainer
import com.obvonor.model.SuggestedEventsSection
import com.obvonor.model.User
import com.obvonor.model.UserPosition
import com.obvonor.model.viewType
import com.obvonor.model.toWhen
import com.obvonor.network.DataSuccess
import com.obvonor.network.Result
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.EventRepository
import com.obvonor.repos.ItemRepository
import com.obvonor.repos.user.UserRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class HomeViewModel(
    internal val configRepository: ConfigRepository,
    internal val itemRepository: ItemRepository,
    internal val userRepository: UserRepository,
    private val eventRepository: EventRepository,
    initializationUri: Uri
) : ViewModel() {

    init {
        // Writes the launch link into the Crashlytics log, which is attached to later crash
        // reports.
        FirebaseCrashlytics.getInstance().log("HomeViewModel created with link: $initializationUri")
    }

    val categories: StateFlow<Map<Int, Category>> = configRepository.categories
    val businessLines: StateFlow<ListMulti?> = configRepository.lines
    internal val allFilters: MutableStateFlow<List<Filter>> = MutableStateFlow(emptyList())
    /**
     * Counts toward totalFilters but never appears in filters. onRemoveMainFilter clears it
     * together with its label.
     */
    internal val mainFilter: MutableStateFlow<Filter?> = MutableStateFlow(null)
    val mainFilterLabel: MutableStateFlow<String?> = MutableStateFlow(null)
    internal val selectedFilters: MutableStateFlow<List<Filter>> = MutableStateFlow(emptyList())
    /**
     * For example, with all = [A, B] and selected = [B'], the result is [A, B']. A selection whose
     * id is not among the available filters is dropped here but still reaches totalFilters.
     */
    val filters: StateFlow<List<Filter>> = allFilters.combine(selectedFilters) { all, selected ->
        // Each available filter is replaced by its selected counterpart, if any
        all.map { filter -> selected.firstOrNull { it.id == filter.id } ?: filter }
    }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    /**
     * Null positions are dropped, and combine waits for every source to emit at least once, so
     * totalFilters stays at its initial empty list until a real position arrives.
     */
    private val location: Flow<UserPosition> = configRepository.location
        .filterNotNull()
    private val selectedRadius: MutableStateFlow<Int> = configRepository.selectedRadius


    /**
     * Once it emits past its initial value, it holds the selections, then the main filter if one
     * is set, then exactly one LocationFilter built from the position and radius.
     */
    private val totalFilters: StateFlow<List<Filter>> = combine(
        selectedFilters,
        mainFilter,
        location,
        selectedRadius) { selected, main, position, radius ->
        val total = mutableListOf<Filter>()
        total.addAll(selected)
        if (main != null) {
            total.add(main)
        }
        total.add(LocationFilter(position, radius))
        total
    }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * The empty check skips only the initial value of totalFilters. transformLatest cancels the
     * block still running for an older filter set when a newer set arrives, and the value stays
     * null until that block emits.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val itemsPaged: StateFlow<PagingData<Item>?> = totalFilters
        .filter { selections -> selections.isNotEmpty() }
        .transformLatest { selections -> FlatMapLatestAction(this@HomeViewModel)(this, selections) }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val user: StateFlow<User?> = userRepository.user

    /**
     * Written only by loadSuggestedEvents. It is set to null when the request fails.
     */
    internal val _suggestedEvents = MutableStateFlow<SuggestedEventsSection?>(null)
    val suggestedEvents: StateFlow<SuggestedEventsSection?> = _suggestedEvents
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    init {
        viewModelScope.launch {
            // collectLatest drops unfinished work for an older config when a newer one arrives.
            // The link is applied only after both filter lists have been emitted. It runs in its
            // own viewModelScope coroutine, so a newer config does not cancel it.
            configRepository.config.collectLatest { config ->
                allFilters.emit(getAllFiltersFromConfig(config))
                selectedFilters.emit(getPreselectedFiltersFromConfig(config))
                initFiltersWithUri(initializationUri)
            }
        }

        viewModelScope.launch {
            // Every non-empty totalFilters value contains a LocationFilter, so any change to the
            // selections, the main filter, the position or the radius triggers a new suggestions
            // request.
            totalFilters
                .filter { selections -> selections.any { it is LocationFilter } }
                .map { selections -> selections.filterIsInstance<LocationFilter>().first() }
                .collectLatest { locationFilter ->
                    val job = loadSuggestedEvents(locationFilter)
                    try {
                        job.join()
                    } finally {
                        job.cancel()
                    }
                }
        }
    }

    /**
     * Removes only the first selection with a matching id. An unknown id emits an unchanged copy
     * of the list.
     */
    fun onFilterRemoved(filterGroup: Filter) = viewModelScope.launch {
        val selections = mutableListOf<Filter>()
        selections.addAll(selectedFilters.value)
        val filterIndex = selections
            .indexOfFirst { filterGroup.id == it.id }
        if (filterIndex >= 0) {
            selections.removeAt(filterIndex)
        }
        selectedFilters.emit(selections)
    }

    fun onClearFilters() = viewModelScope.launch {
        selectedFilters.emit(emptyList())
    }

    /**
     * Keeps the selection's position when its id already exists. For example, [A, B] with B'
     * becomes [A, B'], while a new C gives [A, B, C].
     */
    fun onFilterChanged(filterGroup: Filter) = viewModelScope.launch {
        val selections = mutableListOf<Filter>()
        selections.addAll(selectedFilters.value)
        val filterIndex = selections
            .indexOfFirst { filterGroup.id == it.id }
        if (filterIndex >= 0) {
            selections[filterIndex] = filterGroup
        } else {
            selections.add(filterGroup)
        }
        selectedFilters.emit(selections)
    }

    /**
     * Replaces every selection at once, with no merge by id.
     */
    fun onFiltersChanged(filterGroup: List<Filter>) = viewModelScope.launch {
        selectedFilters.emit(filterGroup)
    }

    fun onRemoveMainFilter() = viewModelScope.launch {
        mainFilter.emit(null)
        mainFilterLabel.emit(null)
    }

    /**
     * The repository call runs while this suspend function executes. The returned flow only
     * replays that one result.
     */
    suspend fun followEvent(eventId: String): Flow<Result<Any>> {
        return flowOf(eventRepository.followEvent(eventId))
    }

    suspend fun unfollowEvent(eventId: String): Flow<Result<Any>> {
        return flowOf(eventRepository.unfollowEvent(eventId))
    }

    internal fun initMainFilterLabelWithFilter(filter: Filter) = viewModelScope.launch {
        mainFilterLabel.emit(filter.labels.default)
    }

    internal fun initFiltersWithUri(uri: Uri) = viewModelScope.launch {
        // The link's query selects the main filter (host, crew or a hidden quick action) and the
        // values of the filters it names.
        InitFiltersWithUriAction(uri, this@HomeViewModel)()
    }

    // Visible filters without selections; quick actions are grouped into one container
    internal fun getAllFiltersFromConfig(config: Result<Config>): List<Filter> {
        // Any non-success result yields no filters.
        if (config is DataSuccess) {
            val filters = config.data.filters
            val mappedFilters = mutableListOf<Filter>()
            val quickActionFilters = mutableListOf<FilterValue>()

            val visibleFilters = filters.filter { filter ->
                !filter.hidden
            }

            visibleFilters.forEach { filter ->
                when(filter) {
                    is ListSingle -> {
                        // The "when" filter is converted with toWhen and given the first
                        // DateFilter from the full list, hidden ones included. first throws if the
                        // config has no DateFilter.
                        val newFilter = if (filter.id == "when") {
                            val dateFilter = filters.first { dateFilter ->
                                dateFilter is DateFilter
                            } as DateFilter
                            filter.toWhen().apply {
                                this.dateFilter = dateFilter
                            }
                        } else {
                            // Clears any selection the config filter carried.
                            filter.copy(selected = null)
                        }
                        mappedFilters.add(newFilter)
                    }
                    is ListMulti -> {
                        mappedFilters.add(filter.copy(selected = mutableListOf()))
                    }
                    is QuickAction -> {
                        if (!filter.hidden) {
                            quickActionFilters.add(
                                FilterValue(
                                    id = filter.id,
                                    label = filter.labels.default,
                                    line = emptyList()
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }

            // The container is appended last, so insertAt equals its own index; for example, after
            // three list filters it is 3. Its view type comes from the first QuickAction in the
            // full list, which may be a hidden one.
            if (quickActionFilters.isNotEmpty()) {
                val insertAt = mappedFilters.size
                val type = filters.first { visibleFilter ->
                    visibleFilter is QuickAction
                }.viewType
                val quickActionFil = QuickActionsContainer(quickActionFilters, insertAt, type)
                mappedFilters.add(quickActionFil)
            }

            return mappedFilters
        } else {
            return emptyList()
        }
    }

    // Filters with the config's preselected values applied
    internal fun getPreselectedFiltersFromConfig(config: Result<Config>): List<Filter> {
        // Unlike getAllFiltersFromConfig, this also covers hidden filters.
        if (config is DataSuccess) {
            val filters = config.data.filters
            val preselectedFilters = mutableListOf<Filter>()

            filters.forEach { filter ->
                when (filter) {
                    is ListSingle -> {
                        // Only the first preselected entry whose filter_id matches is used. With
                        // no entry, or no listValue, nothing is selected.
                        val preselected = config.data.preselected_values
                            .firstOrNull { facetValue: PreselectedValue ->
                                facetValue.filter_id == filter.id
                            }
                        val selected = filter.values.filter {
                            preselected?.listValue?.contains(it.id) ?: false
                        }
                        val newFilter = if (filter.id == "when") {
                            val dateFilter = filters.first { dateFilter ->
                                dateFilter is DateFilter
                            } as DateFilter
                            filter.toWhen().apply {
                                this.dateFilter = dateFilter
                                // A single-choice filter keeps only the first matching value, in
                                // the order of filter.values.
                                this.selected = selected.firstOrNull()
                            }
                        } else {
                            filter.copy(selected = selected.firstOrNull())
                        }
                        preselectedFilters.add(newFilter)
                    }
                    is ListMulti -> {
                        val preselectedFacetValue = config.data.preselected_values.firstOrNull { facetValue: PreselectedValue ->
                            facetValue.filter_id == filter.id
                        }
                        // Keeps every value whose id the preselected entry lists, in the filter's
                        // own value order.
                        val newFilter = filter.copy(
                            selected = filter.values.filter {
                                preselectedFacetValue?.listValue?.contains(it.id) ?: false
                            }.toMutableList()
                        )
                        preselectedFilters.add(newFilter)
                    }
                    is QuickAction -> {
                        val preselectedQuickActionFilters = config.data.preselected_values.firstOrNull { facetValue: PreselectedValue ->
                            facetValue.filter_id == filter.id
                        }
                        // All quick actions share one container. The first QuickAction creates it
                        // with every visible quick action as a value, and later ones reuse it.
                        var quickActionFilters = preselectedFilters.firstOrNull { preselectedFilter: Filter ->
                            preselectedFilter is QuickActionsContainer
                        } as? QuickActionsContainer
                        if (quickActionFilters == null) {
                            quickActionFilters = QuickActionsContainer(
                                values = config.data.filters.filterIsInstance<QuickAction>()
                                    .filter { quickAction ->
                                        !quickAction.hidden
                                    }
                                    .map { quickAction ->
                                    FilterValue(
                                        id = quickAction.id,
                                        label = quickAction.labels.default,
                                        line = emptyList()
                                    )
                                },
                                order_id = 9,
                                subtype = filter.viewType
                            )
                            preselectedFilters.add(quickActionFilters)
                        }
                        // A null or false booleanValue leaves the quick action unselected. A true
                        // value appends it to the shared container's selected list.
                        if (preselectedQuickActionFilters?.booleanValue == true) {
                            quickActionFilters.selected.add(FilterValue(filter.id, filter.labels.default, emptyList()))
                        }
                    }
                    else -> {}
                }
            }
            return preselectedFilters
        } else {
            return emptyList()
        }
    }

    /**
     * ensureActive runs after the repository call returns, so a job cancelled during the request
     * throws instead of emitting stale suggestions.
     */
    internal fun loadSuggestedEvents(locationFilter: LocationFilter) = viewModelScope.launch {
        val result = itemRepository.getSuggestedEvents(locationFilter)
        ensureActive()
        if (result is DataSuccess) {
            _suggestedEvents.emit(result.data)
        } else {
            _suggestedEvents.emit(null)
        }
    }

}

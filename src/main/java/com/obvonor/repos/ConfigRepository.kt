/*
 * Holds the app configuration and the user's line, filter, quick action, location and radius
 * choices as state flows, and stores them in SharedPreferences as JSON. At construction each flow
 * is filled from preferences. refreshConfig then fetches the config and writes the result into the
 * config flow. A collector started in init reacts to each successful config: it rebuilds
 * categories, filters and quick actions, keeps earlier selections or falls back to the config's
 * preselected values, and saves everything back. The line filter has its own flow, but it is
 * stored inside the same filters JSON under the key "line".
 */
package com.obvonor.repos

import android.content.SharedPreferences
import android.util.Log
import com.obvonor.model.Category
import com.obvonor.model.Config
import com.obvonor.model.DateFilter
import com.obvonor.model.Filter
import com.obvonor.model.FilterValue
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.Location
import com.obvonor.model.Proximity
import com.obvonor.model.QuickAction
import com.obvonor.model.UserPosition
import com.obvonor.model.UserPositionJsonAdapter
import com.obvonor.model.When
import com.obvonor.model.toWhen
import com.obvonor.network.BaseService
import com.obvonor.network.DataSuccess
import com.obvonor.network.Failure
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigRepository(
    private val api: ConfigApi,
    private val pref: SharedPreferences,
    val moshi: Moshi
) : BaseService() {
    /**
     * Built on first use. The property initializers below call it while the object is being
     * constructed, so it must stay declared above them, or its delegate would not yet be set when
     * they run.
     */
    private val filtersAdapter by lazy {
        val type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Filter::class.java
        )
        moshi.adapter<Map<String, Filter>>(type)
    }

    /**
     * Built on first use, first by userPositionFromPref while the location flow is being
     * initialized, so it must stay declared above that property.
     */
    private val positionAdapter by lazy {
        UserPositionJsonAdapter(moshi)
    }

    /**
     * Reads and writes the quick action map, keyed by filter id, as one JSON object.
     */
    private val quickActionsAdapter by lazy {
        val type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            QuickAction::class.java
        )
        moshi.adapter<Map<String, QuickAction>>(type)
    }

    /**
     * Starts as Loading and is replaced only by refreshConfig; the collector in init reacts to
     * each new value.
     */
    private val _config = MutableStateFlow<Result<Config>>(Loading)
    val config: StateFlow<Result<Config>> = _config
    private val _categories = MutableStateFlow<Map<Int, Category>>(mapOf())
    val categories: StateFlow<Map<Int, Category>> = _categories
    /**
     * Filled from the "line" entry of the stored filters JSON, or null when nothing is stored or
     * that entry is not a ListMulti.
     */
    private val _lines = MutableStateFlow(getLineFromPreferences())
    val lines: StateFlow<ListMulti?> = _lines
    /**
     * Maps line value ids to labels. It is parsed again from preferences here and recomputed only
     * when a config delivers a line filter.
     */
    var linesLabel: Map<String, String> = listMultiLabelsMap(getLineFromPreferences())
    /**
     * Filled without the "line" entry, which lives in _lines instead.
     */
    private val _filters = MutableStateFlow(getFiltersFromPreferences())
    val filters: StateFlow<Map<String, Filter>> = _filters
    /**
     * Set from the config's Proximity filter and never written to preferences.
     */
    val proximity = MutableStateFlow<Proximity?>(null)
    private val _quickActions = MutableStateFlow(getQuickActionsFromPreferences())
    val quickActions: StateFlow<Map<String, QuickAction>> = _quickActions
    /**
     * Restored from preferences; stays null when nothing is stored or the stored JSON cannot be
     * parsed.
     */
    val location = MutableStateFlow<UserPosition?>(userPositionFromPref())
    val selectedRadius = MutableStateFlow(pref.radius)

    /**
     * When true, the next refreshConfig call skips the network fetch and clears the flag, so each
     * time it is set one refresh is skipped.
     */
    var isRefreshingFromUrlQuery = false

    /**
     * Drops "line" because saveFilters writes the line into the same JSON; the line is exposed
     * through _lines instead.
     */
    private fun getFiltersFromPreferences(): Map<String, Filter> {
        return pref.filters
            .takeIf { !it.isUndefined() }
            ?.let { filtersAdapter.fromJson(it) }
            ?.filterNot { filter -> filter.key == "line" } ?: emptyMap()
    }

    private fun getLineFromPreferences(): ListMulti? {
        return pref.filters
            .takeIf { !it.isUndefined() }
            ?.let { filtersAdapter.fromJson(it) }
            ?.let { it["line"] as? ListMulti }
    }

    /**
     * Stores only single list, multi list and quick action entries; entries of other types in
     * _filters are not written. The current line, if any, is added under "line", replacing any
     * entry with that key, so getLineFromPreferences can read it back.
     */
    private fun saveFilters() {
        _filters
            .value
            .filter { (_, value) -> value is ListSingle || value is ListMulti || value is QuickAction }
            .let {
                // With no line the filtered map is saved unchanged.
                _lines.value?.let { line -> it + Pair("line", line) } ?: it
            }
            .let { filtersAdapter.toJson(it) }
            .also { pref.filters = it }
    }

    private fun getQuickActionsFromPreferences(): Map<String, QuickAction> {
        return pref.quickActions
            .takeIf { !it.isUndefined() }
            ?.let { quickActionsAdapter.fromJson(it) } ?: emptyMap()
    }

    /**
     * Overwrites the stored quick actions with the whole current map.
     */
    private fun saveQuickActions() {
        _quickActions
            .value
            .let { quickActionsAdapter.toJson(it) }
            .also { pref.quickActions = it }
    }

    /**
     * With no location, the string "undefined" is stored instead of JSON; the radius is stored as
     * it is.
     */
    fun saveLocationAndRadius() {
        location
            .value
            ?.let { positionAdapter.toJson(it) }
            .also { pref.location = it ?: "undefined" }
        selectedRadius.value.let { pref.radius = it }
    }

    /**
     * Writes filters, quick actions, then location and radius; each call rewrites the full stored
     * value of each key.
     */
    fun saveAllFilters() {
        saveFilters()
        saveQuickActions()
        saveLocationAndRadius()
    }

    /**
     * True only once both a location and a line filter exist, whatever the line's selection.
     */
    fun configComplete() = location.value != null && lines.value != null

    /**
     * Clears selections by changing the filter objects in place, so the flows keep the same map
     * instances. Quick actions are unset, the line selection is cleared only when includeLine is
     * true, and the result is saved at once.
     */
    fun resetFilters(includeLine: Boolean) {
        filters.value.values.forEach {
            when (it) {
                is ListSingle -> it.selected = null
                is ListMulti -> it.selected = mutableListOf()
                is DateFilter -> {
                    it.selectedFrom = null
                    it.selectedTo = null
                }
                is When -> {
                    it.selected = null
                    // Also resets the attached date filter when the When has one.
                    it.dateFilter?.reset()
                }
                else -> Unit
            }
        }

        quickActions.value.values.forEach { it.selected = false }
        if (includeLine)
            lines.value?.selected = mutableListOf()
        saveAllFilters()
    }

    /**
     * Adds coordinates only when a location is set, and always adds the radius with a km suffix,
     * e.g. radius 10 becomes "10km". The map returned by convertFiltersToQueryParams is changed in
     * place with put.
     */
    fun selectedFiltersQueryMap(): Map<String, String?> = convertFiltersToQueryParams(selectedFilters())
        .apply {
            location
                .value
                ?.let {
                    put("latitude", it.location.latitude.toString())
                    put("longitude", it.location.longitude.toString())
                }
            put("radius", "${selectedRadius.value}km")
        }

    /**
     * The line comes first and is included whenever it exists, even with nothing selected; other
     * filters and quick actions are included only when hasValue is true.
     */
    fun selectedFilters() = listOfNotNull(
        lines.value
    ) + filters.value.values.filter { it.hasValue() } + quickActions.value.values.filter { it.hasValue() }

    /**
     * Any exception while parsing the stored JSON yields null, so a bad stored value leaves the
     * location unset.
     */
    private fun userPositionFromPref() = pref.location
        .takeIf { !it.isUndefined() }
        ?.let {
            try {
                positionAdapter.fromJson(it)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * The fetch runs on the IO dispatcher. Its wrapped result, success or failure, replaces the
     * config flow value, which the collector in init then handles.
     */
    suspend fun refreshConfig() {
        if (isRefreshingFromUrlQuery) isRefreshingFromUrlQuery = false
        else
            _config.value = withContext(Dispatchers.IO) {
                wrapApiCall { api.getConfig() }
            }
    }

    init {
        Log.d("ConfigRepository", "Config Repository Init")
        // Runs on GlobalScope, so the collector is not tied to any lifecycle; collecting a
        // StateFlow never completes, so it runs for the life of the process. It is started in
        // init, after all the properties above are initialized.
        GlobalScope.launch(Dispatchers.Default) {
            _config.collect { state ->
                when (state) {
                    is DataSuccess -> {
                        Log.d("ConfigRepository", "Config changed, refreshing and filters")
                        // Indexes categories by id; when two share an id, the later one is kept.
                        _categories.value = state.data.categories.map { Pair(it.id, it) }.toMap()
                        val quickActions = mutableMapOf<String, QuickAction>()
                        val filters = mutableMapOf<String, Filter>()
                        // Preselected values by filter id, used only when no earlier choice
                        // exists.
                        val preselected = state.data.preselected_values.map {
                            Pair(it.filter_id, it)
                        }.toMap()

                        var mWhen: When? = null
                        var dateFilter: DateFilter? = null

                        // Taken before the loop, because the loop replaces _lines when the config
                        // has a line filter.
                        val previouslySelectedLine: List<FilterValue>? = _lines.value?.selected

                        // The config's location is used only when none was restored; the radius is
                        // then emitted again from preferences.
                        if (location.value == null && state.data.location != null) {
                            val configLocation = state.data.location
                            location.emit(
                                UserPosition(
                                    configLocation.title,
                                    configLocation.subtitle ?: "",
                                    Location(
                                        configLocation.latitude,
                                        configLocation.longitude,
                                    ),
                                )
                            )
                            selectedRadius.emit(pref.radius)
                        }
                        // The "area" filter is skipped, and every other filter is handled
                        // according to its type.
                        state
                            .data
                            .filters
                            .filterNot { it.id == "area" }
                            .forEach { filter ->
                                when (filter) {
                                    is ListSingle -> {
                                        // Either selected by user, or from preselected block
                                        val selectedId =
                                            (_filters.value[filter.id] as? ListSingle)?.selected?.id
                                                ?: preselected[filter.id]?.stringValue

                                        // If the chosen id is not among the new values, find
                                        // returns null and the selection is cleared.
                                        selectedId?.let { filterId -> filter.selected = filter.values.find { it.id == filterId } }

                                        // The "when" list is converted and stored under the
                                        // converted filter's id. It is also kept so the date
                                        // filter can be attached after the loop.
                                        if (filter.id == "when") {
                                            val mwhen = filter.toWhen()
                                            filters[mwhen.id] = mwhen
                                            mWhen = mwhen
                                        } else {
                                            filters[filter.id] = filter
                                        }
                                    }
                                    is QuickAction -> {
                                        // A quick action missing from the current map takes its
                                        // preselected boolean, if there is one; otherwise the
                                        // earlier selection wins, with false when that selection
                                        // was null.
                                        if (_quickActions.value[filter.id] == null) {
                                            // No previous value in app
                                            preselected[filter.id]?.booleanValue?.let {
                                                filter.selected = it
                                            }
                                        } else {
                                            // Apply existing value of quick actions
                                            filter.selected =
                                                _quickActions.value[filter.id]?.selected ?: false
                                        }
                                        quickActions[filter.id] = filter
                                    }
                                    is ListMulti -> {
                                        // An earlier choice wins over preselected values: the
                                        // saved line selection for "line", and the current filter
                                        // with the same id for the others. E.g. earlier ids {a, c}
                                        // against new values a and b select only a. An existing
                                        // entry of another type yields null and leaves the
                                        // filter's parsed selection as it is.
                                        val selected: Set<String>? = when {
                                            filter.id == "line" && previouslySelectedLine != null ->
                                                previouslySelectedLine.map { it.id }.toSet()
                                            filter.id != "line" && _filters.value[filter.id] != null ->
                                                (_filters.value[filter.id] as? ListMulti)?.selected?.map { f -> f.id }
                                                    ?.toSet()
                                            else -> preselected[filter.id]?.listValue?.toSet()
                                        }

                                        selected?.apply {
                                            filter.selected = filter.values.filter { value ->
                                                this.contains(value.id)
                                            }.toMutableList()
                                        }

                                        // The line goes to its own flow with refreshed labels
                                        // instead of into the filters map.
                                        if (filter.id == "line") {
                                            _lines.value = filter
                                            linesLabel = listMultiLabelsMap(filter)
                                        } else {
                                            filters[filter.id] = filter
                                        }
                                    }
                                    is DateFilter -> {
                                        // Held until the loop ends, because it may come before or
                                        // after the "when" filter.
                                        dateFilter = filter
                                    }
                                    is Proximity -> {
                                        proximity.value = filter
                                    }
                                    else -> Unit
                                }
                            }
                        // The date filter is attached only when both filters arrived in this
                        // config.
                        if (mWhen != null && dateFilter != null) {
                            mWhen!!.dateFilter = dateFilter
                        }
                        // The new maps replace the old ones entirely, so filters missing from this
                        // config are dropped, and the result is then saved.
                        _filters.value = filters
                        _quickActions.value = quickActions
                        saveAllFilters()
                    }
                    is Failure -> {
                        // A failure is only logged: line, filters and quick actions keep their
                        // current values. Loading is ignored.
                        Log.w("ConfigRepository", state.toString())
                    }
                    else -> {}
                }
            }
        }
    }
}

// Maps each value id of the filter to its display label
fun listMultiLabelsMap(filter: ListMulti?): Map<String, String> =
    filter?.values?.associate { it.id to it.label }.orEmpty()

private const val TAG = "ConfigRepository"
private const val FILTER_LINE = "line"

/**
 * Same mapping, but it returns null instead of an empty map for a null receiver. The JvmName keeps
 * its JVM signature apart from the top-level function above, which takes the same parameter type.
 */
@JvmName("listMultiLabelsMapOrNull")
fun ListMulti?.listMultiLabelsMap(): Map<String, String>? = this?.values?.associate { it.id to it.label }

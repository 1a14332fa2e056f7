/*
 * Builds item queries from UI filter models and fetches items from ItemApi. The list-based
 * getItems turns filters into query parameters with convertFiltersToQueryParams and calls the API
 * once. The map-based getItems merges hidden filters into the query, runs fetchItemsWithRetry, and
 * re-emits its Result as a single-value Flow. Suggested events and showcase are loaded on
 * Dispatchers.IO through retry helpers, which are given the same delay numbers that
 * fetchItemsWithRetry uses as its defaults.
 */
package com.obvonor.repos

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obvonor.model.CrewFilter
import com.obvonor.model.DateFilter
import com.obvonor.model.Filter
import com.obvonor.model.HostFilter
import com.obvonor.model.Item
import com.obvonor.model.ListMulti
import com.obvonor.model.ListSingle
import com.obvonor.model.LocationFilter
import com.obvonor.model.QuickAction
import com.obvonor.model.QuickActionsContainer
import com.obvonor.model.SuggestedEventsSection
import com.obvonor.model.When
import com.obvonor.model.showcase.ShowCaseSectionItem
import com.obvonor.model.toListSingle
import com.obvonor.network.BaseService
import com.obvonor.network.CallFailure
import com.obvonor.network.DataSuccess
import com.obvonor.network.EmptySuccess
import com.obvonor.network.NetworkError
import com.obvonor.network.NotFound
import com.obvonor.network.Result
import com.obvonor.network.ServerError
import com.obvonor.network.Unathorized
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Response

class ItemRepository(val api: ItemApi) : BaseService() {
    suspend fun getItems(
        filters: List<Filter>,
        page: Int = 1,
        offset: String = "1970-01-01T00:00:00.000Z",
        limit: Int = 20
    ): Response<List<Item>> {
        val params = convertFiltersToQueryParams(filters)
        // A query with no LocationFilter is still sent, but it is first reported to Crashlytics as
        // a non-fatal exception.
        if(filters.filterIsInstance<LocationFilter>().isEmpty()) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("missing location filter: $filters"))
        }
        // This is a single attempt with no retry, and the raw Retrofit Response is returned to the
        // caller to interpret.
        return api.getItems(params, offset, page, limit)
    }

    fun getItems(filters: Map<String, String>, hiddenFilters: Map<String, String>?=null, page: Int = 1, offset: String = "1970-01-01T00:00:00.000Z"): Flow<Result<List<Item>>> = flow {

        // Entries in hiddenFilters are merged into the query, replacing visible values with the same key.
        // A null hiddenFilters sends filters unchanged.
        val items=hiddenFilters?.let{ filters.plus(it) }?:filters

        // limit is not passed here, so this path never sets a page size.
        when(val response = fetchItemsWithRetry(items= items, offset = offset, page=page)) {
            is DataSuccess -> {
                emit(DataSuccess(response.data))
            }
            is EmptySuccess -> {
                emit(EmptySuccess)
            }
            is CallFailure -> {
                emit(CallFailure(response.statusCode, response.error))
            }
            is Unathorized -> {
                emit(Unathorized(response.statusCode, response.error))

            }
            is NotFound -> {
                emit(NotFound(response.statusCode, response.error))

            }
            is NetworkError -> {
                emit(NetworkError(response.exception, response.errorMessage))

            }
            is ServerError -> {
                emit(ServerError(response.statusCode, response.error))

            }
            else -> {
                // This case receives Unknown, which mapItemsResponse returns for codes it does not
                // handle, such as 3xx or 502. Callers see it as an empty successful list, not as
                // an error.
                emit(DataSuccess(emptyList<Item>()))

            }
        }
    }

    suspend fun getSuggestedEvents(locationFilter: LocationFilter): Result<SuggestedEventsSection> {
        return withContext(Dispatchers.IO) {
            // The numbers are an initial delay of 100 ms, 5 attempts, a growth factor of 2.0 and a
            // 1000 ms cap on the delay.
            SuggestedEventsRetryScope(100L, 5, this@ItemRepository, 2.0, 1000L, locationFilter, this@ItemRepository).run()
        }
    }

    suspend fun getShowcase(locationFilter: LocationFilter): Result<List<ShowCaseSectionItem>> {
        return withContext(Dispatchers.IO) {
            getShowcaseWithRetries(100L, 5, this@ItemRepository, 2.0, 1000L, locationFilter)
        }
    }
}

/**
 * Flattens filters into one String map. Each filter writes its own keys in list order, so a later
 * filter with the same key overwrites an earlier one. Filters with no selection add nothing, which
 * leaves an empty list as an empty map.
 */
@Suppress("NestedBlockDepth")
fun convertFiltersToQueryParams(filters: List<Filter>): MutableMap<String, String> {
    // A When becomes its DateFilter only when that filter has a value. Otherwise it becomes a
    // ListSingle and is encoded as a single choice.
    val updatedFilters = filters.map {
        if (it is When) {
            if (it.dateFilter?.hasValue() == true)
                it.dateFilter!!
            else
                it.toListSingle()
        } else it
    }

    val resultMap = mutableMapOf<String, String>()
    updatedFilters.forEach { filter ->
        when (filter) {
            is ListSingle -> {
                val selectedFilter = filter.selected
                if (selectedFilter != null) {
                    resultMap[filter.id] = selectedFilter.id
                }
            }
            is ListMulti -> {
                if (filter.selected.isNotEmpty()) {
                    // Selected ids are joined with commas, so ids a, b and c become "a,b,c". The
                    // isNotEmpty guard keeps reduce from throwing on an empty list.
                    val selections = filter.selected.map { it.id }.reduce { acc, s -> "$acc,$s" }
                    resultMap[filter.id] = selections
                }
            }
            is DateFilter -> {
                if (filter.selectedFrom != null) {
                    // The two ends are padded to full-day UTC bounds: start at 00:00:00 and end at
                    // 23:59:59 of the chosen days. Either end may be missing on its own.
                    resultMap["start"] =
                        "${filter.selectedFrom?.format(DateTimeFormatter.ISO_LOCAL_DATE)}T00:00:00Z"
                }
                if (filter.selectedTo != null) {
                    resultMap["end"] =
                        "${filter.selectedTo?.format(DateTimeFormatter.ISO_LOCAL_DATE)}T23:59:59Z"
                }
            }
            is QuickAction -> {
                if (filter.selected) {
                    resultMap[filter.id] = "true"
                }
            }
            is QuickActionsContainer -> {
                if (filter.selected.isNotEmpty()) {
                    // Each quick action in the container becomes its own key set to "true".
                    filter.toQuickActionList().forEach {
                        resultMap[it.id] = "true"
                    }
                }
            }
            is HostFilter -> {
                val selectedFilter = filter.hostId
                resultMap[filter.id] = selectedFilter
            }
            is CrewFilter -> {
                resultMap[filter.id] = filter.crewId
            }
            is LocationFilter -> {
                filter.addToQueryParamMap(resultMap)
            }
            else -> Unit
        }
    }
    return resultMap
}

/**
 * Writes latitude and longitude as plain decimal strings and adds a unit suffix to the radius, so
 * a radius of 25 is sent as "25km".
 */
internal fun LocationFilter.addToQueryParamMap(
    resultMap: MutableMap<String, String>
) {
    resultMap["latitude"] = location.location.latitude.toString()
    resultMap["longitude"] = location.location.longitude.toString()
    resultMap["radius"] = radius.toString() + "km"
}

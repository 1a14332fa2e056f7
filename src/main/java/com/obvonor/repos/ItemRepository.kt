package com.obvonor.repos

import com.obvonor.model.Filter
import com.obvonor.model.Item
import com.obvonor.model.LocationFilter
import com.obvonor.model.SuggestedEventsSection
import com.obvonor.model.showcase.ShowCaseSectionItem
import com.obvonor.network.BaseService
import com.obvonor.network.CallFailure
import com.obvonor.network.DataSuccess
import com.obvonor.network.EmptySuccess
import com.obvonor.network.NetworkError
import com.obvonor.network.NotFound
import com.obvonor.network.Result
import com.obvonor.network.ServerError
import com.obvonor.network.Unathorized
import com.google.firebase.crashlytics.FirebaseCrashlytics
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
        // A missing location filter is only reported to Crashlytics. The request is still sent
        // with the given filters.
        if(filters.filterIsInstance<LocationFilter>().isEmpty()) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("missing location filter: $filters"))
        }
        return api.getItems(params, offset, page, limit)
    }

    fun getItems(filters: Map<String, String>, hiddenFilters: Map<String, String>?=null, page: Int = 1, offset: String = "1970-01-01T00:00:00.000Z"): Flow<Result<List<Item>>> = flow {

        // Keys present in hiddenFilters are removed from the query, and their values are ignored.
        // A null hiddenFilters sends filters unchanged.
        val items=hiddenFilters?.let{ filters.minus(it.keys) }?:filters

        // Emits exactly one value, after all retries have finished.
        when(val response = fetchItemsWithRetry(items= items, offset = offset, page=page)) {
            is DataSuccess -> {
                emit(Result.dataSuccess(response.data))
            }
            is EmptySuccess -> {
                emit(Result.emptySuccess<List<Item>>())
            }
            is CallFailure -> {
                emit(Result.callFailure<List<Item>>(response.error, response.code))
            }
            is Unathorized -> {
                emit(Result.unathorized<List<Item>>(response.error, response.code))

            }
            is NotFound -> {
                emit(Result.notFound<List<Item>>(response.error, response.code))

            }
            is NetworkError -> {
                emit(Result.networkError<List<Item>>(response.exception, response.message))

            }
            is ServerError -> {
                emit(Result.serverError<List<Item>>(response.error, response.code))

            }
            else -> {
                // Any other result, such as Unknown, is emitted as a successful empty list rather
                // than an error.
                emit(Result.dataSuccess(emptyList<Item>()))

            }
        }
    }

    suspend fun getSuggestedEvents(locationFilter: LocationFilter): Result<SuggestedEventsSection> {
        // Runs on the IO dispatcher, and the result is returned in the caller's context.
        return withContext(Dispatchers.IO) {
            getSuggestedEventsResult(locationFilter =locationFilter)
        }
    }

    suspend fun getShowcase(locationFilter: LocationFilter): Result<List<ShowCaseSectionItem>> {
        return withContext(Dispatchers.IO) {
            getShowcaseResult(locationFilter =locationFilter)
        }
    }
}

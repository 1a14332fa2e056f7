/*
 * Loads organized experiences for one EventType by page number, turning failed API calls into
 * Paging errors. An empty page stops paging.
 */
package com.obvonor.ui.home.profile.events_organized

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvonor.model.Experience
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.user.EventType
import com.obvonor.repos.user.UserApi

class HostEventsDataSource(
    private val userApi: UserApi,
    var type: EventType,
) : PagingSource<Int, Experience>() {
    private val itemsCallHandling: ICommonApiErrorHandling<List<Experience>> = CommonApiErrorHandling()
    var offset = "1970-01-01T00:00:00.000Z"
    var backingDataSet: List<Experience>? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Experience> {
        return try {
            // The first load has no key, so page numbering starts at 1.
            val page = params.key ?: 1
            params.loadSize

            // getOrThrow rethrows a failed call, and the catch below turns it into
            // LoadResult.Error instead of letting it propagate.
            val items = itemsCallHandling.executeApiCall("GetExperiences") {
                userApi.getOrganized(page, type.value)
            }.getOrThrow()

            // This field is overwritten on every load, so it holds only the most recent page.
            backingDataSet = items

            // Example: page 3 with items gives prevKey 2 and nextKey 4. An empty page 3 gives a
            // null nextKey.
            val nextKey = if (items.isNotEmpty()) page + 1 else null

            LoadResult.Page(items, prevKey = if (page > 1) page - 1 else null, nextKey = nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Experience>): Int? {
        // Recovers the anchor page's own key. A prevKey of 2 gives key 3, and with no prevKey, a
        // nextKey of 2 gives key 1. A null anchor restarts at page 1.
        return state.anchorPosition?.let { anchor -> // Refresh based on the anchor position
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }
    }
}

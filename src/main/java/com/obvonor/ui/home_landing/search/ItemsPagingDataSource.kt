/*
 * Base paging source that gets item pages through a call each subclass supplies and runs it
 * through shared API error handling. It keeps an offset taken from each loaded page's last item so
 * the next call can continue from there.
 */
package com.obvonor.ui.home_landing.search

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obvonor.model.Item
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.ItemRepository

import retrofit2.Response

abstract class ItemsPagingDataSource(val itemRepository: ItemRepository) :
    PagingSource<Int, Item>() {
    private val itemsCallHandling: ICommonApiErrorHandling<List<Item>> = CommonApiErrorHandling()
    /**
     * Changed on every successful load; an empty page resets it to this default.
     */
    var offset = "1970-01-01T00:00:00.000Z"
    protected abstract suspend fun doCall(pageNumber: Int, pageSize: Int): Response<List<Item>>

    /**
     * Returning null makes a refresh start again from page 1, the default key in load.
     */
    override fun getRefreshKey(state: PagingState<Int, Item>): Int? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        return try {
            val page = params.key ?: 1
            val items = itemsCallHandling.executeApiCall(
                "GetItems"
            ) { doCall(page, params.loadSize) }.getOrThrow()
            // The last item's offset is used as the starting point of the next page
            offset = items.lastOrNull()?.next_page_offset ?: "1970-01-01T00:00:00.000Z"
            // Example: page 1 with items gives prevKey null and nextKey 2; an empty page 3 gives
            // prevKey 2 and nextKey null, which ends appending.
            LoadResult.Page(
                data = items,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (items.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Any failure, including getOrThrow on a failed result, becomes an error result
            // instead of being thrown to the pager.
            LoadResult.Error(e)
        }
    }
}

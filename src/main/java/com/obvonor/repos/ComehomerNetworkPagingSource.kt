/*
 * Turns a numbered-page network call, which subclasses supply through doCall, into Paging pages of
 * BaseComehomer keyed by page number.
 */
package com.obvonor.repos

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvonor.model.BaseComehomer

abstract class ComehomerNetworkPagingSource : PagingSource<Int, BaseComehomer>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseComehomer> {
        // Start refresh at page 1 if undefined.
        val nextPage = params.key ?: 1

        val limit = params.loadSize

        return try {
            val comehomers = doCall(nextPage, limit)

            // Page 1 has no previous key, and an empty result ends forward paging, so the list
            // stops at the first empty page.
            LoadResult.Page(
                data = comehomers,
                prevKey = if (nextPage > 1) nextPage - 1 else null,
                nextKey = if (comehomers.isNotEmpty()) nextPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    protected abstract suspend fun doCall(pageNumber: Int, pageSize: Int): List<BaseComehomer>

    /**
     * Recovers the anchored page's own number: a prevKey of 2 gives 3, and for page 1 the prevKey
     * is null, so a nextKey of 2 minus 1 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BaseComehomer>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
}

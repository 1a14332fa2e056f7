/*
 * Loads crews for Paging by page number, starting at 1. Each load asks userApi.getCrews for one
 * page of loadSize items, filtered by owned, and unwraps the result through
 * CommonApiErrorHandling. It returns a Page with neighbour keys, or an Error.
 */
package com.obvonor.ui.home.menu.host.crew.crews_list

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.obvonor.model.CrewResponse
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.user.UserApi

class CrewsListDataSource(
    var owned: Boolean,
    private val userApi: UserApi
) : PagingSource<Int, CrewResponse>() {

    private val getCrewMembersCallHandling: ICommonApiErrorHandling<List<CrewResponse>> =
        CommonApiErrorHandling()

    /**
     * Overwritten on every successful load, so it holds only the latest page; reading it before
     * the first successful load throws.
     */
    lateinit var backingDataSet: List<CrewResponse>
    override fun getRefreshKey(state: PagingState<Int, CrewResponse>): Int? {
        // Rebuilds the anchored page's own number: prevKey 2 gives 3, and nextKey 4 also gives 3.
        // With no anchor it returns null, so the refresh starts from page 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CrewResponse> {
        return try {

            val nextPageNumber = params.key ?: 1

            val pageSize = params.loadSize

            backingDataSet =
                getCrewMembersCallHandling.executeApiCall("GetCrews") {
                    userApi.getCrews(
                        nextPageNumber,
                        pageSize,
                        owned
                    )
                }.getOrThrow()

            // There is no page before 1. A next key exists only for a full, non-empty page: with
            // loadSize 20, a result of 20 items asks for the next page, while 13 or 0 items end
            // the list.
            LoadResult.Page(
                backingDataSet,
                if (nextPageNumber > 1) {
                    nextPageNumber - 1
                } else {
                    null
                },
                if (backingDataSet.size % pageSize == 0 && backingDataSet.isNotEmpty()) {
                    nextPageNumber + 1
                } else {
                    null
                }
            )
        } catch (e: Exception) {
            // Any Exception, including the one rethrown by getOrThrow, becomes LoadResult.Error
            // and is reported through the load state.
            LoadResult.Error(e)
        }
    }
}

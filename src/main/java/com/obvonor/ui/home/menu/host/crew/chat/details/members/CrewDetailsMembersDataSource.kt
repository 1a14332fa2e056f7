/*
 * Loads crew members, or banned users, for crew id one page at a time from UserApi for the Paging
 * library. Any failure, including one raised by getOrThrow, is caught and returned as
 * LoadResult.Error. backingDataSet keeps the list from the last successful load.
 */
package com.obvonor.ui.home.menu.host.crew.chat.details.members

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.obvonor.model.CrewMemberResponse
import com.obvonor.network.CommonApiErrorHandling
import com.obvonor.network.ICommonApiErrorHandling
import com.obvonor.repos.user.UserApi

@Suppress("SwallowedException")
class CrewDetailsMembersDataSource(
    private val userApi: UserApi,
    private val id: String,
    private val adminsOnly: Boolean,
    private val bannedOnly: Boolean = false,
    private val query: String
) : PagingSource<Int, CrewMemberResponse>() {

    /**
     * Holds only the most recent page. Reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backingDataSet: MutableList<CrewMemberResponse>

    private val getCrewMembersCallHandling: ICommonApiErrorHandling<List<CrewMemberResponse>> =
        CommonApiErrorHandling()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CrewMemberResponse> = try {
        // Keys are page numbers starting at 1, passed to the API as the page.
        val nextPageNumber = params.key ?: 1
        val size = params.loadSize
        backingDataSet = getCrewMembersCallHandling.executeApiCall("GetCrewMembers") {
            // The banned endpoint receives neither adminsOnly nor query.
            if (!bannedOnly) userApi.getCrewMembers(id, page = nextPageNumber, limit = size, admins = adminsOnly, query = query)
            else userApi.getBannedUsers(id, page = nextPageNumber, limit = size)
        }.getOrThrow().toMutableList()

        // A next key is given only for a full, non-empty page. With size 20, 20 items lead to page
        // n+1, while 7 or 0 items end the list. The isNotEmpty check is needed because 0 % 20 is
        // also 0.
        LoadResult.Page(
            data = backingDataSet,
            prevKey = if (nextPageNumber > 1) (nextPageNumber - 1) else null,
            nextKey = if (backingDataSet.size % size == 0 && backingDataSet.isNotEmpty()) (nextPageNumber + 1) else null
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, CrewMemberResponse>): Int? {
        // The page nearest the anchor gives the refresh key as prevKey+1 or nextKey-1. Without an
        // anchor the result is null, so loading restarts at page 1.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }
}
